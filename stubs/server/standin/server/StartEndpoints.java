// Part of the stand-in API server (see StandInServer): the endpoints on the app's start path
// (Splash, Intro and the start-up checks).
package standin.server;

import java.util.ArrayList;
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

        // Availability check: res 0 while the app is available; otherwise the code and notice the state holds.
        s.on("GET", "check/app-available", req -> {
            synchronized (state) {
                if (state.availability == 0) return StandInServer.ok(null);
                return StandInServer.fail(state.availability, StandInServer.map("type", state.noticeType, "text", state.noticeText,
                        "bolded_text", new ArrayList<>(state.noticeBolded)));
            }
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
