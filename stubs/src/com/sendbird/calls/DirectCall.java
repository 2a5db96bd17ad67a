// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls. No one answers in the stand-in: a call rings until end().
package com.sendbird.calls;

import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.DirectCallListener;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DirectCall {
    private final String callId = UUID.randomUUID().toString();
    private final User caller;
    private final User callee;
    private final boolean videoCall;
    private final Map<String, String> customItems;
    private final Set<AudioDevice> availableAudioDevices = EnumSet.of(AudioDevice.EARPIECE, AudioDevice.SPEAKERPHONE);
    private AudioDevice currentAudioDevice;
    private DirectCallListener listener;
    private DirectCallEndResult endResult = DirectCallEndResult.NONE;
    private boolean ended;
    private long establishedAt;
    private long endedAt;
    private boolean localVideoEnabled;
    private boolean localAudioEnabled;
    private SendBirdVideoView localVideoView;
    private SendBirdVideoView remoteVideoView;

    DirectCall(User caller, User callee, DialParams params) {
        this.caller = caller;
        this.callee = callee;
        this.videoCall = params.isVideoCall;
        this.customItems = new HashMap<>(params.customItems);
        this.localVideoEnabled = params.isVideoCall && params.callOptions.videoEnabled;
        this.localAudioEnabled = params.callOptions.audioEnabled;
        this.currentAudioDevice = params.isVideoCall ? AudioDevice.SPEAKERPHONE : AudioDevice.EARPIECE;
    }

    public String getCallId() { return callId; }
    public User getCaller() { return caller; }
    public User getCallee() { return callee; }
    public boolean isVideoCall() { return videoCall; }
    public boolean isEnded() { return ended; }
    public DirectCallEndResult getEndResult() { return endResult; }
    public Map<String, String> getCustomItems() { return Collections.unmodifiableMap(customItems); }
    public AudioDevice getCurrentAudioDevice() { return currentAudioDevice; }
    public Set<AudioDevice> getAvailableAudioDevices() { return Collections.unmodifiableSet(availableAudioDevices); }
    public boolean isLocalVideoEnabled() { return localVideoEnabled; }
    public boolean isLocalAudioEnabled() { return localAudioEnabled; }
    /**
     * Always false in this stub, unlike the Sendbird SDK, where it tells whether the other party's
     * video is on.
     */
    public boolean isRemoteVideoEnabled() { return false; }

    /** Talk time in milliseconds; 0 while the call has not been answered. */
    public long getDuration() {
        if (establishedAt == 0) return 0;
        return (ended ? endedAt : System.currentTimeMillis()) - establishedAt;
    }

    public void setListener(DirectCallListener listener) { this.listener = listener; }
    /**
     * The views are only stored here and never drawn into, unlike the SDK, which renders video
     * into them.
     */
    public void setLocalVideoView(SendBirdVideoView view) { localVideoView = view; }
    public void setRemoteVideoView(SendBirdVideoView view) { remoteVideoView = view; }

    /** Answers a ringing call: it is established at once with the given options. */
    public void accept(AcceptParams params) {
        if (ended || establishedAt != 0) return;
        establishedAt = System.currentTimeMillis();
        localVideoEnabled = videoCall && params.callOptions.videoEnabled;
        localAudioEnabled = params.callOptions.audioEnabled;
        if (listener != null) {
            listener.onConnected(this);
            listener.onEstablished(this);
        }
    }

    public void end() {
        if (ended) return;
        ended = true;
        endedAt = System.currentTimeMillis();
        // Ended before it was answered: the callee declines it, the caller cancels it.
        User me = SendBirdCall.currentUser;
        endResult = establishedAt != 0 ? DirectCallEndResult.COMPLETED
                : me != null && me.getUserId().equals(callee.getUserId()) ? DirectCallEndResult.DECLINED : DirectCallEndResult.CANCELED;
        if (listener != null) listener.onEnded(this);
    }

    public void startVideo() { setLocalVideo(true); }
    public void stopVideo() { setLocalVideo(false); }

    private void setLocalVideo(boolean enabled) {
        if (localVideoEnabled == enabled) return;
        localVideoEnabled = enabled;
        if (listener != null) listener.onLocalVideoSettingsChanged(this);
    }

    /**
     * Only the flag changes in this stub; in the SDK the other party is also told, through
     * onRemoteAudioSettingsChanged.
     */
    public void muteMicrophone() { localAudioEnabled = false; }
    public void unmuteMicrophone() { localAudioEnabled = true; }

    /**
     * Reports success without switching any camera in this stub, unlike the SDK.
     */
    public void switchCamera(CompletionHandler handler) {
        if (handler != null) handler.onResult(null);
    }

    public void selectAudioDevice(AudioDevice device, CompletionHandler handler) {
        if (!availableAudioDevices.contains(device)) {
            if (handler != null) handler.onResult(new SendBirdException(device + " is not available.", 1800300));
            return;
        }
        currentAudioDevice = device;
        if (listener != null) listener.onAudioDeviceChanged(this, device, getAvailableAudioDevices());
        if (handler != null) handler.onResult(null);
    }
}
