// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

import java.util.HashMap;
import java.util.Map;

public class DialParams {
    final String calleeId;
    boolean isVideoCall;
    Map<String, String> customItems = new HashMap<>();
    CallOptions callOptions = new CallOptions();
    SendBirdChatOptions chatOptions;

    public DialParams(String calleeId) {
        this.calleeId = calleeId;
    }

    public DialParams setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
        return this;
    }

    public DialParams setCustomItems(Map<String, String> customItems) {
        this.customItems = new HashMap<>(customItems);
        return this;
    }

    public DialParams setCallOptions(CallOptions callOptions) {
        this.callOptions = callOptions;
        return this;
    }

    public DialParams setSendBirdChatOptions(SendBirdChatOptions chatOptions) {
        this.chatOptions = chatOptions;
        return this;
    }
}
