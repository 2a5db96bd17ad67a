// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public class CallOptions {
    boolean videoEnabled = true;
    boolean audioEnabled = true;
    boolean frontCameraAsDefault;

    public CallOptions setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
        return this;
    }

    public CallOptions setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
        return this;
    }

    public CallOptions setFrontCameraAsDefault(boolean frontCamera) {
        frontCameraAsDefault = frontCamera;
        return this;
    }
}
