// Part of the stand-in API server (see StandInServer): what the sitter endpoints (SitterEndpoints) keep:
// each sitter's profile and the answers it gave.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SitterState {

    /** One sitter's profile, as the app wrote it. Idx lists are the comma-joined strings the app sends. */
    public static final class Profile {
        public String address = "서울 강남구 테헤란로 1";
        public String detailAddress = "";
        public String careerJson = "[]";
        public String timetableJson;
        public String ageIdxs = "";
        public String activityIdxs = "";
        public String hashIdxs = "";
        public String locationIdxs = "";
        /** The uploaded profile photo (FileResponseModel's JSON fields), null until one is sent. */
        public Map<String, Object> profileImage;
        /** Additional-profile answers by question idx. */
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        /** The certificates sent for review: health and school (null until sent), licenses. */
        public Map<String, Object> health;
        public Map<String, Object> education;
        public final List<Map<String, Object>> licenses = new ArrayList<>();
        /** The wage account, as the sitter registered it (null until then). */
        public String bankCode;
        public String bankAccount;
        public String residentNumber;
        /** Withdrawal requests: each waits (paid_out false) until the test's own call pays it out. */
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();

        /** The day ("yyyy-MM-dd") the sitter last took the shopping button's daily mileage, or null. */
        public String coupangCreditDay;
        /** Idxs of the education sessions the sitter applied to. */
        public final List<Integer> appliedEducations = new ArrayList<>();
        /** Idxs of the education sessions whose fee was paid (set only by a test's own call). */
        public final List<Integer> paidEducations = new ArrayList<>();
    }

    public final Map<Integer, Profile> profiles = new LinkedHashMap<>();

    /** Mileage held: the available rows of the user's credit ledger (kept with the parents' accounts: one credit/list for all). */
    public static long credit(State state, State.User u) {
        long sum = 0;
        synchronized (state) {
            for (Map<String, Object> c : ParentsAccountEndpoints.account(state, u).credits)
                if (Integer.valueOf(0).equals(c.get("status"))) sum += ((Number) c.get("credit")).longValue();
        }
        return sum;
    }

    /** A row of [u]'s mileage ledger: [amount] earned (or, negative, asked to withdraw) for [reason], usable for a year. */
    public static void earn(State state, State.User u, long amount, String reason) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        java.time.format.DateTimeFormatter ts = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        synchronized (state) {
            List<Map<String, Object>> credits = ParentsAccountEndpoints.account(state, u).credits;
            credits.add(StandInServer.map("idx", credits.size() + 1, "status", 0, "credit_saving_detail", reason,
                    "credit", amount, "saving_ts", now.format(ts), "expire_ts", now.plusYears(1).format(ts)));
        }
    }

    public synchronized Profile profile(State.User u) {
        return profiles.computeIfAbsent(u.idx, k -> new Profile());
    }

    /** Rows of key-value pairs, as the endpoints answer lists. */
    static List<Map<String, Object>> rows(Object[]... pairsPerRow) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] kv : pairsPerRow) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            out.add(m);
        }
        return out;
    }
}
