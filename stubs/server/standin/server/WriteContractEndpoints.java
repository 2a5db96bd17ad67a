// Part of the stand-in API server (see StandInServer): the endpoints of the app's WriteContract part
// (parents writing childcare requests: the steps' look-ups, the expected pay, the emergency fee, the upload
// into State.contracts and the modifications of a posted request).
package standin.server;

import static standin.server.StandInServer.map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WriteContractEndpoints implements Endpoints {

    /** What the server keeps for this part (State.writeContract). */
    public static final class Data {
        /** Each parent's babies (parents/baby/list) and stored address (parents/info), by user idx. */
        public final Map<Integer, List<Map<String, Object>>> babies = new LinkedHashMap<>();
        public final Map<Integer, Map<String, Object>> addresses = new LinkedHashMap<>();
        /** Addresses the geocoder knows: address -> {latitude, longitude}. */
        public final Map<String, double[]> geocodes = new LinkedHashMap<>();
        /** Request types the service offers (contract/lornera/category). */
        public final List<Map<String, Object>> categories = new ArrayList<>();
        /** The childcare products and their hourly rates. */
        public final List<Map<String, Object>> products = new ArrayList<>();
        /** KB small-business users (activation status answers 0 only for these). */
        public final List<Integer> kbUsers = new ArrayList<>();
        /** Each KB user's monthly vouchers (kb-small-business/parents/my/info), by user idx. */
        public final Map<Integer, List<Map<String, Object>>> kbTickets = new LinkedHashMap<>();
        /** Each KB user's applicant status, by user idx: 0 (the default) may write, any other is not eligible. */
        public final Map<Integer, Integer> kbStatuses = new LinkedHashMap<>();
        /** Seoul childcare 2024 applicants' monthly vouchers (seoul-childcare/parents/my/info), by user idx. */
        public final Map<Integer, List<Map<String, Object>>> seoulTickets = new LinkedHashMap<>();
        /** The Seoul childcare notices, by user type: 0 for the parent writing a request, 1 for the sitter reading one. */
        public final Map<Integer, List<Map<String, Object>>> seoulNotices = new LinkedHashMap<>(Map.of(
                0, List.of(map("idx", 1, "content", "서울형 아이돌봄비는 월 최소 이용시간을 채워야 지원됩니다.")),
                1, List.of(map("idx", 2, "content", "서울형 아이돌봄은 돌봄 기록을 매일 남겨야 지원됩니다."))));
        /** What each product's sitter does and doesn't do ({possible_work, impossible_work}), by product idx. */
        public final Map<Integer, Map<String, Object>> possibleWorks = new LinkedHashMap<>();
        /** The working boundaries a request may take on, by "product idx/set" (set 1 one-day and short requests, 2 the others). */
        public final Map<String, List<Map<String, Object>>> workingBoundaries = new LinkedHashMap<>();
        /** The partners in care a request may name (contract/sub_care_partner/list). */
        public final List<Map<String, Object>> carePartners = new ArrayList<>(List.of(map("idx", 1, "partner_category_name", "조부모")));
        /** Emergency fees paid before an emergency request is posted, by epidx. */
        public final Map<Integer, Map<String, Object>> emergencyFees = new LinkedHashMap<>();
        /** The product a Seoul foreign domestic-helper contract is written for (not in the childcare list). */
        public final Map<String, Object> foreignerGasaProduct = new LinkedHashMap<>();
        private int nextIdx = 1001;
        private int nextBabyIdx = 1;

        Data() {
            addCategory(1, "일회 돌봄", "하루만 필요할 때");
            addCategory(2, "정기 돌봄", "한 달 이상 꾸준히");
            addCategory(3, "입주 돌봄", "함께 지내며 돌봄");
            addCategory(4, "단기 돌봄", "며칠만 필요할 때");
            addProduct(1, "일반 돌봄", 12000, 1, 2, 1);
            addProduct(2, "놀이 돌봄", 15000, 1, 3, 1);
            addProduct(3, "외국인 가사관리사", 13000, 1, 3, 4); // ProductType.FOREIGNER_GASA
            foreignerGasaProduct.putAll(products.remove(2));
            possibleWorks.put(1, map("possible_work", List.of(work(1, "식사 챙기기"), work(2, "놀이")), "impossible_work", List.of(work(9, "집안일"))));
            possibleWorks.put(2, map("possible_work", List.of(work(2, "놀이"), work(3, "책 읽기")), "impossible_work", List.of(work(1, "식사 챙기기"), work(9, "집안일"))));
            possibleWorks.put(3, map("possible_work", List.of(work(9, "집안일"), work(1, "식사 챙기기")), "impossible_work", List.of(work(4, "등하원"))));
            workingBoundaries.put("1/1", List.of(work(1, "식사 챙기기"), work(2, "놀이")));
            workingBoundaries.put("1/2", List.of(work(1, "식사 챙기기"), work(2, "놀이"), work(4, "등하원")));
            workingBoundaries.put("2/1", List.of(work(2, "놀이"), work(3, "책 읽기")));
            workingBoundaries.put("2/2", List.of(work(2, "놀이"), work(3, "책 읽기"), work(4, "등하원")));
        }

        private void addCategory(int type, String name, String description) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("idx", type);
            c.put("category_name", name);
            c.put("category_description", description);
            c.put("type", type);
            c.put("is_showing", 1);
            c.put("sec", type);
            categories.add(c);
        }

        private void addProduct(int idx, String name, int price, int min, int max, int type) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("idx", idx);
            p.put("type", type);
            p.put("price", price);
            p.put("price_for_subsidy", price);
            p.put("product_name", name);
            p.put("product_description", name + " 서비스");
            p.put("max_care_baby_number", max);
            p.put("min_care_baby_number", min);
            products.add(p);
        }

        public synchronized Map<String, Object> addBaby(State.User parent, String name, String birthDate) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("idx", String.valueOf(nextBabyIdx++));
            b.put("pidx", String.valueOf(parent.idx));
            b.put("name", name);
            b.put("birth_date", birthDate);
            b.put("sex", 1);
            b.put("precaution", "");
            b.put("age", 3);
            babies.computeIfAbsent(parent.idx, k -> new ArrayList<>()).add(b);
            return b;
        }

        /** Stores the parent's home address, which the geocoder then knows at the given place. */
        public synchronized void setAddress(State.User parent, String address, String detail, double lat, double lng) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("address", address);
            a.put("address_eng", address + " (en)");
            a.put("detail_address", detail);
            a.put("address_depth_1", address.split(" ")[0]);
            a.put("address_depth_2", address.split(" ").length > 1 ? address.split(" ")[1] : "");
            a.put("address_depth_3", "");
            addresses.put(parent.idx, a);
            geocodes.put(address, new double[]{lat, lng});
        }

        /** Makes [parent] a KB small-business user with a voucher of [amount] for the month of [month]. */
        public synchronized Map<String, Object> addKbTicket(State.User parent, LocalDate month, int amount) {
            if (!kbUsers.contains(parent.idx)) kbUsers.add(parent.idx);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("idx", nextIdx++);
            t.put("amount", amount);
            t.put("lornera_hours", 0);
            t.put("valid_at", month.withDayOfMonth(1).toString());
            t.put("available_contract_start_at", month.withDayOfMonth(1) + " 00:00:00");
            t.put("available_contract_end_at", month.withDayOfMonth(month.lengthOfMonth()) + " 23:59:59");
            t.put("expired_at", month.withDayOfMonth(month.lengthOfMonth()) + " 23:59:59");
            t.put("total_used_hours", 0);
            t.put("total_used_amount", 0);
            t.put("total_canceled_hours", 0);
            t.put("remaining_hours", 0);
            t.put("remaining_amount", amount);
            kbTickets.computeIfAbsent(parent.idx, k -> new ArrayList<>()).add(t);
            return t;
        }

        /** Makes [parent] a Seoul childcare applicant with a voucher of [amount] and [hours] for the month of [month]. */
        public synchronized Map<String, Object> addSeoulTicket(State.User parent, LocalDate month, int amount, int hours) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("idx", nextIdx++);
            t.put("amount", amount);
            t.put("lornera_hours", hours);
            t.put("num_babies", 1);
            t.put("valid_at", month.withDayOfMonth(1).toString());
            t.put("expired_at", month.withDayOfMonth(month.lengthOfMonth()) + " 23:59:59");
            t.put("total_used_hours", 0);
            t.put("total_used_amount", 0);
            t.put("total_canceled_hours", 0);
            t.put("remaining_hours", hours);
            t.put("remaining_amount", amount);
            t.put("status", "ACTIVE");
            seoulTickets.computeIfAbsent(parent.idx, k -> new ArrayList<>()).add(t);
            return t;
        }

        /** The babies a programme covers: the parent's own, in the form both programmes answer. */
        synchronized List<Map<String, Object>> coveredBabies(State.User u) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : babies.getOrDefault(u.idx, List.of()))
                list.add(Map.of("name", b.get("name"), "birthdate", b.get("birth_date"), "sex", b.get("sex")));
            return list;
        }

        synchronized Map<String, Object> product(int idx) {
            for (Map<String, Object> p : products) if (p.get("idx").equals(idx)) return p;
            return foreignerGasaProduct.get("idx").equals(idx) ? foreignerGasaProduct : null;
        }

        /** The items of [from] whose idx is in a comma-separated list. */
        static List<Map<String, Object>> chosen(List<Map<String, Object>> from, String idxs) {
            List<String> wanted = Arrays.asList(String.valueOf(idxs).split(","));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : from) if (wanted.contains(String.valueOf(item.get("idx")))) found.add(item);
            return found;
        }

        /** Babies, product (its hourly pay, and the monthly one of a long request) and working boundaries, as a request keeps them. */
        synchronized void setBabiesAndProduct(State.User parent, Map<String, Object> c, Map<String, Object> sent) {
            int productIdx = number(String.valueOf(sent.get("product_idx")));
            Object type = c.getOrDefault("type", 0);
            int set = type.equals(0) || type.equals(3) ? 1 : 2;
            c.put("babies", chosen(babies.getOrDefault(parent.idx, List.of()), String.valueOf(sent.get("bidxs"))));
            if (product(productIdx) != null) c.put("product_info", List.of(product(productIdx)));
            c.put("pay_per_hour", number(String.valueOf(sent.get("pay_per_hour"))));
            if (c.containsKey("pay_per_month")) c.put("pay_per_month", number(String.valueOf(sent.get("pay_per_month"))));
            c.put("working_boundary_info", chosen(workingBoundaries.getOrDefault(productIdx + "/" + set, List.of()),
                    String.valueOf(sent.get("working_boundary_categories"))));
        }

        /** The partners in care, CCTV, pets and the parent's words, as a request keeps them. */
        synchronized void setCaution(Map<String, Object> c, Map<String, Object> sent) {
            c.put("sub_partner", chosen(carePartners, String.valueOf(sent.get("sub_care_partner_idxs"))));
            c.put("is_cctv_installed", number(String.valueOf(sent.get("is_cctv_installed"))));
            c.put("is_pet_inhouse", number(String.valueOf(sent.get("is_pet_inhouse"))));
            c.put("description", sent.get("description"));
        }

        synchronized Map<String, Object> payEmergencyFee(State.User parent, String customerUid, String date) {
            Map<String, Object> fee = map("epidx", nextIdx++, "pidx", parent.idx, "customer_uid", customerUid, "date", date);
            emergencyFees.put((Integer) fee.get("epidx"), fee);
            return fee;
        }
    }

    private static final Gson GSON = new Gson();
    /** Reads JSON into plain maps, lists and values, whole numbers as Integer (as State keeps them). */
    private static final Gson PLAIN = new GsonBuilder().setObjectToNumberStrategy(in -> {
        String n = in.nextString();
        return n.matches("-?\\d{1,9}") ? (Number) Integer.valueOf(n) : (Number) Double.valueOf(n);
    }).create();
    /** A JSON value as State keeps it: plain maps, lists and values (null for none). */
    static Object plain(com.google.gson.JsonElement e) {
        return PLAIN.fromJson(e, Object.class);
    }

    private static final String[] ADDRESS = {"address", "address_eng", "detail_address", "address_depth_1", "address_depth_2",
            "address_depth_3", "latitude", "longitude"};

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Data data = state.writeContract;

        // Which requests the parent may write.
        s.on("GET", "kb-small-business/parents/my/activation-status", req -> {
            State.User u = req.user(state);
            return u != null && data.kbUsers.contains(u.idx) ? StandInServer.ok(null) : StandInServer.fail(1, null);
        });
        s.on("GET", "contract/lornera/category", req ->
                StandInServer.ok(Map.of("lornera_category", data.categories)));
        // KB small-business users: their vouchers (and their sum), the babies the programme covers,
        // and the request types it pays for (no in-house).
        s.on("GET", "kb-small-business/parents/my/info", req -> {
            State.User u = req.user(state);
            if (u == null || !data.kbUsers.contains(u.idx)) return StandInServer.fail(1, null);
            List<Map<String, Object>> tickets = data.kbTickets.getOrDefault(u.idx, List.of());
            int amount = 0, used = 0;
            for (Map<String, Object> t : tickets) {
                amount += (Integer) t.get("amount");
                used += (Integer) t.get("total_used_amount");
            }
            Map<String, Object> bundle = new LinkedHashMap<>();
            bundle.put("amount", amount);
            bundle.put("total_used_amount", used);
            bundle.put("remaining_amount", amount - used);
            bundle.put("available_start_at", tickets.isEmpty() ? "" : tickets.get(0).get("valid_at"));
            bundle.put("available_end_at", tickets.isEmpty() ? "" : tickets.get(tickets.size() - 1).get("valid_at"));
            return StandInServer.ok(Map.of("applicant_info", Map.of("name", u.name, "status", data.kbStatuses.getOrDefault(u.idx, 0)), "tickets", tickets, "bundle", bundle));
        });
        s.on("GET", "kb-small-business/parents/my/babies/available", req -> {
            State.User u = req.user(state);
            if (u == null || !data.kbUsers.contains(u.idx)) return StandInServer.fail(1, null);
            return StandInServer.ok(data.coveredBabies(u));
        });
        // Seoul childcare 2024 applicants: their vouchers, the notices, the covered babies; no in-house either.
        s.on("GET", "seoul-childcare/parents/my/info", req -> {
            State.User u = req.user(state);
            List<Map<String, Object>> tickets = u == null ? null : data.seoulTickets.get(u.idx);
            if (tickets == null) return StandInServer.ok(null);
            int hours = 0, amount = 0;
            for (Map<String, Object> t : tickets) {
                hours += (Integer) t.get("remaining_hours");
                amount += (Integer) t.get("remaining_amount");
            }
            Map<String, Object> applicant = new LinkedHashMap<>();
            applicant.put("pidx", u.idx);
            applicant.put("name", u.name);
            applicant.put("approval_status", 0);
            applicant.put("district_location_idx", 1);
            applicant.put("district_location_name", "마포구");
            applicant.put("num_applicable_babies", data.babies.getOrDefault(u.idx, List.of()).size());
            applicant.put("available_lornera_hours", hours);
            applicant.put("available_amount", amount);
            applicant.put("num_tickets", tickets.size());
            applicant.put("is_using_daycare", 0);
            return StandInServer.ok(Map.of("applicant_info", applicant, "tickets", Map.of("active", tickets, "expired", List.of())));
        });
        s.on("GET", "seoul-childcare/notices/active/{user_type}", req ->
                StandInServer.ok(data.seoulNotices.getOrDefault(req.intParam("user_type", -1), List.of())));
        s.on("GET", "seoul-childcare/parents/my/babies/available/{contract_date}", req -> {
            State.User u = req.user(state);
            if (u == null || !data.seoulTickets.containsKey(u.idx)) return StandInServer.fail(1, null);
            return StandInServer.ok(data.coveredBabies(u));
        });
        // An approved (status 4) foreign domestic-helper pre-application: the week it asked for, and its product.
        s.on("GET", "seoul-foreigner-gasa/pre-registration/timetable-and-product", req -> {
            State.User u = req.user(state);
            com.google.gson.JsonObject a = u == null ? null : state.house.preApplications.get(u.idx);
            if (a == null || a.get("status").getAsInt() != 4) return StandInServer.fail(1, null);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("timetable", a.get("timetable"));
            info.put("product_info", data.foreignerGasaProduct);
            info.put("start_date", a.has("start_date") ? a.get("start_date").getAsString() : null);
            return StandInServer.ok(info);
        });
        for (String path : new String[]{"contract/lornera/category/kb", "contract/lornera/category/seoul"}) {
            s.on("GET", path, req -> {
                List<Map<String, Object>> offered = new ArrayList<>(data.categories);
                offered.removeIf(c -> c.get("type").equals(3));
                return StandInServer.ok(Map.of("lornera_category", offered));
            });
        }
        s.on("POST", "check/contract/log", req -> StandInServer.ok(null));

        // Where an address lies (ParentsAccountEndpoints' parents/info reads the stored address).
        s.on("GET", "location/lat_long/{address}", req -> {
            double[] at = data.geocodes.get(req.param("address"));
            List<Object> found = new ArrayList<>();
            if (at != null) {
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("address_name", req.param("address"));
                place.put("y", String.valueOf(at[0]));
                place.put("x", String.valueOf(at[1]));
                found.add(place);
            }
            return StandInServer.ok(Map.of("location", found));
        });

        // Babies, products, working boundaries, care partners.
        s.on("GET", "parents/baby/list", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(Map.of("baby_list", data.babies.getOrDefault(u.idx, List.of())));
        });
        s.on("POST", "contract/product/list/v2", req -> StandInServer.ok(Map.of("product_list", data.products)));
        s.on("GET", "contract/product/{idx}/info", req -> {
            Map<String, Object> p = data.product(req.intParam("idx", -1));
            return p == null ? StandInServer.fail(1, null) : StandInServer.ok(p);
        });
        s.on("GET", "contract/working/possible/category/{product_idx}", req -> {
            Map<String, Object> works = data.possibleWorks.get(req.intParam("product_idx", -1));
            return works == null ? StandInServer.fail(1, null) : StandInServer.ok(works);
        });
        s.on("GET", "contract/working_boundary/list/{product_idx}/{contract_type}", req -> {
            List<Map<String, Object>> list = data.workingBoundaries.get(req.param("product_idx") + "/" + req.param("contract_type"));
            return list == null ? StandInServer.fail(1, null) : StandInServer.ok(list);
        });
        s.on("GET", "contract/sub_care_partner/list", req -> StandInServer.ok(Map.of("care_partner_list", data.carePartners)));

        // Expected pay, from the schedule the request carries: a short contract's list of times, an
        // in-house month (the monthly pay less the excepted days' share), or a regular weekly
        // timetable (its hours between the dates, less the excepted days); all at the product's rate.
        s.on("POST", "contract/expected/payment/amount/1", req -> {
            String timetable = req.param("timetable");
            if (timetable != null && timetable.trim().startsWith("[")) {
                double hours = 0;
                for (Map<String, String> t : GSON.<List<Map<String, String>>>fromJson(timetable,
                        new TypeToken<List<Map<String, String>>>() {}.getType())) {
                    hours += hoursBetween(t.get("start_date").substring(11), t.get("end_date").substring(11));
                }
                return StandInServer.ok(pay((int) Math.round(hours * req.intParam("pay_per_hour", 0))));
            }
            if (req.param("pay_per_month") != null) {
                int days = workDays(timetable, req.param("start_date"), req.param("end_date"), null);
                int worked = workDays(timetable, req.param("start_date"), req.param("end_date"), req.param("working_except_days"));
                return StandInServer.ok(pay(days == 0 ? 0 : req.intParam("pay_per_month", 0) * worked / days));
            }
            double hours = regularHours(timetable, req.param("start_date"), req.param("end_date"),
                    req.param("working_except_days"));
            return StandInServer.ok(pay((int) Math.round(hours * req.intParam("pay_per_hour", 0))));
        });
        // One day: the hours between start and end at the hourly rate.
        s.on("POST", "contract/expected/payment/amount/0", req -> {
            String start = req.param("start_date"), end = req.param("end_date");
            if (start == null || end == null) return StandInServer.fail(1, null);
            long minutes = Duration.between(LocalDateTime.parse(start.replace(' ', 'T')), LocalDateTime.parse(end.replace(' ', 'T'))).toMinutes();
            return StandInServer.ok(pay((int) Math.round(minutes / 60.0 * req.intParam("pay_per_hour", 0))));
        });

        // An emergency request's fee, paid before the request is posted: with one of the parent's cards
        // (1 if not) and the parent's payment password (3 if wrong); the card company's answer is the
        // test's to give (2, the card can't pay, unless it approved).
        s.on("POST", "payment/subscribe/emergency_fee", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(-1, null);
            if (state.paymentCards.getOrDefault(u.idx, List.of()).stream()
                    .noneMatch(card -> card.get("customer_uid").equals(req.param("customer_uid")))) return StandInServer.fail(1, null);
            synchronized (state) {
                Map<String, String> account = state.accounts.get(u.idx);
                if (account == null || req.param("payment_password") == null || !req.param("payment_password").equals(account.get("payment_password")))
                    return StandInServer.fail(3, null);
            }
            if (!state.paymentApproved) return StandInServer.fail(2, null);
            return StandInServer.ok(map("epidx", data.payEmergencyFee(u, req.param("customer_uid"), req.param("end_date")).get("epidx")));
        });

        // Uploads: each request goes into State.contracts in the form the contract list and info screens read,
        // under its contract type (0 one day, 1 regular, 2 in-house, 3 short; an emergency is a one-day request).
        upload(s, state, "contract_long/add", 1, "clidx");
        upload(s, state, "contract_long/add/short_time", 3, "clidx");
        upload(s, state, "contract_long/add/inhouse", 2, "clidx");
        upload(s, state, "contract/opened", 0, "cidx");
        upload(s, state, "contract/emergency", 0, "cidx");

        // Modifying a posted request: each PUT changes the request in State.contracts.
        modify(s, state, "contract/modify_address/{cidx}/{contract_type}", "cidx", (req, c) -> {
            for (String k : new String[]{"address", "address_eng", "detail_address"}) c.put(k, req.param(k));
            for (int i = 1; i <= 3; i++) c.put("address_depth_" + i, req.param("depth_" + i));
            c.put("latitude", req.param("lat"));
            c.put("longitude", req.param("long"));
        });
        modify(s, state, "contract/modify_change_time/{cidx}/{contract_type}", "cidx", (req, c) ->
                c.put("contract_possible_change_time_type", req.intParam("possible_change_time_type", 0)));
        modify(s, state, "contract/modify_contract_time/{cidx}", "cidx", (req, c) -> {
            c.put("start_date", req.param("start_date"));
            c.put("end_date", req.param("end_date"));
        });
        modify(s, state, "contract/modify_description_etc/{cidx}/{contract_type}", "cidx", (req, c) -> data.setCaution(c, new LinkedHashMap<>(req.params)));
        modify(s, state, "contract/modify_baby_product/{cidx}/{contract_type}", "cidx", (req, c) ->
                data.setBabiesAndProduct(state.users.get(c.get("pidx")), c, new LinkedHashMap<>(req.params)));
        modify(s, state, "contract_long/modify_sleeproom_meal/{clidx}", "clidx", (req, c) -> {
            c.put("is_inhouse_provide_meal", req.intParam("is_meal_provide", 0));
            c.put("inhouse_provide_sleep_room", req.param("is_sleep_room_provide"));
        });
        // The request then runs from its first time to its last.
        modify(s, state, "contract_long/modify_short_time_timetable/{clidx}", "clidx", (req, c) -> {
            List<Map<String, Object>> times = shortTimes(req.param("timetable"));
            c.put("short_time_table", times);
            times.stream().map(t -> String.valueOf(t.get("start_date"))).min(String::compareTo).ifPresent(d -> c.put("start_date", d));
            times.stream().map(t -> String.valueOf(t.get("end_date"))).max(String::compareTo).ifPresent(d -> c.put("end_date", d));
        });
        // The weekly timetable and the excepted days are kept in the form the info endpoint answers.
        modify(s, state, "contract_long/modify_timetable/{idx}", "idx", (req, c) -> {
            c.put("start_date", req.param("start_date"));
            c.put("end_date", req.param("end_date"));
            setWeek(c, req.param("timetable"), req.param("working_except_days"));
        });
    }

    private static void upload(StandInServer s, State state, String path, int contractType, String idxName) {
        s.on("POST", path, req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            Data data = state.writeContract;
            Map<String, Object> sent = req.body.isEmpty() ? new LinkedHashMap<>(req.params) : PLAIN.fromJson(req.body, new TypeToken<Map<String, Object>>() {}.getType());
            if (data.product(number(String.valueOf(sent.get("product_idx")))) == null) return StandInServer.fail(2, null);
            Map<String, Object> c = map("type", contractType, "start_date", sent.get("start_date"), "end_date", sent.get("end_date"),
                    "contract_possible_change_time_type", number(String.valueOf(sent.get("possible_change_time_type"))),
                    "register_date", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            for (String k : ADDRESS) c.put(k, sent.get(k) == null ? "" : String.valueOf(sent.get(k)));
            if (contractType != 0) c.put("pay_per_month", 0);
            data.setBabiesAndProduct(u, c, sent);
            data.setCaution(c, sent);
            if (contractType == 2) {
                c.put("is_inhouse_provide_meal", number(String.valueOf(sent.get("is_meal_provide"))));
                c.put("inhouse_provide_sleep_room", sent.get("is_sleep_room_provide"));
            }
            if (contractType == 3) c.put("short_time_table", shortTimes(String.valueOf(sent.get("timetable"))));
            if (path.equals("contract/emergency")) {
                c.put("is_emergency", true);
                c.put("epidx", number(String.valueOf(sent.get("epidx"))));
            }
            // A KB small-business or Seoul childcare voucher request carries the ticket it uses.
            for (Map<String, Object> t : data.kbTickets.getOrDefault(u.idx, List.of()))
                if (t.get("idx").equals(number(String.valueOf(sent.get("kb_small_business_ticket_idx"))))) c.put("kb_small_business_ticket", t);
            if (sent.get("is_seoul_childcare") != null) {
                c.put("is_seoul_childcare", number(String.valueOf(sent.get("is_seoul_childcare"))));
                for (Map<String, Object> t : data.seoulTickets.getOrDefault(u.idx, List.of()))
                    if (String.valueOf(c.get("start_date")).startsWith(String.valueOf(t.get("valid_at")).substring(0, 7))) c.put("available_seoul_childcare_ticket", t);
            }
            Map<String, Object> posted = state.addContract(u, c);
            if (contractType == 1 || contractType == 2) setWeek(posted, String.valueOf(sent.get("timetable")), String.valueOf(sent.get("working_except_days")));
            return StandInServer.ok(Map.of(idxName, posted.get("idx")));
        });
    }

    /** A PUT that changes the parent's own request named by the path's [idxName]. */
    private static void modify(StandInServer s, State state, String path, String idxName,
                               java.util.function.BiConsumer<StandInServer.Request, Map<String, Object>> change) {
        s.on("PUT", path, req -> {
            State.User u = req.user(state);
            Map<String, Object> c = state.contracts.get(req.intParam(idxName, -1));
            if (u == null || c == null || !c.get("pidx").equals(u.idx)) return StandInServer.fail(1, null);
            synchronized (state) {
                change.accept(req, c);
            }
            return StandInServer.ok(null);
        });
    }

    /** A weekly timetable {"0".."6" (Sunday 0): [{start_time, end_time}]} and excepted days "yyyy-MM-dd,…", as the info reads them. */
    private static void setWeek(Map<String, Object> c, String timetable, String exceptDays) {
        List<Map<String, Object>> week = new ArrayList<>();
        Map<String, List<Map<String, String>>> days = GSON.fromJson(timetable, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        days.forEach((day, times) -> times.forEach(t -> {
            Map<String, Object> row = new LinkedHashMap<>(t);
            row.put("day_of_week", Integer.parseInt(day));
            week.add(row);
        }));
        List<Map<String, Object>> except = new ArrayList<>();
        for (String d : String.valueOf(exceptDays).split(","))
            if (d.matches("\\d{4}-\\d{2}-\\d{2}")) except.add(map("contract_idx", c.get("idx"), "except_date", d + " 00:00:00"));
        c.put("timetable", week);
        c.put("working_except_days", except);
    }

    /** A short request's list of times [{start_date, end_date}], as the info reads them. */
    private static List<Map<String, Object>> shortTimes(String timetable) {
        List<Map<String, Object>> times = new ArrayList<>();
        for (Map<String, String> t : GSON.<List<Map<String, String>>>fromJson(timetable, new TypeToken<List<Map<String, String>>>() {}.getType()))
            times.add(map("idx", times.size() + 1, "start_date", t.get("start_date"), "end_date", t.get("end_date"), "status", 0));
        return times;
    }

    static Map<String, Object> work(int idx, String name) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("idx", idx);
        w.put("category_name", name);
        return w;
    }

    static Map<String, Object> pay(int amount) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("is_voucher", false);
        p.put("expected_pay_amount", amount);
        p.put("original_pay", amount);
        p.put("original_pay_for_foreign_sitter", 0);
        p.put("sale_amount", 0);
        p.put("sale_amount_for_foreign_sitter", 0);
        return p;
    }

    /** A JSON number the server parsed as text ("3" or "3.0"), or -1. */
    static int number(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Hours of a weekly timetable {"0".."6" (Sunday 0): [{start_time, end_time}]} between two dates. */
    static double regularHours(String timetable, String start, String end, String exceptDays) {
        if (timetable == null || start == null || end == null) return 0;
        Map<String, List<Map<String, String>>> week = GSON.fromJson(timetable,
                new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        List<String> except = exceptDays == null ? List.of() : Arrays.asList(exceptDays.split(","));
        double hours = 0;
        for (LocalDate d = LocalDate.parse(start.substring(0, 10)); !d.isAfter(LocalDate.parse(end.substring(0, 10))); d = d.plusDays(1)) {
            List<Map<String, String>> times = week.get(String.valueOf(d.getDayOfWeek().getValue() % 7));
            if (times == null || except.contains(d.toString())) continue;
            for (Map<String, String> t : times) hours += hoursBetween(t.get("start_time"), t.get("end_time"));
        }
        return hours;
    }

    /** Days between two dates whose weekday the timetable holds, less the excepted ones. */
    static int workDays(String timetable, String start, String end, String exceptDays) {
        if (timetable == null || start == null || end == null) return 0;
        Map<String, Object> week = GSON.fromJson(timetable, new TypeToken<Map<String, Object>>() {}.getType());
        List<String> except = exceptDays == null ? List.of() : Arrays.asList(exceptDays.split(","));
        int days = 0;
        for (LocalDate d = LocalDate.parse(start.substring(0, 10)); !d.isAfter(LocalDate.parse(end.substring(0, 10))); d = d.plusDays(1)) {
            if (week.containsKey(String.valueOf(d.getDayOfWeek().getValue() % 7)) && !except.contains(d.toString())) days++;
        }
        return days;
    }

    static double hoursBetween(String from, String to) {
        long minutes = Duration.between(LocalTime.parse(from), LocalTime.parse(to)).toMinutes();
        if (minutes < 0) minutes += 24 * 60;
        return minutes / 60.0;
    }
}
