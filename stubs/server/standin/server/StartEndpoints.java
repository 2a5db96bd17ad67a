// Part of the stand-in API server (see StandInServer): the endpoints on the app's start path
// (Splash, Intro and the start-up checks).
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class StartEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;

        // Auto-login: a device that a user of this type signed in on gets a fresh token.
        s.on("GET", "device/auto_login/{uuid}/{user_type}", req -> {
            State.User u = state.userByDevice(req.param("uuid"), req.intParam("user_type", -1));
            if (u == null) return StandInServer.fail(1, null);
            Map<String, Object> auth = new LinkedHashMap<>();
            String token = state.issueToken(u);
            synchronized (state) {
                state.tokenDevices.put(token, req.param("uuid"));
            }
            auth.put("token", token);
            Map<String, Object> sendbird = new LinkedHashMap<>();
            sendbird.put("user_id", String.valueOf(u.idx));
            auth.put("sendbird", sendbird);
            return StandInServer.ok(auth);
        });

        // Availability check: answers with the notice while the service is marked unavailable.
        s.on("GET", "check/app-available", req -> {
            if (state.unavailableNotice == null) return StandInServer.ok(null);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("type", 1);
            message.put("text", state.unavailableNotice);
            message.put("bolded_text", "");
            return StandInServer.fail(1, message);
        });

        // Sign-up step logging: remembers how far each device got.
        s.on("POST", "check/sign_up/step", req -> {
            String device = req.param("device_id");
            if (device == null || device.isEmpty()) return StandInServer.fail(1, "device_id is required");
            synchronized (state) {
                state.signUpSteps.put(device, req.intParam("step", -1));
            }
            return StandInServer.ok(null);
        });
    }
}
