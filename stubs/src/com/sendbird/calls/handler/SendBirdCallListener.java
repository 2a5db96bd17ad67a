// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls.handler;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.RoomInvitation;

public abstract class SendBirdCallListener {
    public abstract void onRinging(DirectCall call);

    public void onInvitationReceived(RoomInvitation invitation) {}
}
