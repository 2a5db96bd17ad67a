// Part of the stand-in API server (see StandInServer): the endpoints of the app's WriteContract part
// (parents writing childcare requests: the steps' look-ups, the expected pay, the upload).
package standin.server;

import com.google.gson.Gson;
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
        /** Posted contracts: the fields the app sent, plus idx, pidx, contract_type and status. */
        public final List<Map<String, Object>> contracts = new ArrayList<>();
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
        /** Seoul childcare 2024 applicants' monthly vouchers (seoul-childcare/parents/my/info), by user idx. */
        public final Map<Integer, List<Map<String, Object>>> seoulTickets = new LinkedHashMap<>();
        /** The notices a Seoul applicant agrees to before writing a request. */
        public final List<Map<String, Object>> seoulNotices = new ArrayList<>(List.of(
                Map.of("idx", 1, "content", "서울형 아이돌봄비는 월 최소 이용시간을 채워야 지원됩니다.")));
        /** The product a Seoul foreign domestic-helper contract is written for (not in the childcare list). */
        public final Map<String, Object> foreignerGasaProduct = new LinkedHashMap<>();
        private int nextIdx = 1001;
        private int nextBabyIdx = 1;

        Data() {
            addCategory(1, "일회 돌봄", "하루만 필요할 때");
            addCategory(2, "정기 돌봄", "한 달 이상 꾸준히");
            addCategory(3, "입주 돌봄", "함께 지내며 돌봄");
            addCategory(4, "단기 돌봄", "며칠만 필요할 때");
            addProduct(1, "일반 돌봄", 12000, 1, 2);
            addProduct(2, "놀이 돌봄", 15000, 1, 3);
            addProduct(3, "외국인 가사관리사", 13000, 1, 3);
            foreignerGasaProduct.putAll(products.remove(2));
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

        private void addProduct(int idx, String name, int price, int min, int max) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("idx", idx);
            p.put("type", 1);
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

        public synchronized Map<String, Object> contract(int idx) {
            for (Map<String, Object> c : contracts) if (c.get("idx").equals(idx)) return c;
            return null;
        }

        synchronized Map<String, Object> product(int idx) {
            for (Map<String, Object> p : products) if (p.get("idx").equals(idx)) return p;
            return foreignerGasaProduct.get("idx").equals(idx) ? foreignerGasaProduct : null;
        }

        synchronized int store(State.User parent, int contractType, Map<String, String> fields) {
            Map<String, Object> c = new LinkedHashMap<>(fields);
            int idx = nextIdx++;
            c.put("idx", idx);
            c.put("pidx", parent.idx);
            c.put("contract_type", contractType);
            c.put("status", 0);
            contracts.add(c);
            return idx;
        }
    }

    private static final Gson GSON = new Gson();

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
            return StandInServer.ok(Map.of("applicant_info", Map.of("name", u.name, "status", 0), "tickets", tickets, "bundle", bundle));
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
        s.on("GET", "seoul-childcare/notices/active/{user_type}", req -> StandInServer.ok(data.seoulNotices));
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
            if (data.product(req.intParam("product_idx", -1)) == null) return StandInServer.fail(1, null);
            return StandInServer.ok(Map.of(
                    "possible_work", List.of(work(1, "식사 챙기기"), work(2, "놀이")),
                    "impossible_work", List.of(work(9, "집안일"))));
        });
        s.on("GET", "contract/working_boundary/list/{product_idx}/{contract_type}", req -> {
            if (data.product(req.intParam("product_idx", -1)) == null) return StandInServer.fail(1, null);
            return StandInServer.ok(List.of(work(1, "식사 챙기기"), work(2, "놀이")));
        });
        s.on("GET", "contract/sub_care_partner/list", req -> {
            Map<String, Object> grandma = new LinkedHashMap<>();
            grandma.put("idx", 1);
            grandma.put("partner_category_name", "조부모");
            return StandInServer.ok(Map.of("care_partner_list", List.of(grandma)));
        });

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

        // Uploads: each contract is stored as the app sent it, under its contract type
        // (0 one day, 1 regular, 2 in-house, 3 short; an emergency is a one-day contract).
        upload(s, state, "contract_long/add", 1, "clidx");
        upload(s, state, "contract_long/add/short_time", 3, "clidx");
        upload(s, state, "contract_long/add/inhouse", 2, "clidx");
        upload(s, state, "contract/opened", 0, "cidx");
        upload(s, state, "contract/emergency", 0, "cidx");
        // Modifying a posted long contract's schedule (the contract the info screens show, State.contracts):
        // the weekly timetable and the excepted days are kept in the form the info endpoint answers.
        s.on("PUT", "contract_long/modify_timetable/{idx}", req -> {
            State.User u = req.user(state);
            Map<String, Object> c = state.contracts.get(req.intParam("idx", -1));
            if (u == null || c == null || !c.get("pidx").equals(u.idx)) return StandInServer.fail(1, null);
            List<Map<String, Object>> timetable = new ArrayList<>();
            Map<String, List<Map<String, String>>> week = GSON.fromJson(req.param("timetable"),
                    new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
            week.forEach((day, times) -> times.forEach(t -> {
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.put("day_of_week", Integer.parseInt(day));
                timetable.add(row);
            }));
            List<Map<String, Object>> except = new ArrayList<>();
            for (String d : req.param("working_except_days").split(",")) {
                if (!d.isEmpty()) except.add(Map.of("contract_idx", c.get("idx"), "except_date", d + " 00:00:00"));
            }
            c.put("start_date", req.param("start_date"));
            c.put("end_date", req.param("end_date"));
            c.put("timetable", timetable);
            c.put("working_except_days", except);
            return StandInServer.ok(null);
        });
    }

    private static void upload(StandInServer s, State state, String path, int contractType, String idxName) {
        s.on("POST", path, req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            if (state.writeContract.product(number(req.param("product_idx"))) == null) return StandInServer.fail(2, null);
            Map<String, String> fields = new LinkedHashMap<>(req.params);
            if (path.equals("contract/emergency")) fields.put("is_emergency", "1");
            return StandInServer.ok(Map.of(idxName, state.writeContract.store(u, contractType, fields)));
        });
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
