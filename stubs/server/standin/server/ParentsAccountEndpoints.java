// Part of the stand-in API server (see StandInServer): the endpoints of the app's ParentsAccount part
// (my page, profile and babies, wallet, cards, coupons, credits, business e-mail, invites, usage history, reviews).
// Each parent's account is kept per State (see account()); the coupon codes the server knows are set by a test.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ParentsAccountEndpoints implements Endpoints {

    /** What the server keeps for one user. */
    public static final class Account {
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Credit ledger: credit_using_list rows (status 0 available, 1 used, 2 expired). */
        public final List<Map<String, Object>> credits = new ArrayList<>();
        /** The user's own invite code, given on first asking. */
        public String inviteCode;
        /** The postnatal care center whose invite code the parent registered, or null. */
        public Map<String, Object> careCenter;
        /** The business e-mail verification (BizCompanyVerification fields), or null before any request. */
        public Map<String, Object> bizVerification;
    }

    /** What the server keeps beside the users: the coupons each code issues. */
    public static final class Store {
        public final Map<String, Map<String, Object>> couponCodes = new LinkedHashMap<>();
        /** Postnatal care centers by their invite code (PostnatalCareCenterInfo fields). */
        public final Map<String, Map<String, Object>> careCenters = new LinkedHashMap<>();
        /** Companies whose staff verify by e-mail (BizCompany fields), and each one's mail domains by idx. */
        public final List<Map<String, Object>> bizCompanies = new ArrayList<>();
        public final Map<Integer, List<String>> bizDomains = new LinkedHashMap<>();
        final Map<Integer, Account> accounts = new LinkedHashMap<>();
        int nextIdx = 1;
    }

    private static final Map<State, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    public static Store store(State state) {
        return STORES.computeIfAbsent(state, k -> new Store());
    }

    public static Account account(State state, State.User user) {
        synchronized (state) {
            return store(state).accounts.computeIfAbsent(user.idx, k -> new Account());
        }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static StandInServer.Reply denied() {
        return StandInServer.fail(-3, "unknown token");
    }

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Store store = store(state);

        // Profile: the parent's info, with the address the parent last saved.
        s.on("GET", "parents/info", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> info = map("idx", u.idx, "email", "", "name", u.name, "resident_registration_number", null,
                        "address", "", "address_eng", null, "detail_address", "", "address_depth_1", null,
                        "address_depth_2", null, "address_depth_3", null, "mobile_phone", u.phone);
                info.putAll(state.addresses.getOrDefault(u.idx, map()));
                return StandInServer.ok(map("parents_info", info, "sendbird", null));
            }
        });
        s.on("PUT", "parents/address", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                state.addresses.put(u.idx, map("address", req.param("address"), "detail_address", req.param("detail_address"),
                        "address_eng", req.param("address_eng"), "address_depth_1", req.param("depth1"),
                        "address_depth_2", req.param("depth2"), "address_depth_3", req.param("depth3")));
                return StandInServer.ok(null);
            }
        });

        // Babies: registered with a yyMMdd birth date, listed and shown as yyyy-MM-dd.
        s.on("GET", "parents/baby/list", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(map("baby_list", new ArrayList<>(state.babiesOf(u))));
            }
        });
        s.on("POST", "baby", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = map("idx", String.valueOf(state.nextBabyIdx++), "pidx", String.valueOf(u.idx), "profile_image", null);
                writeBaby(baby, req);
                state.babiesOf(u).add(baby);
                return StandInServer.ok(map("bidx", Integer.parseInt((String) baby.get("idx"))));
            }
        });
        s.on("GET", "baby/info/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                return baby == null ? StandInServer.fail(1, null) : StandInServer.ok(map("baby_info", baby));
            }
        });
        s.on("PUT", "baby/info/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                if (baby == null) return StandInServer.fail(1, null);
                writeBaby(baby, req);
                return StandInServer.ok(null);
            }
        });
        s.on("DELETE", "baby/{bidx}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                return baby != null && state.babiesOf(u).remove(baby) ? StandInServer.ok(null) : StandInServer.fail(1, null);
            }
        });
        s.on("POST", "baby/profile_image", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> baby = babyOf(state, u, req.param("bidx"));
                if (baby == null || req.param("profile_image") == null) return StandInServer.fail(1, null);
                String uri = "/baby/" + baby.get("idx") + "/profile.jpg";
                baby.put("profile_image", map("uri", uri, "thumbnail_uri", uri));
                return StandInServer.ok(null);
            }
        });

        // Coupons: a code the server knows issues its coupon once per user (1 unknown, 2 already registered).
        s.on("GET", "coupon/add/{code}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> coupon = store.couponCodes.get(req.param("code"));
                if (coupon == null) return StandInServer.fail(1, null);
                List<Map<String, Object>> mine = account(state, u).coupons;
                if (mine.stream().anyMatch(c -> req.param("code").equals(c.get("code")))) return StandInServer.fail(2, null);
                Map<String, Object> issued = new LinkedHashMap<>(coupon);
                issued.put("idx", store.nextIdx++);
                issued.put("code", req.param("code"));
                mine.add(issued);
                return StandInServer.ok(null);
            }
        });
        s.on("GET", "coupon/v2/list/-1/-1/-1/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> mine = account(state, u).coupons;
                int from = Math.min(mine.size(), (req.intParam("page", 1) - 1) * 10);
                List<Map<String, Object>> page = new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 10)));
                return StandInServer.ok(map("coupon_list", page, "coupon_count", mine.size()));
            }
        });

        // Credits: the ledger and what is still available.
        s.on("GET", "credit/list", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                List<Map<String, Object>> credits = account(state, u).credits;
                return StandInServer.ok(map("credit_using_list", new ArrayList<>(credits),
                        "my_credit", availableCredit(credits), "will_expire_this_month", "0"));
            }
        });
        s.on("GET", "credit/available/my", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(map("my_credit", availableCredit(account(state, u).credits), "voucher_credit", 0));
            }
        });

        // Invites: each user (parent or sitter) has one code of their own.
        s.on("GET", "coupon/my/code", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Account a = account(state, u);
                if (a.inviteCode == null) a.inviteCode = (u.userType == 0 ? "P" : "S") + String.format("%05d", 7 * u.idx + 1000);
                return StandInServer.ok(map("my_code", a.inviteCode));
            }
        });

        // Postnatal care center: a parent registers a center by its invite code (1: no such code).
        s.on("GET", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                return StandInServer.ok(account(state, u).careCenter);
            }
        });
        s.on("POST", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> center = store.careCenters.get(req.param("invite_code"));
                if (center == null) return StandInServer.fail(1, null);
                account(state, u).careCenter = center;
                return StandInServer.ok(center);
            }
        });
        s.on("DELETE", "parents/me/postnatal-care-center", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                account(state, u).careCenter = null;
                return StandInServer.ok(null);
            }
        });
        s.on("GET", "postnatal-care-center/invite-code/{invite_code}", req -> {
            synchronized (state) {
                Map<String, Object> center = store.careCenters.get(req.param("invite_code"));
                return center == null ? StandInServer.fail(1, null) : StandInServer.ok(center);
            }
        });

        // Business e-mail verification: a mail is "sent" to an address of the company's domains; the
        // verification stays NOT_CONFIRMED until the mail's link is followed (a test sets CONFIRMED).
        s.on("GET", "biz/user-verification-method/email", req -> {
            synchronized (state) {
                return StandInServer.ok(new ArrayList<>(store.bizCompanies));
            }
        });
        s.on("GET", "biz/{idx}/domains", req -> {
            synchronized (state) {
                return StandInServer.ok(store.bizDomains.getOrDefault(req.intParam("idx", -1), new ArrayList<>()));
            }
        });
        s.on("GET", "user/me/biz/verification", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            synchronized (state) {
                Map<String, Object> v = account(state, u).bizVerification;
                return StandInServer.ok(v != null ? v : map("status", "NO_VERIFICATIONS", "biz_company", null, "expired_at", null, "email", null));
            }
        });
        s.on("POST", "user/me/biz/verification-email", req -> {
            State.User u = req.user(state);
            if (u == null) return denied();
            int idx = (int) Double.parseDouble(String.valueOf(req.param("biz_company_idx")));
            String email = String.valueOf(req.param("email"));
            synchronized (state) {
                Account a = account(state, u);
                Map<String, Object> company = store.bizCompanies.stream().filter(c -> Integer.valueOf(idx).equals(c.get("idx"))).findFirst().orElse(null);
                if (company == null) return StandInServer.fail(1, null);
                if (a.bizVerification != null && "CONFIRMED".equals(a.bizVerification.get("status"))) return StandInServer.fail(2, null);
                if (!store.bizDomains.getOrDefault(idx, new ArrayList<>()).contains(email.substring(email.indexOf('@') + 1))) return StandInServer.fail(3, null);
                String expires = java.time.LocalDateTime.now().plusMinutes(30)
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                a.bizVerification = map("status", "NOT_CONFIRMED", "biz_company", company, "expired_at", expires, "email", email);
                return StandInServer.ok(a.bizVerification);
            }
        });
    }

    private static Map<String, Object> babyOf(State state, State.User parent, String bidx) {
        for (Map<String, Object> b : state.babiesOf(parent)) if (b.get("idx").equals(bidx)) return b;
        return null;
    }

    /** Takes the baby's fields from the request (JSON body or form); the yyMMdd birth date becomes yyyy-MM-dd. */
    private static void writeBaby(Map<String, Object> baby, StandInServer.Request req) {
        String birth = req.param("birth_date");
        java.time.LocalDate date = java.time.LocalDate.of(2000 + Integer.parseInt(birth.substring(0, 2)),
                Integer.parseInt(birth.substring(2, 4)), Integer.parseInt(birth.substring(4, 6)));
        baby.put("name", req.param("name"));
        baby.put("birth_date", date.toString());
        baby.put("sex", (int) Double.parseDouble(req.param("sex")));
        baby.put("precaution", req.param("precaution"));
        baby.put("age", Math.max(0, java.time.Period.between(date, java.time.LocalDate.now()).getYears()));
        baby.put("is_pregnant", (int) Double.parseDouble(req.param("is_pregnant")));
    }

    private static long availableCredit(List<Map<String, Object>> credits) {
        long sum = 0;
        for (Map<String, Object> c : credits) if (Integer.valueOf(0).equals(c.get("status"))) sum += ((Number) c.get("credit")).longValue();
        return sum;
    }
}
