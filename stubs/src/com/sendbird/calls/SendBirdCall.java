// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls. Calls live in memory in this process: a dialled call rings until it is ended.
package com.sendbird.calls;

import android.content.Context;
import com.sendbird.calls.handler.AuthenticateHandler;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.handler.SendBirdCallListener;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SendBirdCall {
    private static boolean initialized;
    static User currentUser;
    private static String pushToken;
    private static final Map<String, SendBirdCallListener> listeners = new LinkedHashMap<>();
    static final Map<String, DirectCall> calls = new LinkedHashMap<>();

    private SendBirdCall() {}

    public static boolean init(Context context, String appId) {
        initialized = true;
        return true;
    }

    /**
     * No server is asked in this stub: once init has run, any user id is accepted as the current
     * user, while the SDK authenticates it with Sendbird and can fail.
     */
    public static void authenticate(AuthenticateParams params, AuthenticateHandler handler) {
        if (!initialized) {
            if (handler != null) handler.onResult(null, new SendBirdException("SendBirdCall is not initialized.", 1800100));
            return;
        }
        currentUser = new User(params.userId);
        if (handler != null) handler.onResult(currentUser, null);
    }

    public static void deauthenticate(CompletionHandler handler) {
        currentUser = null;
        if (handler != null) handler.onResult(null);
    }

    /**
     * The token is only kept in memory and unique is ignored here; the SDK registers it with its
     * server.
     */
    public static void registerPushToken(String token, boolean unique, CompletionHandler handler) {
        pushToken = token;
        if (handler != null) handler.onResult(currentUser == null ? notAuthenticated() : null);
    }

    public static void unregisterAllPushTokens(CompletionHandler handler) {
        pushToken = null;
        if (handler != null) handler.onResult(currentUser == null ? notAuthenticated() : null);
    }

    public static void addListener(String identifier, SendBirdCallListener listener) {
        listeners.put(identifier, listener);
    }

    public static void removeAllListeners() {
        listeners.clear();
    }

    public static int getOngoingCallCount() {
        int count = 0;
        for (DirectCall call : calls.values()) if (!call.isEnded()) count++;
        return count;
    }

    public static DirectCall getCall(String callId) {
        return calls.get(callId);
    }

    /** Places the call and returns it at once; with no one on the other side it keeps ringing until end(). */
    public static DirectCall dial(DialParams params, DialHandler handler) {
        if (currentUser == null) {
            if (handler != null) handler.onResult(null, notAuthenticated());
            return null;
        }
        DirectCall call = new DirectCall(currentUser, new User(params.calleeId), params);
        calls.put(call.getCallId(), call);
        if (handler != null) handler.onResult(call, null);
        return call;
    }

    /** True when the push is a Sendbird Calls push; the stand-in gets no call from it. */
    public static boolean handleFirebaseMessageData(Map<String, String> data) {
        return data != null && data.containsKey("sendbird_call");
    }

    private static SendBirdException notAuthenticated() {
        return new SendBirdException("Not authenticated.", 1800200);
    }

    public enum SoundType { RINGING, DIALING }

    public static final class Options {
        private static final Set<SoundType> removedSounds = EnumSet.noneOf(SoundType.class);

        private Options() {}

        public static boolean removeDirectCallSound(SoundType type) {
            return removedSounds.add(type);
        }
    }
}
