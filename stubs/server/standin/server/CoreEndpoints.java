// Part of the stand-in API server (see StandInServer): the endpoints of the app's core runtime:
// device registration for pushes, push and dynamic-link logging, and the pedometer service's sync.
// Failures carry no data: these calls read their data as Unit, which a message text would not parse into.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CoreEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;

        // FCM token of a signed-in user's device.
        s.on("POST", "device/add", req -> {
            State.User u = req.user(state);
            String id = req.param("id"), token = req.param("token");
            if (u == null) return StandInServer.fail(1, null);
            if (id == null || id.isEmpty() || token == null || token.isEmpty()) return StandInServer.fail(2, null);
            synchronized (state) {
                if (!u.devices.contains(id)) u.devices.add(id);
                state.pushTokens.put(id, token);
            }
            return StandInServer.ok(null);
        });

        // A push the user opened.
        s.on("PUT", "push/user/check/{push_idx}", req -> {
            int pushIdx = req.intParam("push_idx", -1);
            if (req.user(state) == null || pushIdx < 0) return StandInServer.fail(1, null);
            synchronized (state) {
                state.openedPushes.add(pushIdx);
            }
            return StandInServer.ok(null);
        });

        // A dynamic-link click, kept with the fields the app sent.
        s.on("POST", "deeplink/log/firebase", req -> {
            synchronized (state) {
                state.linkClicks.add(new LinkedHashMap<>(req.params));
            }
            return StandInServer.ok(null);
        });

        // A push the user asks to be sent to themself (e.g. the pedometer's recovery push).
        s.on("POST", "push/send/me", req -> {
            int code = req.intParam("message_data_code", -1);
            if (req.user(state) == null || code < 0) return StandInServer.fail(1, null);
            synchronized (state) {
                state.pushesToSelf.add(code);
            }
            return StandInServer.ok(null);
        });

        // Step rows the pedometer counted: [{date, step, insert_time}], summed per date.
        s.on("POST", "pedometer/add/step", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> rows = new Gson().fromJson(req.param("steps"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (rows == null) return StandInServer.fail(2, null);
            synchronized (state) {
                Map<String, Integer> byDate = state.steps.computeIfAbsent(u.idx, k -> new LinkedHashMap<>());
                for (Map<String, Object> row : rows) {
                    String date = String.valueOf(row.get("date")).substring(0, 10);
                    byDate.merge(date, ((Number) row.get("step")).intValue(), Integer::sum);
                }
            }
            return StandInServer.ok(null);
        });

        // The day's rewards; accum_idx is set on the ones the user has taken.
        s.on("GET", "pedometer/today/reward/info/{date}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> info = new ArrayList<>();
            synchronized (state) {
                int seq = 0;
                for (Object[] r : state.pedometerRewards) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("idx", r[0]);
                    m.put("title", r[1]);
                    m.put("step_amount", r[2]);
                    m.put("reward", r[3]);
                    m.put("seq", ++seq);
                    m.put("accum_idx", state.takenRewards.get(u.idx + "/" + req.param("date") + "/" + r[0]));
                    info.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return StandInServer.ok(data);
        });

        // Takes a reward once, when the steps uploaded for that day reach its step amount
        // (the app reads 1 as already taken, 2 as too few steps).
        s.on("POST", "pedometer/get/reward/{date}", req -> {
            State.User u = req.user(state);
            int idx = req.intParam("reward_category_idx", -1);
            String date = req.param("date");
            if (u == null) return StandInServer.fail(3, null);
            synchronized (state) {
                Object[] reward = state.pedometerRewards.stream().filter(r -> (int) r[0] == idx).findFirst().orElse(null);
                if (reward == null) return StandInServer.fail(4, null);
                String key = u.idx + "/" + date + "/" + idx;
                if (state.takenRewards.containsKey(key)) return StandInServer.fail(1, null);
                int walked = state.steps.getOrDefault(u.idx, Map.of()).getOrDefault(date, 0);
                if (walked < (int) reward[2]) return StandInServer.fail(2, null);
                state.takenRewards.put(key, state.takenRewards.size() + 1);
            }
            return StandInServer.ok(null);
        });
    }
}
