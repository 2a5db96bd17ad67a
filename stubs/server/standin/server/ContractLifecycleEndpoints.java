// Part of the stand-in API server (see StandInServer): the endpoints of the app's ContractLifecycle part
// (a parent's contracts: lists, info, applicants, payment, cancel, extension, extra time, check-in records).
package standin.server;

import static standin.server.StandInServer.map;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContractLifecycleEndpoints implements Endpoints {

    private static final int PAGE = 10;

    /** The user's contract with that idx, or null (someone else's or unknown). */
    private static Map<String, Object> ownContract(State state, StandInServer.Request req, String param) {
        State.User u = req.user(state);
        Map<String, Object> c = state.contracts.get(req.intParam(param, -1));
        return u == null || c == null || !c.get("pidx").equals(u.idx) ? null : c;
    }

    /** One page of the user's contracts, matched (status > 0) or still open (status 0); cancelled ones are < 0. */
    private static List<Map<String, Object>> page(State state, StandInServer.Request req, boolean matched) {
        State.User u = req.user(state);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : state.contracts.values())
            if (u != null && c.get("pidx").equals(u.idx) && (matched ? (Integer) c.get("status") > 0 : c.get("status").equals(0))) all.add(c);
        int from = Math.min(all.size(), (req.intParam("page", 1) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static Map<String, Object> applicant(State state, Map<String, Object> contract, int cscidx) {
        if (contract == null) return null;
        for (Map<String, Object> a : state.applicants.getOrDefault(contract.get("idx"), new ArrayList<>()))
            if (a.get("cscidx").equals(cscidx)) return a;
        return null;
    }


    /** Takes [amount] (a number, or absent for none) from the ticket's remaining amount; false if it isn't there to take. */
    @SuppressWarnings("unchecked")
    private static boolean useVoucher(Object ticket, String amount) {
        long use = amount(amount);
        if (use == 0) return true;
        if (!(ticket instanceof Map)) return false;
        Map<String, Object> t = (Map<String, Object>) ticket;
        long left = ((Number) t.get("remaining_amount")).longValue();
        if (use > left) return false;
        t.put("remaining_amount", left - use);
        return true;
    }

    private static java.time.LocalDateTime dateTime(Object date) {
        return java.time.LocalDateTime.parse(date.toString().replace(' ', 'T'));
    }

    /** A long contract's working hours: its timetable (day_of_week 0 Sunday … 6) over its dates, less its days off; a short one's times. */
    private static double workingHours(Map<String, Object> contract) {
        if (contract.get("timetable") == null) {
            double hours = 0;
            for (Object o : (List<?>) contract.get("short_time_table")) {
                long minutes = java.time.Duration.between(dateTime(((Map<?, ?>) o).get("start_date")), dateTime(((Map<?, ?>) o).get("end_date"))).toMinutes();
                hours += (minutes < 0 ? minutes + 24 * 60 : minutes) / 60.0;
            }
            return hours;
        }
        List<String> off = daysOff(contract);
        double hours = 0;
        java.time.LocalDate end = dateTime(contract.get("end_date")).toLocalDate();
        for (java.time.LocalDate day = dateTime(contract.get("start_date")).toLocalDate(); !day.isAfter(end); day = day.plusDays(1)) {
            if (off.contains(day.toString())) continue;
            for (Object o : (List<?>) contract.get("timetable")) {
                Map<?, ?> t = (Map<?, ?>) o;
                if ((int) Double.parseDouble(t.get("day_of_week").toString()) != day.getDayOfWeek().getValue() % 7) continue;
                long minutes = java.time.Duration.between(java.time.LocalTime.parse(t.get("start_time").toString()),
                        java.time.LocalTime.parse(t.get("end_time").toString())).toMinutes();
                hours += (minutes < 0 ? minutes + 24 * 60 : minutes) / 60.0;
            }
        }
        return hours;
    }

    /** A long contract's days off (yyyy-MM-dd). */
    private static List<String> daysOff(Map<String, Object> contract) {
        List<String> off = new ArrayList<>();
        for (Object d : (List<?>) contract.getOrDefault("working_except_days", new ArrayList<>()))
            off.add(((Map<?, ?>) d).get("except_date").toString().substring(0, 10));
        return off;
    }

    /** What a long contract costs, as the request's upload worked it out (contract/expected/payment/amount/1): the
     *  monthly pay less the days off's share of its working days (in-house), or its working hours at the hourly pay. */
    private static int totalCost(Map<String, Object> contract, double hours) {
        int perMonth = ((Number) contract.getOrDefault("pay_per_month", 0)).intValue();
        if (perMonth <= 0) return (int) Math.round(hours * ((Number) contract.getOrDefault("pay_per_hour", 0)).intValue());
        Map<String, Object> week = new LinkedHashMap<>();
        for (Object t : (List<?>) contract.get("timetable"))
            week.put(String.valueOf((int) Double.parseDouble(((Map<?, ?>) t).get("day_of_week").toString())), t);
        String timetable = new com.google.gson.Gson().toJson(week), start = contract.get("start_date").toString(), end = contract.get("end_date").toString();
        int days = WriteContractEndpoints.workDays(timetable, start, end, null);
        return days == 0 ? 0 : perMonth * WriteContractEndpoints.workDays(timetable, start, end, String.join(",", daysOff(contract))) / days;
    }

    /** A paid amount as the form sends it: absent or empty for none. */
    private static long amount(String value) {
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The holidays of the years from [from] to [to], each with its full date. */
    private static List<Map<String, Object>> holidays(State state, int from, int to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int year = from; year <= to; year++)
            for (Map<String, Object> h : state.holidays) {
                String date = h.get("date").toString().length() == 5 ? year + "-" + h.get("date") : h.get("date").toString();
                if (!date.startsWith(year + "-")) continue;
                Map<String, Object> day = new LinkedHashMap<>(h);
                day.put("date", date);
                out.add(day);
            }
        return out;
    }


    @Override
    public void register(StandInServer s) {
        State state = s.state;

        // Contracts still looking for a sitter, and matched ones with today's / reserved counts.
        s.on("GET", "contract/parents/processing/short_long/list/{page}", req -> StandInServer.ok(page(state, req, false)));
        s.on("GET", "contract/parents/complete/short_long/list/{page}", req -> {
            List<Map<String, Object>> list = page(state, req, true);
            int today = 0;
            for (Map<String, Object> c : list) if (Boolean.TRUE.equals(c.get("is_working_today"))) today++;
            return StandInServer.ok(map("total_count", list.size(), "today_count", today,
                    "reserved_count", list.size() - today, "contracts", list));
        });

        // One contract: one-day ones under "info", long ones under "days"; another part's contract is left to its routes.
        s.on("GET", "contract/info/{cidx}", req -> {
            Map<String, Object> c = ownContract(state, req, "cidx");
            return c == null ? null : StandInServer.ok(map("info", c));
        });
        s.on("GET", "contract_long/info/{clidx}", req -> {
            Map<String, Object> c = ownContract(state, req, "clidx");
            if (c == null) return null;
            Map<String, Object> days = new LinkedHashMap<>(c);
            if (c.get("timetable") != null || c.get("short_time_table") != null) {
                double hours = workingHours(c);
                days.put("total_lornera_time", hours);
                days.put("total_cost", totalCost(c, hours));
            }
            return StandInServer.ok(map("days", days));
        });

        // Applicants of a contract, and the parent's answer to one of them.
        for (String path : new String[]{"contract/sitter/candidate/list/{idx}", "contract_long/sitter/candidate/list/{idx}"}) {
            s.on("GET", path, req -> {
                Map<String, Object> c = ownContract(state, req, "idx");
                if (c == null) return StandInServer.fail(1, null);
                return StandInServer.ok(map("contract_info", c,
                        "sitter_candidate_list", state.applicants.getOrDefault(c.get("idx"), new ArrayList<>())));
            });
        }
        s.on("PUT", "contract/candidate/status/{contract_type}/{contract_idx}/{candidate_idx}/{status}", req -> {
            Map<String, Object> c = ownContract(state, req, "contract_idx");
            Map<String, Object> a = applicant(state, c, req.intParam("candidate_idx", -1));
            if (a == null) return StandInServer.fail(1, null);
            a.put("apply_status", req.intParam("status", 0));
            return StandInServer.ok(null);
        });

        // Whether the contract can still be matched: no message while it is live.
        s.on("GET", "check/contract/{contract_type}/{contract_idx}/can-match", req ->
                ownContract(state, req, "contract_idx") == null ? StandInServer.fail(1, null) : StandInServer.ok(null));

        // The contract paper, a page: the contract's terms between the parent and the applicant (cscidx 0: the chosen sitter).
        for (String path : new String[]{"contract/paper/{cidx}/{cscidx}", "contract_long/paper/{cidx}/{cscidx}"}) {
            s.on("GET", path, req -> {
                Map<String, Object> c = ownContract(state, req, "cidx");
                if (c == null) return null; // not the parent's: the sitter's paper route answers
                Map<String, Object> a = req.intParam("cscidx", -1) == 0
                        ? (Map<String, Object>) c.get("selected_sitter_info") : applicant(state, c, req.intParam("cscidx", -1));
                if (a == null) return StandInServer.fail(1, null);
                return StandInServer.raw("text/html; charset=utf-8", ("<h3>돌봄 계약서</h3><p>부모: " + req.user(state).name + "</p><p>돌봄 선생님: "
                        + a.get("name") + "</p><p>" + c.get("start_date") + " ~ " + c.get("end_date") + "</p>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            });
        }

        // What the parent can pay with: cards (credit, money, coupons and virtual accounts: the account part's routes).
        s.on("GET", "payment/my/card/list", req -> StandInServer.ok(state.paymentCards.getOrDefault(req.user(state).idx, new ArrayList<>())));
        s.on("GET", "contract/product/type/{type}/penalty-notices", req -> {
            String notice = state.penaltyNotices.get(req.intParam("type", -1));
            return notice == null ? StandInServer.fail(1, null) : StandInServer.ok(notice);
        });

        // A Seoul 2025 cleaning contract is paid by another of the parent's cards from now on.
        s.on("PUT", "contract/2025-seoul-cleaning/{cidx}/payment-card", req -> {
            Map<String, Object> c = ownContract(state, req, "cidx");
            Map<String, Object> card = c == null ? null : state.paymentCards.getOrDefault(req.user(state).idx, new ArrayList<>()).stream()
                    .filter(k -> k.get("customer_uid").equals(req.param("customer_uid"))).findFirst().orElse(null);
            if (card == null) return StandInServer.fail(1, null);
            c.put("payment_card", card);
            return StandInServer.ok(null);
        });

        // Paying a contract with the chosen applicant (a resubscription: its sitter again): the card company's
        // answer is the test's to give (unpaid unless it approved); the coupon, credit and money used come from
        // the parent's account and ledgers; once paid, the contract is matched with that sitter.
        for (String path : new String[]{"payment/subscribe/contract", "payment/subscribe/long_contract", "payment/subscribe/cleaning"}) {
            s.on("POST", path, req -> {
                State.User u = req.user(state);
                Map<String, Object> c = ownContract(state, req, "contract_idx");
                Map<String, Object> a = applicant(state, c, req.intParam("cscidx", -1));
                Object related = c == null ? null : c.get("related_contract_sitter_info");
                boolean again = a == null && related instanceof Map && ((Map<?, ?>) related).get("cscidx").equals(req.intParam("cscidx", -1));
                if (c == null || (a == null && !again)) return StandInServer.fail(1, null);
                if (!c.get("status").equals(0)) return StandInServer.fail(2, null);
                boolean ownCard = state.paymentCards.getOrDefault(u.idx, new ArrayList<>()).stream()
                        .anyMatch(card -> card.get("customer_uid").equals(req.param("customer_uid")));
                if (!ownCard) return StandInServer.fail(3, null);
                Map<String, String> account = state.accounts.get(u.idx);
                if (account == null || !java.util.Objects.equals(account.get("payment_password"), req.param("payment_password")))
                    return StandInServer.fail(5, null);
                long credit = amount(req.param("point")), cash = amount(req.param("dp_cash"));
                if (credit > ParentsAccountEndpoints.availableCredit(state, u) || cash > ParentsAccountEndpoints.account(state, u).balance())
                    return StandInServer.fail(18, null);
                Map<String, Object> coupon = req.param("coupon_idx") == null ? null : ParentsAccountEndpoints.account(state, u).coupons.stream()
                        .filter(k -> String.valueOf(k.get("idx")).equals(req.param("coupon_idx"))).findFirst().orElse(null);
                if (req.param("coupon_idx") != null && coupon == null) return StandInServer.fail(11, null);
                if (coupon != null && coupon.get("used_date") != null) return StandInServer.fail(13, null);
                if (!state.paymentApproved) return StandInServer.fail(4, null);

                // A KB small-business or Seoul childcare voucher pays its part from the contract's ticket.
                if (!useVoucher(c.get("kb_small_business_ticket"), req.param("kb_voucher_amount"))) return StandInServer.fail(24, null);
                if (!useVoucher(c.get("available_seoul_childcare_ticket"), req.param("goverment_voucher_amount"))) return StandInServer.fail(24, null);
                if (credit > 0) ParentsAccountEndpoints.takeCredit(state, u, credit);
                if (cash > 0) ParentsAccountEndpoints.addToLedger(state, u, -1, -cash, "돌봄 결제");
                if (coupon != null) coupon.put("used_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                c.put("status", 1);
                c.put("selected_sitter_info", again ? related : map("cscidx", a.get("cscidx"), "sidx", a.get("idx"), "name", a.get("name"),
                        "sitter_email", a.get("email"), "phone", "", "review", new ArrayList<>()));
                return StandInServer.ok(null);
            });
        }


        // Before a KB voucher payment: how much of the ticket is left.
        s.on("GET", "kb-small-business/payment-status/{ticket_idx}", req -> {
            for (Map<String, Object> c : state.contracts.values()) {
                Object t = c.get("kb_small_business_ticket");
                if (t instanceof Map && ((Map<?, ?>) t).get("idx").equals(req.intParam("ticket_idx", -1)) && c.get("pidx").equals(req.user(state).idx)) {
                    String left = String.format("%,d원", ((Number) ((Map<?, ?>) t).get("remaining_amount")).intValue());
                    return StandInServer.ok(map("text", "KB 소상공인 지원금 " + left + "이 남아 있어요.", "bolded_text", new String[]{left}));
                }
            }
            return StandInServer.fail(1, null);
        });
        // Public holidays of one year, or of the years from start to end.
        s.on("GET", "check/holiday/{year}", req -> StandInServer.ok(holidays(state, req.intParam("year", 0), req.intParam("year", 0))));
        s.on("GET", "check/holiday/{start_year}/{end_year}", req ->
                StandInServer.ok(holidays(state, req.intParam("start_year", 0), req.intParam("end_year", 0))));

        // Next month's payment of a resubscribed contract: the days off the parent picked ("yyyy-MM-dd,…") replace the old ones.
        s.on("PUT", "contract_long/modify_working_except_days/{cidx}", req -> {
            Map<String, Object> c = ownContract(state, req, "cidx");
            if (c == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> days = new ArrayList<>();
            for (String d : java.util.Objects.toString(req.param("working_except_days"), "").split(","))
                if (!d.isEmpty()) days.add(map("except_date", d + " 00:00:00"));
            c.put("working_except_days", days);
            if (Integer.valueOf(2).equals(c.get("product_type"))) HousekeepingEndpoints.repriceDaysOff(state.house, c); // a cleaning one's pay follows its days
            return StandInServer.ok(null);
        });

        // The sitter's extra-time requests on the parent's contract, and what the approved ones cost
        // (added hours paid, shortened ones refunded, at the contract's hourly pay). Others' contracts: the sitter's route.
        s.on("GET", "contract_long/add/working_diff_time/{clidx}/{type}", req -> {
            Map<String, Object> c = ownContract(state, req, "clidx");
            if (c == null) return null;
            List<Map<String, Object>> diffs = state.diffTimes.getOrDefault(c.get("idx"), new ArrayList<>());
            long minutes = 0;
            for (Map<String, Object> d : diffs) {
                if (!d.get("status").equals(1)) continue;
                long m = java.time.Duration.between(dateTime(d.get("start_date")), dateTime(d.get("end_date"))).toMinutes();
                minutes += d.get("type").equals(0) ? -m : m;
            }
            return StandInServer.ok(map("total_cost", minutes * ((Number) c.get("pay_per_hour")).intValue() / 60, "diff_list", diffs));
        });
        // The parent approves (1) or disputes (-1) one request; not once the contract was settled.
        s.on("PUT", "parents/approve/working_diff_time/{idx}/{status}", req -> {
            State.User u = req.user(state);
            for (Map.Entry<Integer, List<Map<String, Object>>> e : state.diffTimes.entrySet()) {
                Map<String, Object> c = state.contracts.get(e.getKey());
                for (Map<String, Object> d : e.getValue()) {
                    if (!d.get("idx").equals(req.intParam("idx", -1)) || u == null || c == null || !c.get("pidx").equals(u.idx)) continue;
                    if (Integer.valueOf(1).equals(c.get("is_billed"))) return StandInServer.fail(2, null);
                    d.put("status", req.intParam("status", 0));
                    return StandInServer.ok(null);
                }
            }
            return StandInServer.fail(1, null);
        });

        // Clock-in/out records: contracts with requests awaiting the parent (20 a page), one contract's
        // records (requests, and confirmed or approved ones by day), and the parent's answer (2 approve, 3 decline).
        s.on("GET", "contract/commute-record/pending/{page}", req -> {
            State.User u = req.user(state);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : state.contracts.values())
                if (u != null && c.get("pidx").equals(u.idx) && state.commuteRecords.getOrDefault(c.get("idx"), new ArrayList<>())
                        .stream().anyMatch(r -> r.get("status").equals(1))) all.add(c);
            int from = Math.min(all.size(), (req.intParam("page", 1) - 1) * 20);
            return StandInServer.ok(all.subList(from, Math.min(all.size(), from + 20)));
        });
        s.on("GET", "contract/{cidx}/{is_long}/commute-record", req -> {
            Map<String, Object> c = ownContract(state, req, "cidx");
            if (c == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> required = new ArrayList<>();
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> r : state.commuteRecords.getOrDefault(c.get("idx"), new ArrayList<>())) {
                if (r.get("status").equals(1)) required.add(r);
                if (!r.get("status").equals(0) && !r.get("status").equals(2)) continue;
                String date = r.get("event_datetime").toString().substring(0, 10);
                days.computeIfAbsent(date, d -> map("date", d)).put(r.get("event_type").equals(1) ? "clock_in" : "clock_out", r);
            }
            return StandInServer.ok(map("check_required", required, "clock_in_outs", new ArrayList<>(days.values())));
        });
        s.on("PUT", "contract-commute-record/{idx}/status", req -> {
            State.User u = req.user(state);
            int status = (int) Double.parseDouble(java.util.Objects.toString(req.param("status"), "0")); // a JSON number
            for (Map.Entry<Integer, List<Map<String, Object>>> e : state.commuteRecords.entrySet())
                for (Map<String, Object> r : e.getValue())
                    if (r.get("idx").equals(req.intParam("idx", -1)) && u != null && state.contracts.containsKey(e.getKey())
                            && state.contracts.get(e.getKey()).get("pidx").equals(u.idx)) {
                        if (!r.get("status").equals(1) || (status != 2 && status != 3)) return StandInServer.fail(2, null);
                        r.put("status", status);
                        r.put("confirmed_at", status == 2 ? r.get("event_datetime") : null);
                        return StandInServer.ok(null);
                    }
            return StandInServer.fail(1, null);
        });

        // Cancelling: the reason is recorded first, then the open (or resubscribed) contract is cancelled.
        s.on("POST", "check/cancel_parents", req -> {
            Map<String, Object> c = ownContract(state, req, "cidx");
            if (c == null) return StandInServer.fail(1, null);
            c.put("cancel_reason", req.param("reason"));
            return StandInServer.ok(null);
        });
        for (String path : new String[]{"contract/parents/cancel/opened/{idx}", "contract_long/parents/cancel/{idx}",
                "contract/parents/cancel/emergency/{idx}", "contract_long/repay_contract/cancel/{idx}"}) {
            s.on("PUT", path, req -> {
                Map<String, Object> c = ownContract(state, req, "idx");
                if (c == null || !c.get("status").equals(0)) return StandInServer.fail(1, null);
                c.put("status", -1);
                return StandInServer.ok(null);
            });
        }
    }
}
