// Part of the stand-in API server (see StandInServer): the state it keeps and answers from.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    public static final class User {
        public final int idx;
        public final int userType;   // 0 parent, 1 sitter (UserType.intType)
        public String name;
        public String phone;
        public final List<String> devices = new ArrayList<>();

        User(int idx, int userType, String name, String phone) {
            this.idx = idx;
            this.userType = userType;
            this.name = name;
            this.phone = phone;
        }
    }

    private int nextUserIdx = 1;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();
    /** The device each token was signed in on (auto-login), so that logging out removes that device. */
    public final Map<String, String> tokenDevices = new LinkedHashMap<>();
    /** The last sign-up step each device reported (check/sign_up/step). */
    public final Map<String, Integer> signUpSteps = new LinkedHashMap<>();
    /** The availability check's code: 0 while the app is available; 1 closes it, 2 goes to Intro, 3 to the store's update. */
    public int availability;
    /** The notice shown with any other code (UnavailableMessage): "alert" informs, "confirm" asks; its text and bold parts. */
    public String noticeType = "alert", noticeText = "";
    public final List<String> noticeBolded = new ArrayList<>();

    // ---- Sitter part (SitterEndpoints) ----
    public final SitterState sitter = new SitterState();
    // ---- end Sitter part ----

    public synchronized User addUser(int userType, String name, String phone) {
        User u = new User(nextUserIdx++, userType, name, phone);
        users.put(u.idx, u);
        return u;
    }

    public synchronized User userByDevice(String uuid, int userType) {
        for (User u : users.values()) if (u.userType == userType && u.devices.contains(uuid)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer idx = token == null ? null : tokens.get(token);
        return idx == null ? null : users.get(idx);
    }

    /** Issues a new token for the user; earlier tokens of the user stop working. */
    public synchronized String issueToken(User u) {
        tokens.values().removeIf(idx -> idx == u.idx);
        tokenDevices.keySet().retainAll(tokens.keySet());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.idx);
        return token;
    }

    // ---- core (push, links, pedometer): CoreEndpoints ----
    /** The FCM token each device registered (device/add), by device id. */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Push indexes the users opened (push/user/check), in order. */
    public final List<Integer> openedPushes = new ArrayList<>();
    /** Dynamic-link clicks the app logged (deeplink/log/firebase): the form fields as sent. */
    public final List<Map<String, String>> linkClicks = new ArrayList<>();
    /** Push codes users asked the server to send them (push/send/me), in order. */
    public final List<Integer> pushesToSelf = new ArrayList<>();
    /** Steps each user uploaded, by user idx and then by date (summed). */
    public final Map<Integer, Map<String, Integer>> steps = new LinkedHashMap<>();
    /** The pedometer's reward steps: {idx, title, step_amount, reward}. */
    public final List<Object[]> pedometerRewards = new ArrayList<>(List.of(
            new Object[]{1, "4천 보", 4000, 4}, new Object[]{2, "6천 보", 6000, 6}, new Object[]{3, "만 보", 10000, 10}));
    /** Rewards taken, keyed "userIdx/date/rewardIdx", with the index of each take. */
    public final Map<String, Integer> takenRewards = new LinkedHashMap<>();

    // ---- Common part (CommonEndpoints): SMS codes and the accounts made at sign-up ----
    /** The last SMS code sent to each phone number (digits only): what the user reads on the phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The fields each user's sign-up sent (email, address, payment_password, ...), by user idx. */
    public final Map<Integer, Map<String, String>> accounts = new LinkedHashMap<>();
    /** The start-up popups the operator publishes (SmartBannerModel's JSON fields). */
    public final List<Map<String, Object>> popups = new ArrayList<>();
    /** Phone checks the sign-up reported (check/sign_up/cert/log): the fields as sent. */
    public final List<Map<String, String>> phoneAuthLogs = new ArrayList<>();
    /** The ads the operator publishes (AdsInfo's JSON fields; expose_zone is the AdsZoneType value). */
    public final List<Map<String, Object>> ads = new ArrayList<>();
    /** Ad exposures and clicks (ads/record/...): kind "exposed" or "click", adcidx, zone and the user's idx. */
    public final List<Map<String, Object>> adRecords = new ArrayList<>();
    /** Contracts (State.contracts idx) a manager recommended to each sitter, by sitter idx; dropped once shown. */
    public final Map<Integer, List<Integer>> recommendedContracts = new LinkedHashMap<>();
    /** Images the chat rooms uploaded (chat/store), by file name, and the chat logs (chat/log) as sent, with the user's idx. */
    public final List<String> chatImages = new ArrayList<>();
    /** The files users uploaded, by the path under the API version where they are served (chat/image/<name>, …). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final List<Map<String, String>> chatLogs = new ArrayList<>();
    /** The FAQ the operator publishes (QuestionModel's JSON fields: question, answer, type = the user type it is for). */
    public final List<Map<String, Object>> faqs = new ArrayList<>();

    /** The push categories a user may switch off (PushCategory's JSON fields idx, name, identifier). */
    public final List<Map<String, Object>> pushCategories = new ArrayList<>(List.of(
            Map.of("idx", 1, "name", "신청서 알림", "identifier", "CONTRACT"),
            Map.of("idx", 2, "name", "이벤트 및 혜택 알림", "identifier", "EVENT"),
            Map.of("idx", 3, "name", "만보기 알림", "identifier", "PEDOMETER")));
    /** The category idxs each user denied, with when (push/category), by user idx. */
    public final Map<Integer, Map<Integer, String>> deniedPushCategories = new LinkedHashMap<>();
    /** The pushes sent to each user, oldest first (the push list's JSON fields: idx, alert, data, created_date), by user idx. */
    public final Map<Integer, List<Map<String, Object>>> sentPushes = new LinkedHashMap<>();

    // ---- parents write_contract (WriteContractEndpoints): babies, addresses, products, posted contracts ----
    public final WriteContractEndpoints.Data writeContract = new WriteContractEndpoints.Data();

    // --- Housekeeping part (parents housekeeping requests, Seoul cleaning vouchers, foreign-sitter pre-application)
    public final HousekeepingEndpoints.House house = new HousekeepingEndpoints.House();

    // ---- Parents contract lifecycle (ContractLifecycleEndpoints) ----
    /** Contracts as the app reads them (ContractInfoModel's JSON fields), by idx. */
    public final Map<Integer, Map<String, Object>> contracts = new LinkedHashMap<>();
    /** Sitters' applications (AppliedSitterInfoModel's JSON fields), by contract idx. */
    public final Map<Integer, List<Map<String, Object>>> applicants = new LinkedHashMap<>();
    /** Payment cards each user registered (PaymentCardModel's JSON fields), by user idx. */
    public final Map<Integer, List<Map<String, Object>>> paymentCards = new LinkedHashMap<>();
    /** Set only by a test: the payment company approves the parent's payments. */
    public boolean paymentApproved;
    private int nextContractIdx = 1;

    /** A contract the parent posted, with the fields given (e.g. "pay_per_month" makes it a long one). */
    public synchronized Map<String, Object> addContract(User parent, Map<String, ?> fields) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("idx", nextContractIdx++);
        c.put("pidx", parent.idx);
        c.put("status", 0);
        c.put("start_date", "2030-03-04 09:00:00");
        c.put("end_date", "2030-03-04 18:00:00");
        c.putAll(fields);
        contracts.put((Integer) c.get("idx"), c);
        return c;
    }

    /** A sitter's application to a contract, as the sitter's apply leaves it (apply_status 0: not yet seen). */
    public synchronized Map<String, Object> addApplicant(Map<String, Object> contract, User sitter) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("idx", sitter.idx);
        a.put("name", sitter.name);
        a.put("email", "sitter" + sitter.idx + "@example.com");
        a.put("cscidx", 100 + sitter.idx);
        a.put("apply_status", 0);
        a.put("check_available_expire_date", "2099-12-31 23:59:59");
        a.put("nationality", 1);
        for (String k : new String[]{"possible_location", "selected_hash_list", "career", "possible_age", "possible_activity"})
            a.put(k, new ArrayList<>());
        applicants.computeIfAbsent((Integer) contract.get("idx"), k -> new ArrayList<>()).add(a);
        contract.put("applied_sitter_count", applicants.get(contract.get("idx")).size());
        return a;
    }

    /** A card the user registered, as the card registration leaves it. */
    public synchronized Map<String, Object> addPaymentCard(User u, String name) {
        List<Map<String, Object>> cards = paymentCards.computeIfAbsent(u.idx, k -> new ArrayList<>());
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("customer_uid", "card-" + u.idx + "-" + (cards.size() + 1));
        card.put("name", name);
        card.put("number", "1234********5678");
        card.put("nick_name", "");
        card.put("ts", "");
        cards.add(card);
        return card;
    }

    /** Extra (type 1) or shortened (type 0) working time the matched sitter asked for, by contract idx. */
    public final Map<Integer, List<Map<String, Object>>> diffTimes = new LinkedHashMap<>();
    private int nextDiffIdx = 1;

    /** A sitter's extra-time request on a contract, as the sitter's request leaves it (status 0: not yet answered). */
    public synchronized Map<String, Object> addDiffTime(int contractIdx, String startDate, String endDate, int type) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("idx", nextDiffIdx++);
        d.put("clidx", contractIdx);
        d.put("start_date", startDate);
        d.put("end_date", endDate);
        d.put("type", type);
        d.put("memo", "");
        d.put("status", 0);
        d.put("register_date", startDate);
        diffTimes.computeIfAbsent(contractIdx, k -> new ArrayList<>()).add(d);
        return d;
    }

    /** The sitter's clock-in (event 1) and clock-out (event 2) records, by contract idx. */
    public final Map<Integer, List<Map<String, Object>>> commuteRecords = new LinkedHashMap<>();

    /** A record as the sitter's clocking leaves it: status 0 confirmed by place, 1 a requested time awaiting the parent. */
    public synchronized Map<String, Object> addCommuteRecord(int contractIdx, int eventType, String eventDatetime, int status) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("idx", nextDiffIdx++);
        r.put("status", status);
        r.put("event_type", eventType);
        r.put("event_datetime", eventDatetime);
        r.put("confirmed_at", status == 0 ? eventDatetime : null);
        r.put("recording_day_idx", null);
        commuteRecords.computeIfAbsent(contractIdx, k -> new ArrayList<>()).add(r);
        return r;
    }

    /** The cancellation terms the parent agrees to before paying, by product type (1 childcare, 2 cleaning, 3 both, 4 foreign housekeeper). */
    public final Map<Integer, String> penaltyNotices = new LinkedHashMap<>(Map.of(
            1, "돌봄 시작 24시간 이내에 취소하면 돌봄 비용의 50%가 취소 수수료로 부과돼요.",
            2, "청소 시작 48시간 이내에 취소하면 청소 비용의 30%가 취소 수수료로 부과돼요.",
            3, "돌봄 시작 24시간 이내에 취소하면 돌봄과 가사 비용의 50%가 취소 수수료로 부과돼요.",
            4, "서비스 시작 72시간 이내에 취소하면 이용료의 30%가 취소 수수료로 부과돼요."));

    /** Public holidays (HolidayInfo's JSON fields): a "MM-dd" date comes every year, a "yyyy-MM-dd" one (a lunar holiday) in its year. */
    public final List<Map<String, Object>> holidays = new ArrayList<>();
    {
        String[][] fixed = {{"01-01", "신정"}, {"03-01", "삼일절"}, {"05-05", "어린이날"}, {"06-06", "현충일"},
                {"08-15", "광복절"}, {"10-03", "개천절"}, {"10-09", "한글날"}, {"12-25", "기독탄신일"}};
        for (String[] h : fixed) holidays.add(new LinkedHashMap<>(Map.of("is_holiday", 1, "date", h[0], "dateName", h[1])));
    }

    // ---- parents home and content (ParentsHomeEndpoints): home content, shop, baby records, night letters ----
    public final ParentsHomeEndpoints.Data parentsHome = new ParentsHomeEndpoints.Data();

}
