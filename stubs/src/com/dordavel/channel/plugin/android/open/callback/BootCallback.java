// Stand-in for the Channel.io SDK as this app names it (com.dordavel.channel.plugin.android), which no
// registry serves: only the members the app calls.
package com.dordavel.channel.plugin.android.open.callback;

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.model.User;

public interface BootCallback {
    void onComplete(BootStatus bootStatus, User user);
}
