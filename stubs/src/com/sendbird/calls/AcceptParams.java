// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public class AcceptParams {
    CallOptions callOptions = new CallOptions();

    public AcceptParams setCallOptions(CallOptions callOptions) {
        this.callOptions = callOptions;
        return this;
    }
}
