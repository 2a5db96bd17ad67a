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
    }

    /** What the server keeps beside the users: the coupons each code issues. */
    public static final class Store {
        public final Map<String, Map<String, Object>> couponCodes = new LinkedHashMap<>();
        /** Postnatal care centers by their invite code (PostnatalCareCenterInfo fields). */
        public final Map<String, Map<String, Object>> careCenters = new LinkedHashMap<>();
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
    }

    private static long availableCredit(List<Map<String, Object>> credits) {
        long sum = 0;
        for (Map<String, Object> c : credits) if (Integer.valueOf(0).equals(c.get("status"))) sum += ((Number) c.get("credit")).longValue();
        return sum;
    }
}
