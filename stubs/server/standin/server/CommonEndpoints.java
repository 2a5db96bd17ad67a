// Part of the stand-in API server (see StandInServer): the endpoints of the app's Common part.
package standin.server;

import static standin.server.StandInServer.map;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class CommonEndpoints implements Endpoints {

    private static final Random RANDOM = new Random();

    /** A phone check in progress: who asked, and the code sent to them by SMS. */
    private static final class PhoneAuth {
        final int userType;
        final String name;
        final String phone;
        final String code;

        PhoneAuth(int userType, String name, String phone) {
            this.userType = userType;
            this.name = name;
            this.phone = phone;
            this.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        }
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static State.User userByPhone(State state, int userType, String phone) {
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.userType == userType && digits(u.phone).equals(digits(phone))) return u;
        }
        return null;
    }

    /** The push categories (only those in [only] unless null) with the user's is_denied and denied_at. */
    private static List<Map<String, Object>> pushCategories(State state, State.User u, java.util.Set<Integer> only) {
        Map<Integer, String> denied = state.deniedPushCategories.getOrDefault(u.idx, new LinkedHashMap<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : state.pushCategories) {
            if (only != null && !only.contains(c.get("idx"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.put("is_denied", denied.containsKey(c.get("idx")));
            row.put("denied_at", denied.get(c.get("idx")));
            list.add(row);
        }
        return list;
    }

    /** Whether [code] is one of the invite codes the server gave its users (coupon/my/code). */
    private static boolean inviteCodeGiven(State state, String code) {
        for (ParentsAccountEndpoints.Account a : ParentsAccountEndpoints.store(state).accounts.values()) if (code.equals(a.inviteCode)) return true;
        return false;
    }

    /** Runs [action] on the Sendbird channel the request names, for its user_id: fail(1) without either, fail(2) if refused. */
    private static StandInServer.Reply onChannel(StandInServer.Request req, java.util.function.BiPredicate<com.sendbird.android.channel.GroupChannel, String> action) {
        String url = req.param("channel_url"), user = req.param("user_id");
        if (url == null || url.isEmpty() || user == null || user.isEmpty()) return StandInServer.fail(1, null);
        com.sendbird.android.channel.GroupChannel[] found = {null};
        com.sendbird.android.channel.GroupChannel.Companion.getChannel(url, (channel, e) -> found[0] = channel);
        if (found[0] == null) return StandInServer.fail(1, null);
        return action.test(found[0], user) ? StandInServer.ok(null) : StandInServer.fail(2, null);
    }

    /** The chat account the server keeps for a user: its Sendbird user id is the email; none without an email. */
    static Map<String, Object> sendbird(String email) {
        if (email == null || email.isEmpty()) return null;
        return map("access_token", map("has_ever_logged_in", true, "user_id", email, "access_token", "sb-" + Integer.toHexString(email.hashCode()),
                "is_active", true, "is_online", false, "last_seen_at", 0L, "nickname", "", "profile_url", ""));
    }


    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Map<String, PhoneAuth> phoneAuths = new LinkedHashMap<>();   // by auth token
        Map<String, PhoneAuth> registerTokens = new LinkedHashMap<>(); // checked phones, by register token

        // Sign-up phone check: a phone not signed up yet gets an SMS code and an auth token.
        for (String[] who : new String[][]{{"parents", "0"}, {"sitter", "1"}}) {
            int userType = Integer.parseInt(who[1]);
            s.on("POST", who[0] + "/sign_up/check/is_user_signed", req -> {
                String phone = req.param("phone_number");
                if (digits(phone).length() < 10 || req.param("name") == null || req.param("name").isEmpty()) return StandInServer.fail(2, null);
                if (userByPhone(state, userType, phone) != null) return StandInServer.fail(1, null);
                PhoneAuth auth = new PhoneAuth(userType, req.param("name"), digits(phone));
                String token = newToken();
                synchronized (state) {
                    phoneAuths.put(token, auth);
                    state.smsCodes.put(auth.phone, auth.code);
                }
                return StandInServer.ok(map("token", token, "sequence", newToken()));
            });
            // The typed SMS code: right gives the register token the sign-up sends.
            s.on("POST", who[0] + "/sign_up/check/result", req -> {
                PhoneAuth auth;
                synchronized (state) {
                    auth = phoneAuths.get(req.param("token"));
                }
                if (auth == null || !auth.code.equals(req.param("cert_code"))) return StandInServer.fail(1, null);
                String token = newToken();
                synchronized (state) {
                    registerTokens.put(token, auth);
                }
                return StandInServer.ok(map("token", token, "sequence", ""));
            });
            // Sign-up: the checked phone becomes a user, with the fields the app sent; a parent's care-centre code registers that centre.
            s.on("POST", who[0] + "/sign/up", req -> {
                PhoneAuth auth;
                synchronized (state) {
                    auth = registerTokens.get(req.param("token"));
                }
                if (auth == null) return StandInServer.fail(1, null);
                if (userByPhone(state, userType, auth.phone) != null) return StandInServer.fail(2, null);
                synchronized (state) {
                    for (Map<String, String> a : state.accounts.values()) if (a.get("email") != null && a.get("email").equals(req.param("email"))) return StandInServer.fail(3, null);
                    String invite = req.param(userType == 0 ? "recommender_code" : "recommand_code");
                    if (invite != null && !invite.isEmpty() && !inviteCodeGiven(state, invite)) return StandInServer.fail(5, null);
                    State.User u = state.addUser(userType, auth.name, auth.phone);
                    Map<String, String> account = new LinkedHashMap<>(req.params);
                    account.remove("token");
                    state.accounts.put(u.idx, account);
                    Map<String, Object> center = ParentsAccountEndpoints.store(state).careCenters.get(req.param("postnatal_care_center_invite_code"));
                    if (userType == 0 && center != null) ParentsAccountEndpoints.account(state, u).careCenter = center;
                    registerTokens.remove(req.param("token"));
                    return StandInServer.ok(map("idx", String.valueOf(u.idx), "token", state.issueToken(u)));
                }
            });
            // Log-in phone check: only a signed-up phone gets an SMS code.
            s.on("POST", who[0] + "/sign/v3/in/request_auth", req -> {
                State.User u = userByPhone(state, userType, req.param("phone_number"));
                if (u == null) return StandInServer.fail(1, null);
                PhoneAuth auth = new PhoneAuth(userType, u.name, digits(u.phone));
                String token = newToken();
                synchronized (state) {
                    phoneAuths.put(token, auth);
                    state.smsCodes.put(auth.phone, auth.code);
                }
                return StandInServer.ok(map("token", token));
            });
            // Log-in with the SMS code: a fresh user token.
            s.on("POST", who[0] + "/sign/in", req -> {
                PhoneAuth auth;
                synchronized (state) {
                    auth = phoneAuths.get(req.param("token"));
                }
                if (auth == null || !auth.code.equals(req.param("cert_code"))) return StandInServer.fail(1, null);
                State.User u = userByPhone(state, userType, auth.phone);
                if (u == null) return StandInServer.fail(1, null);
                // A user already signed in (a phone check before a password change) keeps the session.
                String token = req.user(state) == u ? req.headers.get("token") : state.issueToken(u);
                return StandInServer.ok(map("token", token, "sendbird", map("user_id", String.valueOf(u.idx))));
            });
        }

        // A sitter whose name changed logs in by the new name, resident number and phone: the name is updated.
        s.on("POST", "sitter/sign/change_name_user/in", req -> {
            State.User u = userByPhone(state, 1, req.param("phone_number"));
            if (u == null) return StandInServer.fail(1, null);
            String name = req.param("name");
            synchronized (state) {
                if (name == null || name.isEmpty() || name.equals(u.name)) return StandInServer.fail(2, null);
                u.name = name;
                return StandInServer.ok(map("token", state.issueToken(u), "sendbird", map("user_id", String.valueOf(u.idx))));
            }
        });

        // A phone check's outcome, as the sign-up reports it (its error code among the fields).
        s.on("POST", "check/sign_up/cert/log", req -> {
            synchronized (state) {
                state.phoneAuthLogs.add(new LinkedHashMap<>(req.params));
            }
            return StandInServer.ok(null);
        });

        // An email is free while no account uses it.
        s.on("GET", "check/email/{email}", req -> {
            synchronized (state) {
                for (Map<String, String> a : state.accounts.values()) if (req.param("email").equals(a.get("email"))) return StandInServer.fail(1, null);
            }
            return StandInServer.ok(null);
        });

        // How the user came to know the app: the choices, and the one the new user picked.
        s.on("GET", "parents/incomming_route/{user_type}", req -> StandInServer.ok(java.util.Arrays.asList(
                map("idx", 1, "incomming_route_name", "지인 추천"),
                map("idx", 2, "incomming_route_name", "인터넷 검색"),
                map("idx", 3, "incomming_route_name", "SNS 광고"))));
        s.on("PUT", "parents/user/incomming_route/{category_idx}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                state.accounts.computeIfAbsent(u.idx, k -> new LinkedHashMap<>()).put("incomming_route", req.param("category_idx"));
            }
            return StandInServer.ok(null);
        });

        // Sitter sign-up choices: areas (the kinds of work are the sitter part's, SitterEndpoints).
        s.on("GET", "location/all", req -> StandInServer.ok(map("all_locations", java.util.Arrays.asList(
                map("idx", 1, "pidx", 0, "name", "서울", "ts", "", "children", java.util.Arrays.asList(
                        map("idx", 11, "pidx", 1, "name", "강남구", "ts", ""),
                        map("idx", 12, "pidx", 1, "name", "서초구", "ts", "")))))));

        // Payment password: a sitter's check, and a new one for either user type (not the same as before).
        s.on("POST", "sitter/check/payments_password", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                Map<String, String> a = state.accounts.get(u.idx);
                boolean right = a != null && req.param("payment_password") != null && req.param("payment_password").equals(a.get("payment_password"));
                return right ? StandInServer.ok(null) : StandInServer.fail(1, "결제 비밀번호가 일치하지 않아요.");
            }
        });
        for (String who : new String[]{"parents", "sitter"}) {
            s.on("PUT", who + "/payment_password", req -> {
                State.User u = req.user(state);
                String password = req.param("new_payment_password");
                if (u == null || password == null || !password.matches("[0-9]{6}")) return StandInServer.fail(2, null);
                synchronized (state) {
                    Map<String, String> a = state.accounts.computeIfAbsent(u.idx, k -> new LinkedHashMap<>());
                    if (password.equals(a.get("payment_password"))) return StandInServer.fail(1, null);
                    a.put("payment_password", password);
                }
                return StandInServer.ok(null);
            });
        }

        // Main screen start-up: the published popups; access time and tab clicks are logged.
        s.on("GET", "popup/v2/{device_width}/{min_version}/0/{is_android}", req -> {
            synchronized (state) {
                return StandInServer.ok(new java.util.ArrayList<>(state.popups));
            }
        });
        s.on("PUT", "access/time", req -> req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(null));
        s.on("POST", "parents/record/tab/click/log", req -> req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(null));

        // Main's start-up, parents: the finished contracts (status 5 or more) whose review the parent hasn't written.
        s.on("GET", "review/parents/should/write", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> shortOnes = new ArrayList<>(), longOnes = new ArrayList<>();
            synchronized (state) {
                List<Map<String, Object>> reviews = ParentsAccountEndpoints.store(state).reviews;
                for (Map<String, Object> c : state.contracts.values()) {
                    if (!c.get("pidx").equals(u.idx) || ((Number) c.get("status")).intValue() < 5) continue;
                    if (reviews.stream().anyMatch(r -> r.get("cidx").equals(c.get("idx")))) continue;
                    (Integer.valueOf(1).equals(c.get("is_long")) ? longOnes : shortOnes).add(c);
                }
            }
            return StandInServer.ok(map("short_contract", shortOnes, "long_contract", longOnes));
        });

        // Ads: the one published for the zone (AdsZoneType's value); exposures and clicks of a published ad are recorded.
        s.on("GET", "ads/{zone}/{version}/{is_android}/{width}/{height}", req -> {
            synchronized (state) {
                for (Map<String, Object> ad : state.ads) if (ad.get("expose_zone").equals(req.intParam("zone", -99))) return StandInServer.ok(ad);
            }
            return StandInServer.fail(1, null);
        });
        for (String[] kind : new String[][]{{"exposed", "exposed_zone"}, {"click", "clicked_zone"}}) {
            s.on("POST", "ads/record/" + kind[0], req -> {
                int adcidx = req.intParam("adcidx", -1);
                State.User u = req.user(state);
                synchronized (state) {
                    if (state.ads.stream().noneMatch(ad -> ad.get("adcidx").equals(adcidx))) return StandInServer.fail(1, null);
                    state.adRecords.add(map("kind", kind[0], "adcidx", adcidx, "zone", req.intParam(kind[1], -1), "uidx", u == null ? null : u.idx));
                }
                return StandInServer.ok(null);
            });
        }

        // Main's start-up, sitters: the still recruiting contracts a manager recommended that the sitter hasn't
        // seen yet (nothing else confirms them: the popup shows each once).
        s.on("GET", "contract/sitter/manager/recommand/contract/not/confirm/list", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                for (int idx : state.recommendedContracts.getOrDefault(u.idx, new ArrayList<>())) {
                    Map<String, Object> c = state.contracts.get(idx);
                    if (c != null && Integer.valueOf(0).equals(c.get("status")))
                        list.add(map("contract_info", SitterEndpoints.contractJson(state, c, u), "is_emergency", false));
                }
                state.recommendedContracts.remove(u.idx);
            }
            return StandInServer.ok(map("list", list));
        });

        // The sitter's extra pay: the approved extra time (type 1) on the contracts the sitter was matched to,
        // at the sitter's hourly pay on each contract.
        s.on("GET", "contract/extra_pay/list", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                state.diffTimes.forEach((cidx, diffs) -> {
                    Map<String, Object> c = state.contracts.get(cidx);
                    if (c == null || !SitterEndpoints.matched(c, u)) return;
                    for (Map<String, Object> d : diffs) {
                        if (!d.get("status").equals(1) || !d.get("type").equals(1)) continue;
                        String start = d.get("start_date").toString(), end = d.get("end_date").toString();
                        long minutes = java.time.Duration.between(java.time.LocalDateTime.parse(start.replace(' ', 'T')),
                                java.time.LocalDateTime.parse(end.replace(' ', 'T'))).toMinutes();
                        int pay = SitterEndpoints.pay(c);
                        list.add(map("idx", d.get("idx"), "extra_pay_category_idx", null, "title", start.substring(0, 10) + " 추가 근무",
                                "amount", (int) (minutes * pay / 60)));
                    }
                });
            }
            return StandInServer.ok(list);
        });

        // Chat: a room's images go up before the message that names them; the sitter behind a chat account's
        // email; a first message about a contract is logged.
        s.on("POST", "chat/store", req -> {
            String images = req.param("images[]");
            if (req.user(state) == null || images == null) return StandInServer.fail(1, null);
            String[] files = images.split(",");
            synchronized (state) {
                for (int i = 0; i < files.length; i++) {
                    String name = java.net.URLDecoder.decode(files[i].replaceAll("^<(.*):\\d+ bytes>$", "$1"), java.nio.charset.StandardCharsets.UTF_8);
                    state.chatImages.add(name);
                    state.files.put("chat/image/" + name, req.files.get("images[]").get(i));
                }
            }
            return StandInServer.ok(null);
        });
        // A room's image row loads each image from BASE_URL + "/chat/image/<file>", hence the empty segment.
        s.on("GET", "/chat/image/{file}", req -> {
            byte[] image = state.files.get("chat/image/" + req.param("file"));
            return image == null ? null : StandInServer.file(req.param("file"), image);
        });
        s.on("GET", "sitter/find/idx/{email}", req -> {
            synchronized (state) {
                for (Map.Entry<Integer, Map<String, String>> a : state.accounts.entrySet()) {
                    State.User u = state.users.get(a.getKey());
                    if (u != null && u.userType == 1 && req.param("email").equals(a.getValue().get("email"))) return StandInServer.ok(map("idx", u.idx));
                }
            }
            return StandInServer.fail(1, null);
        });
        s.on("POST", "chat/log", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                Map<String, String> log = new LinkedHashMap<>(req.params);
                log.put("uidx", String.valueOf(u.idx));
                state.chatLogs.add(log);
            }
            return StandInServer.ok(null);
        });
        // A notification's reply and mark-as-read act on the room through Sendbird's platform API.
        s.on("POST", "chat/reply", req -> onChannel(req, (room, user) -> req.param("message") != null && room.sendMessageAs(user, req.param("message")) != null));
        s.on("POST", "chat/mark-as-read", req -> onChannel(req, com.sendbird.android.channel.GroupChannel::markAsReadBy));

        // Push categories, each with whether this user switched it off.
        s.on("GET", "push/category", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                return StandInServer.ok(pushCategories(state, u, null));
            }
        });
        // Switching categories off (is_deny true) or on: the categories sent, as they now stand.
        s.on("PUT", "push/category", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            com.google.gson.JsonArray sent = com.google.gson.JsonParser.parseString(req.body).getAsJsonObject().getAsJsonArray("push_categories");
            java.util.Set<Integer> idxs = new java.util.HashSet<>();
            synchronized (state) {
                Map<Integer, String> denied = state.deniedPushCategories.computeIfAbsent(u.idx, k -> new LinkedHashMap<>());
                for (com.google.gson.JsonElement e : sent) {
                    int idx = e.getAsJsonObject().get("idx").getAsInt();
                    idxs.add(idx);
                    if (!e.getAsJsonObject().get("is_deny").getAsBoolean()) denied.remove(idx);
                    else denied.putIfAbsent(idx, java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                }
                return StandInServer.ok(pushCategories(state, u, idxs));
            }
        });
        // The pushes sent to the user, newest first, ten a page; status 1 once opened (push/user/check).
        s.on("GET", "push/{device_type}/list/{page}", req -> {
            State.User u = req.user(state);
            int page = req.intParam("page", 0);
            if (u == null || page < 1) return StandInServer.fail(1, null);
            synchronized (state) {
                List<Map<String, Object>> all = new ArrayList<>(state.sentPushes.getOrDefault(u.idx, new ArrayList<>()));
                java.util.Collections.reverse(all);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> p : all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10))) {
                    Map<String, Object> row = new LinkedHashMap<>(p);
                    row.put("status", state.openedPushes.contains(p.get("idx")) ? 1 : 0);
                    list.add(row);
                }
                return StandInServer.ok(map("push_list", list));
            }
        });

        // The device the user signed in on logs in automatically from now on.
        s.on("POST", "device/add/auto_login", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                if (!u.devices.contains(req.param("uuid"))) u.devices.add(req.param("uuid"));
                state.tokenDevices.put(req.headers.get("token"), req.param("uuid"));
            }
            return StandInServer.ok(null);
        });

        // Log out: the session ends and its device no longer logs in automatically.
        s.on("PUT", "device/logout", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                String token = req.headers.get("token");
                u.devices.remove(state.tokenDevices.remove(token));
                state.tokens.remove(token);
            }
            return StandInServer.ok(null);
        });

        // The FAQ for one user type (0 parents, 1 sitters), as published.
        s.on("GET", "question/list/{type}", req -> {
            int type = req.intParam("type", -1);
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> q : state.faqs) if (((Number) q.get("type")).intValue() == type) list.add(q);
            }
            return StandInServer.ok(map("question_list", list));
        });

        // Withdrawal: with a reason, the account and its sessions are removed.
        s.on("POST", "check/secession_user", req -> {
            State.User u = req.user(state);
            String reason = req.param("reason");
            if (u == null) return StandInServer.fail(1, null);
            if (reason == null || reason.isBlank()) return StandInServer.fail(2, null);
            synchronized (state) {
                state.users.remove(u.idx);
                state.tokens.values().removeIf(idx -> idx == u.idx);
                state.accounts.remove(u.idx);
            }
            return StandInServer.ok(null);
        });

        // Pedometer page: the user's uploaded day sums of the last 7 days and of this month, and
        // the credit of the rewards taken.
        s.on("GET", "pedometer/week/avg", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String from = java.time.LocalDate.now().minusDays(6).toString();
            java.util.List<Map<String, Object>> days = new java.util.ArrayList<>();
            synchronized (state) {
                state.steps.getOrDefault(u.idx, Map.of()).forEach((date, sum) -> {
                    if (date.compareTo(from) >= 0) days.add(map("walk_date", date, "day_sum", sum));
                });
            }
            return StandInServer.ok(days);
        });
        s.on("GET", "pedometer/month/walk/info", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String month = java.time.YearMonth.now().toString();
            java.util.List<Map<String, Object>> days = new java.util.ArrayList<>();
            synchronized (state) {
                state.steps.getOrDefault(u.idx, Map.of()).forEach((date, sum) -> {
                    if (date.startsWith(month)) days.add(map("accum_date", date, "step", map("walk_date", date, "day_sum", sum)));
                });
            }
            return StandInServer.ok(map("info", days));
        });
        s.on("GET", "pedometer/total/saved/credit", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            int total = 0;
            synchronized (state) {
                for (String key : state.takenRewards.keySet()) {
                    String[] k = key.split("/");
                    if (Integer.parseInt(k[0]) != u.idx) continue;
                    for (Object[] r : state.pedometerRewards) if (String.valueOf(r[0]).equals(k[2])) total += (int) r[3];
                }
            }
            return StandInServer.ok(map("total_credit", total));
        });
    }
}
