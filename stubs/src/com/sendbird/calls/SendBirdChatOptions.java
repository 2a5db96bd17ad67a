// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public class SendBirdChatOptions {
    String channelUrl;

    public SendBirdChatOptions setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
        return this;
    }
}
