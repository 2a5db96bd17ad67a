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

    /** A row of [u]'s mileage ledger: [amount] earned (or, negative, asked to withdraw) for [reason]. */
    public static void earn(State state, State.User u, long amount, String reason) {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        synchronized (state) {
            List<Map<String, Object>> credits = ParentsAccountEndpoints.account(state, u).credits;
            credits.add(StandInServer.map("idx", credits.size() + 1, "status", 0, "credit_saving_detail", reason,
                    "credit", amount, "saving_ts", now, "expire_ts", now));
        }
    }

    /** A parent's care request as sitters find it: one working day (type 0) of childcare (product 1). */
    public static final class Contract {
        public final int idx;
        public final int parentIdx;
        public final String parentName;
        public final String parentPhone;
        public int type = 0;
        public int productType = 1;
        /** 0 while recruiting; 1 once a sitter is matched. */
        public int status = 0;
        public String startDate;
        public String endDate;
        public String address = "서울 강남구 테헤란로 10";
        public String locationAddress = "서울 강남구";
        public double latitude = 37.5006;
        public double longitude = 127.0364;
        public int sitterPayPerHour = 12000;
        /** A Seoul childcare contract (is_seoul_childcare): its hours count toward the Seoul work certificate. */
        public boolean seoulChildcare;
        /** Sitters who applied, with the sign each sent. */
        public final Map<Integer, String> applicants = new LinkedHashMap<>();
        public Integer sitterIdx;
        public String sitterName;
        /** Set once the wage for the contract was settled. */
        public boolean billed;

        /** The parent picks [sitter]: recruiting ends. */
        public void match(State.User sitter) {
            status = 1;
            sitterIdx = sitter.idx;
            sitterName = sitter.name;
        }

        Contract(int idx, State.User parent, String startDate, String endDate) {
            this.idx = idx;
            this.parentIdx = parent.idx;
            this.parentName = parent.name;
            this.parentPhone = parent.phone;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        /** Working hours, from the "yyyy-MM-dd HH:mm:ss" start and end. */
        public double hours() {
            return (minutes(endDate) - minutes(startDate)) / 60.0;
        }

        static int minutes(String date) {
            return Integer.parseInt(date.substring(11, 13)) * 60 + Integer.parseInt(date.substring(14, 16));
        }

        boolean overlaps(Contract o) {
            return startDate.substring(0, 10).equals(o.startDate.substring(0, 10))
                    && minutes(startDate) < minutes(o.endDate) && minutes(o.startDate) < minutes(endDate);
        }
    }

    public final List<Contract> contracts = new ArrayList<>();

    /** A parent posts a care request (what the parents' write-contract screens end in). */
    public synchronized Contract postContract(State.User parent, String startDate, String endDate) {
        Contract c = new Contract(contracts.size() + 1, parent, startDate, endDate);
        contracts.add(c);
        return c;
    }

    public synchronized Contract contract(int idx) {
        for (Contract c : contracts) if (c.idx == idx) return c;
        return null;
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
