// Part of the stand-in API server (see StandInServer): the endpoints of the app's Housekeeping part
// (housekeeping requests, Seoul cleaning vouchers, the Seoul foreign-sitter pre-application).
// What it keeps lives in State.house (House below); the requests go into State.contracts with the others.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class HousekeepingEndpoints implements Endpoints {

    private static final Gson GSON = new Gson();

    /** The part's state: catalogs, vouchers, pre-applications. */
    public static final class House {
        final JsonArray sizes = json("[" +
                "{idx:1,name:'10평 미만',min_area:0,max_area:10,pay:50000,pay_for_foreign_sitter:45000,service_time:180}," +
                "{idx:2,name:'10평~20평',min_area:10,max_area:20,pay:60000,pay_for_foreign_sitter:54000,service_time:240}," +
                "{idx:3,name:'20평 이상',min_area:20,max_area:null,pay:null,pay_for_foreign_sitter:null,service_time:240}]");
        final JsonArray seoulSizes = json("[" +
                "{idx:11,name:'서울형 가사서비스 4시간',pay:120000,pay_for_foreign_sitter:120000,service_time:240}]");
        final JsonArray extras = json("[" +
                "{idx:1,name:'냉장고 청소',unit:'회',icon_image_name:'fridge.png',pay_per_unit:20000,pay_per_unit_for_foreign_sitter:18000,working_hour_per_unit:1}," +
                "{idx:2,name:'베란다 청소',unit:'곳',icon_image_name:'veranda.png',pay_per_unit:15000,pay_per_unit_for_foreign_sitter:15000,working_hour_per_unit:1}]");
        final JsonArray basicManuals = json("[{idx:1,name:'거실 청소',icon_image_name:'a.png',short_description:'바닥, 먼지',is_excluded:0}," +
                "{idx:2,name:'빨래 개기',icon_image_name:'b.png',short_description:null,is_excluded:0}]");
        final JsonArray extraManuals = json("[{idx:3,name:'냉장고 청소',icon_image_name:'c.png',short_description:'1회 1시간',is_excluded:0}]");
        final JsonArray seoulManuals = json("[{idx:4,name:'주방 정리',icon_image_name:'d.png',short_description:null,is_excluded:0}]");
        /** Seoul cleaning vouchers a parent holds (user idx -> count). */
        public final Map<Integer, Integer> tickets = new LinkedHashMap<>();
        final JsonArray products = json("[" +
                "{idx:1,product_name:'서울형 가사서비스 이용권',description:'4시간 1회',price:120000,sale_price:56000,is_quantity_control_available:1}," +
                "{idx:2,product_name:'앤빌 이용권',description:null,price:30000,sale_price:30000,is_quantity_control_available:0}]");
        /** Voucher payment requests by payment idx; status 0 waiting, 1 paid, -1 cancelled. */
        public final Map<Integer, JsonObject> payments = new LinkedHashMap<>();
        /** Pre-applications (user idx -> application) and submitted documents (idx -> document). */
        public final Map<Integer, JsonObject> preApplications = new LinkedHashMap<>();
        public final Map<String, JsonObject> documents = new LinkedHashMap<>();
        private int nextIdx = 100;

        synchronized int newIdx() {
            return nextIdx++;
        }

        /** Billing: a voucher payment stays unpaid until a test's own call marks it paid. */
        public synchronized void markPaid(int paymentIdx) {
            payments.get(paymentIdx).addProperty("status", 1);
        }
    }

    private static JsonArray json(String text) {
        return GSON.fromJson(text, JsonArray.class);
    }

    private static JsonObject body(StandInServer.Request req) {
        JsonObject o = req.body.isEmpty() ? new JsonObject() : GSON.fromJson(req.body, JsonObject.class);
        if (req.body.isEmpty()) req.params.forEach(o::addProperty);
        return o;
    }

    private static JsonObject find(JsonArray items, int idx) {
        for (JsonElement e : items) if (e.getAsJsonObject().get("idx").getAsInt() == idx) return e.getAsJsonObject();
        return null;
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** Answers for a signed-in user only; others get the app's "no user" failure. */
    private static Function<StandInServer.Request, StandInServer.Reply> signedIn(
            State state, java.util.function.BiFunction<StandInServer.Request, State.User, StandInServer.Reply> f) {
        return req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(-1, null) : f.apply(req, u);
        };
    }

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        House h = state.house;

        // ---- catalogs
        s.on("GET", "cleaning-service/floor-area-options", req -> StandInServer.ok(h.sizes));
        s.on("GET", "cleaning-service/floor-area-options/{code}", req ->
                "2025_seoul_gasa".equals(req.param("code")) ? StandInServer.ok(h.seoulSizes) : StandInServer.ok(new JsonArray()));
        s.on("GET", "cleaning-service/extra/options", req -> StandInServer.ok(h.extras));
        s.on("GET", "cleaning-service/basic/manuals", req -> StandInServer.ok(h.basicManuals));
        s.on("GET", "cleaning-service/extra/manuals", req -> StandInServer.ok(h.extraManuals));
        s.on("GET", "cleaning-service/2025/seoul-basic/manuals", req -> StandInServer.ok(h.seoulManuals));

        // ---- the parent's saved address and the geocoder are WriteContractEndpoints' (ParentsAccountEndpoints answers parents/info and the cards)

        // ---- fees: what the request would cost (no coupons held)
        s.on("POST", "contract/cleaning/coupon-adjust-price-info", req -> StandInServer.ok(fee(h, body(req), 1)));
        s.on("POST", "contract_long/cleaning/coupon-adjust-price-info", req -> {
            JsonObject b = body(req);
            return StandInServer.ok(fee(h, b, workingDays(b).size()));
        });

        // ---- requests: upload and modify (ContractLifecycleEndpoints answers their info from State.contracts)
        s.on("POST", "contract/cleaning", signedIn(state, (req, u) -> store(state, h, u, body(req))));
        s.on("POST", "contract/seoul_cleaning", signedIn(state, (req, u) -> {
            JsonObject b = body(req);
            if (!b.has("customer_uid") || b.get("customer_uid").getAsString().isEmpty()) return StandInServer.fail(2, null);
            if (held(h, u) < 1) return StandInServer.fail(3, null);
            for (Map<String, Object> c : state.contracts.values())
                if (c.get("pidx").equals(u.idx) && Integer.valueOf(2).equals(c.get("product_type"))
                        && b.get("start_date").getAsString().equals(c.get("start_date"))) return StandInServer.fail(4, null);
            h.tickets.merge(u.idx, -1, Integer::sum);
            b.addProperty("is_new_seoul_cleaning", 1);
            return store(state, h, u, b);
        }));
        s.on("POST", "contract_long/cleaning", signedIn(state, (req, u) -> store(state, h, u, periodic(h, body(req)))));
        for (String field : new String[]{"foreigner-allowable", "service-options", "extra-cleaning-services", "service-schedule", "address"}) {
            s.on("PUT", "contract/cleaning/{idx}/" + field, signedIn(state, (req, u) -> modify(state, h, req, u, field)));
            s.on("PUT", "contract_long/cleaning/{idx}/" + field, signedIn(state, (req, u) -> modify(state, h, req, u, field)));
        }
        // The extra-manual button of a one-day or periodic request: the extra services it chose.
        for (String path : new String[]{"contract/cleaning/{idx}/extra-cleaning-services", "contract_long/cleaning/{idx}/extra-cleaning-services"}) {
            s.on("GET", path, signedIn(state, (req, u) -> {
                Map<String, Object> c = state.contracts.get(req.intParam("idx", -1));
                return c == null || !c.get("pidx").equals(u.idx) ? StandInServer.fail(2, null) : StandInServer.ok(c.getOrDefault("extra_services", List.of()));
            }));
        }
        s.on("PUT", "contract/2025-seoul-cleaning/{idx}/service-options", signedIn(state, (req, u) -> modify(state, h, req, u, "service-options")));
        s.on("POST", "contract/2025-seoul-cleaning/{idx}/service-schedule", signedIn(state, (req, u) -> modify(state, h, req, u, "service-schedule")));
        s.on("GET", "contract/seoul-gasa/paper/{service_date}/{time_type}", req -> StandInServer.ok(
                "<html><body><h3>서울형 가사서비스 이용 약정서</h3><p>서비스일 " + req.param("service_date") + "</p></body></html>"));

        // ---- Seoul cleaning vouchers
        s.on("GET", "parents/check/seoul_gasa/user", signedIn(state, (req, u) -> StandInServer.ok(ticketCount(h, u))));
        s.on("GET", "cleaning-service/seoul_gasa/available/coupon", signedIn(state, (req, u) -> StandInServer.ok(ticketCount(h, u))));
        s.on("GET", "cleaning-service/seoul_gasa/selling/product", req -> StandInServer.ok(h.products));
        s.on("GET", "cleaning-service/subscribe/seoul_gasa/selling/product/processing", signedIn(state, (req, u) -> {
            JsonObject p = waitingPayment(h, u);
            return StandInServer.ok(p == null ? null : p.get("product"));
        }));
        s.on("POST", "cleaning-service/subscribe/seoul_gasa/selling/product", signedIn(state, (req, u) -> {
            JsonObject product = find(h.products, req.intParam("selling_product_idx", -1));
            int quantity = req.intParam("quantity", 0);
            if (product == null || quantity < 1 || waitingPayment(h, u) != null) return StandInServer.fail(2, null);
            int paymentIdx = h.newIdx();
            JsonObject shown = new JsonObject();
            shown.addProperty("idx", paymentIdx);
            shown.add("product_name", product.get("product_name"));
            shown.addProperty("sales_price", product.get("sale_price").getAsInt() * quantity);
            shown.addProperty("status", 0);
            shown.addProperty("quantity", quantity);
            shown.addProperty("make_date", LocalDate.now() + " 00:00:00");
            JsonObject payment = new JsonObject();
            payment.addProperty("user", u.idx);
            payment.addProperty("product_idx", product.get("idx").getAsInt());
            payment.addProperty("quantity", quantity);
            payment.addProperty("status", 0);
            payment.add("product", shown);
            h.payments.put(paymentIdx, payment);
            JsonObject data = new JsonObject();
            data.addProperty("payment_idx", paymentIdx);
            return StandInServer.ok(data);
        }));
        s.on("GET", "cleaning-service/seoul_gasa/selling/product/payment_info/{payment_idx}", signedIn(state, (req, u) -> {
            JsonObject p = h.payments.get(req.intParam("payment_idx", -1));
            if (p == null || p.get("user").getAsInt() != u.idx) return StandInServer.fail(1, null);
            JsonObject data = new JsonObject();
            data.add("status", p.get("status"));
            return StandInServer.ok(data);
        }));
        s.on("POST", "cleaning-service/subscribe/seoul_gasa/selling/product/resend/{payment_idx}", signedIn(state, (req, u) -> {
            JsonObject p = h.payments.get(req.intParam("payment_idx", -1));
            return p == null || p.get("status").getAsInt() != 0 ? StandInServer.fail(1, null) : StandInServer.ok(null);
        }));
        s.on("PUT", "cleaning-service/subscribe/seoul_gasa/selling/product/cancel/request/{payment_idx}", signedIn(state, (req, u) -> {
            JsonObject p = h.payments.get(req.intParam("payment_idx", -1));
            if (p == null || p.get("status").getAsInt() != 0) return StandInServer.fail(1, null);
            p.addProperty("status", -1);
            return StandInServer.ok(null);
        }));

        // ---- Seoul foreign-sitter pre-application
        s.on("GET", "seoul-foreigner-gasa/pre-registration/status", signedIn(state, (req, u) -> {
            JsonObject a = h.preApplications.get(u.idx);
            JsonObject data = new JsonObject();
            data.addProperty("status", a == null ? 0 : a.get("status").getAsInt());
            return StandInServer.ok(data);
        }));
        s.on("GET", "seoul-foreigner-gasa/pre-registration", signedIn(state, (req, u) -> {
            JsonObject a = h.preApplications.get(u.idx);
            return a == null ? StandInServer.fail(1, null) : StandInServer.ok(a);
        }));
        s.on("POST", "seoul-foreigner-gasa/pre-registration/docs", signedIn(state, (req, u) -> {
            String file = req.param("docs");
            if (file == null || !file.startsWith("<")) return StandInServer.fail(1, null);
            String idx = "doc-" + h.newIdx();
            JsonObject doc = new JsonObject();
            doc.addProperty("docs_submitted_idx", idx);
            doc.addProperty("docs_idx", req.intParam("docs_idx", 0));
            doc.addProperty("docs_name", "서류 " + req.param("docs_idx"));
            doc.addProperty("is_required", 1);
            doc.addProperty("subject", req.intParam("subject", 0));
            doc.addProperty("work_type", req.intParam("work_type", 0));
            doc.addProperty("sub_category", 0);
            doc.addProperty("status", 1);
            doc.addProperty("original_file_name", file.substring(1, file.indexOf(':')));
            doc.addProperty("user", u.idx);
            // The file is kept and served at the document's address (its url, FileResponseModel's fields).
            String path = "seoul-foreigner-gasa/pre-registration/docs/" + idx + "/file", uri = s.baseUrl() + StandInServer.API_PREFIX.substring(1) + path;
            byte[] bytes = req.files.get("docs").get(0);
            state.files.put(path, bytes);
            Map<String, Object> header = StandInServer.map("content_type", StandInServer.contentType(doc.get("original_file_name").getAsString(), bytes),
                    "content_length", bytes.length, "width", "", "height", "");
            doc.add("url", GSON.toJsonTree(StandInServer.map("uri", uri, "header", header, "thumbnail_uri", uri, "thumbnail_header", header)));
            h.documents.put(idx, doc);
            // A document sent for an application already filed replaces the one of its kind (a modification).
            JsonObject a = h.preApplications.get(u.idx);
            if (a != null) {
                JsonArray docs = a.getAsJsonArray("docs_submitted");
                for (int i = docs.size() - 1; i >= 0; i--) {
                    JsonObject old = docs.get(i).getAsJsonObject();
                    if (old.get("docs_idx").equals(doc.get("docs_idx")) && old.get("subject").equals(doc.get("subject"))) docs.remove(i);
                }
                docs.add(doc);
            }
            JsonObject data = new JsonObject();
            data.addProperty("docs_submitted_idx", idx);
            return StandInServer.ok(data);
        }));
        s.on("GET", "seoul-foreigner-gasa/pre-registration/docs/{doc_idx}/file", req -> {
            JsonObject doc = h.documents.get(req.param("doc_idx"));
            return doc == null ? null : StandInServer.file(doc.get("original_file_name").getAsString(),
                    state.files.get("seoul-foreigner-gasa/pre-registration/docs/" + req.param("doc_idx") + "/file"));
        });
        s.on("DELETE", "seoul-foreigner-gasa/pre-registration/docs/{doc_idx}", signedIn(state, (req, u) -> {
            JsonObject doc = h.documents.remove(req.param("doc_idx"));
            if (doc == null) return StandInServer.fail(1, null);
            JsonObject a = h.preApplications.get(u.idx);
            if (a != null) a.getAsJsonArray("docs_submitted").remove(doc);
            return StandInServer.ok(null);
        }));
        s.on("POST", "seoul-foreigner-gasa/pre-registration", signedIn(state, (req, u) -> {
            if (h.preApplications.containsKey(u.idx)) return StandInServer.fail(2, null);
            JsonObject b = body(req);
            JsonArray docs = new JsonArray();
            for (JsonElement idx : b.getAsJsonArray("docs_submitted_idxes")) {
                JsonObject doc = h.documents.get(idx.getAsString());
                if (doc == null) return StandInServer.fail(2, null);
                docs.add(doc);
            }
            JsonObject a = new JsonObject();
            a.addProperty("idx", h.newIdx());
            copyApplication(b, a);
            a.add("docs_submitted", docs);
            a.addProperty("status", 1);
            h.preApplications.put(u.idx, a);
            return StandInServer.ok(null);
        }));
        s.on("PUT", "seoul-foreigner-gasa/pre-registration", signedIn(state, (req, u) -> {
            JsonObject a = h.preApplications.get(u.idx);
            if (a == null) return StandInServer.fail(2, null);
            copyApplication(body(req), a);
            return StandInServer.ok(null);
        }));
        s.on("DELETE", "seoul-foreigner-gasa/pre-registration", signedIn(state, (req, u) ->
                h.preApplications.remove(u.idx) == null ? StandInServer.fail(2, null) : StandInServer.ok(null)));
    }

    // ---- helpers

    private static JsonObject ticketCount(House h, State.User u) {
        JsonObject data = new JsonObject();
        data.addProperty("seoul_gasa_coupon_count", held(h, u));
        data.addProperty("anvill_coupon_count", 0);
        return data;
    }

    private static JsonObject waitingPayment(House h, State.User u) {
        for (JsonObject p : h.payments.values())
            if (p.get("user").getAsInt() == u.idx && p.get("status").getAsInt() == 0) return p;
        return null;
    }

    /** Vouchers held: those given plus those of paid requests, less those used. */
    private static int held(House h, State.User u) {
        int count = h.tickets.getOrDefault(u.idx, 0);
        for (JsonObject p : h.payments.values())
            if (p.get("user").getAsInt() == u.idx && p.get("status").getAsInt() == 1) count += p.get("quantity").getAsInt();
        return count;
    }

    private static void copyApplication(JsonObject from, JsonObject to) {
        to.add("category", from.get("category"));
        to.add("sub_category", from.get("sub_category"));
        to.add("expected_usage_month", from.get("expected_usage_month"));
        to.add("timetable", from.get("timetable"));
        long minutes = 0;
        for (JsonElement day : from.getAsJsonArray("timetable"))
            for (JsonElement slot : day.getAsJsonObject().getAsJsonArray("timeslots"))
                minutes += java.time.Duration.between(java.time.LocalTime.parse(slot.getAsJsonObject().get("start_time").getAsString()),
                        java.time.LocalTime.parse(slot.getAsJsonObject().get("end_time").getAsString())).toMinutes();
        to.addProperty("total_expected_usage_time", minutes / 60);
    }

    /** The price of a request: house size pay per working day plus extra services, for both sitter kinds. */
    private static JsonObject fee(House h, JsonObject b, int days) {
        JsonObject size = find(b.has("is_seoul_cleaning") || b.has("is_new_seoul_cleaning") ? h.seoulSizes : h.sizes, b.get("floor_area_option_idx").getAsInt());
        long pay = num(size, "pay") * days, foreign = num(size, "pay_for_foreign_sitter") * days;
        for (JsonElement e : b.has("extra_services") ? b.getAsJsonArray("extra_services") : new JsonArray()) {
            JsonObject x = find(h.extras, e.getAsJsonObject().get("idx").getAsInt());
            long q = num(e.getAsJsonObject(), "quantity");
            pay += num(x, "pay_per_unit") * q;
            foreign += num(x, "pay_per_unit_for_foreign_sitter") * q;
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_voucher", false);
        data.addProperty("expected_pay_amount", pay);
        data.addProperty("original_pay", pay);
        data.addProperty("original_pay_for_foreign_sitter", foreign);
        data.addProperty("sale_amount", 0);
        data.addProperty("sale_amount_for_foreign_sitter", 0);
        data.add("coupon_info", null);
        data.add("coupon_info_for_foreign_sitter", null);
        return data;
    }

    /** The dates from start to end whose weekday (0 Sunday … 6 Saturday) has a time, less the except days. */
    private static List<String> workingDays(JsonObject b) {
        List<String> days = new ArrayList<>();
        JsonObject timetable = b.getAsJsonObject("timetable");
        JsonArray excepts = b.getAsJsonArray("working_except_days");
        LocalDate end = LocalDate.parse(b.get("end_date").getAsString().substring(0, 10));
        for (LocalDate d = LocalDate.parse(b.get("start_date").getAsString().substring(0, 10)); !d.isAfter(end); d = d.plusDays(1)) {
            String date = d.toString();
            boolean except = false;
            for (JsonElement x : excepts) except |= x.getAsString().startsWith(date);
            if (timetable.has(String.valueOf(d.getDayOfWeek().getValue() % 7)) && !except) days.add(date);
        }
        return days;
    }

    /** The cleaning option block the contract screens read, from the chosen house size (and a periodic request's working days). */
    private static JsonObject option(House h, JsonObject b) {
        int idx = b.get("floor_area_option_idx").getAsInt();
        JsonObject size = find(h.sizes, idx);
        if (size == null) size = find(h.seoulSizes, idx);
        if (size == null) return null;
        JsonObject o = new JsonObject();
        o.add("pay", size.get("pay"));
        o.add("pay_for_foreign_sitter", size.get("pay_for_foreign_sitter"));
        o.addProperty("floor_area_option_idx", idx);
        o.add("floor_area_option_name", size.get("name"));
        o.addProperty("net_working_days", b.get("timetable") instanceof JsonObject ? workingDays(b).size() : 1);
        o.addProperty("is_foreigner_allowable", b.get("is_foreigner_allowable").getAsInt());
        o.addProperty("foreign_sitter_paid_amount", 0);
        o.add("service_time", size.get("service_time"));
        return o;
    }

    private static JsonObject periodic(House h, JsonObject b) {
        JsonObject c = b.deepCopy();
        JsonArray timetable = new JsonArray();
        for (Map.Entry<String, JsonElement> day : b.getAsJsonObject("timetable").entrySet()) {
            for (JsonElement pair : day.getValue().getAsJsonArray()) {
                JsonObject t = pair.getAsJsonObject().deepCopy();
                t.addProperty("day_of_week", Integer.parseInt(day.getKey()));
                timetable.add(t);
            }
        }
        c.add("timetable", timetable);
        JsonArray excepts = new JsonArray();
        for (JsonElement x : b.getAsJsonArray("working_except_days")) {
            JsonObject e = new JsonObject();
            e.addProperty("contract_idx", 0);
            e.addProperty("except_date", x.getAsString().length() == 10 ? x.getAsString() + " 00:00:00" : x.getAsString());
            excepts.add(e);
        }
        c.add("working_except_days", excepts);
        // Each working day's times, and the month's pay: a periodic request is a long one (type 1).
        JsonArray days = new JsonArray();
        for (String date : workingDays(b)) {
            for (JsonElement pair : b.getAsJsonObject("timetable").getAsJsonArray(String.valueOf(LocalDate.parse(date).getDayOfWeek().getValue() % 7))) {
                JsonObject d = new JsonObject();
                d.addProperty("idx", String.valueOf(days.size() + 1));
                d.addProperty("status", 0);
                d.addProperty("start_date", date + " " + pair.getAsJsonObject().get("start_time").getAsString());
                d.addProperty("end_date", date + " " + pair.getAsJsonObject().get("end_time").getAsString());
                days.add(d);
            }
        }
        c.add("working_days", days);
        c.addProperty("type", 1);
        c.add("pay_per_month", fee(h, b, workingDays(b).size()).get("expected_pay_amount"));
        c.add("cleaning_service_option", option(h, b));
        return c;
    }

    /** A request as the contract list and info screens read it: housekeeping (product_type 2), with its size's option block. */
    private static StandInServer.Reply store(State state, House h, State.User u, JsonObject c) {
        if (c.get("start_date").getAsString().isEmpty() || c.get("address").getAsString().isEmpty() || option(h, c) == null)
            return StandInServer.fail(2, null);
        c.addProperty("product_type", 2);
        if (!c.has("cleaning_service_option")) c.add("cleaning_service_option", option(h, c));
        if (c.has("extra_services")) c.add("extra_services", extras(h, c.get("extra_services")));
        @SuppressWarnings("unchecked")
        Map<String, Object> fields = (Map<String, Object>) WriteContractEndpoints.plain(c);
        setExpectedPay(h, fields);
        return StandInServer.ok(state.addContract(u, fields).get("idx"));
    }

    /** What the info screen shows the parent pays (and pays with a foreign sitter): the fee of the request's working days. */
    private static void setExpectedPay(House h, Map<String, Object> c) {
        Object days = ((Map<?, ?>) c.get("cleaning_service_option")).get("net_working_days");
        JsonObject f = fee(h, GSON.toJsonTree(c).getAsJsonObject(), ((Number) days).intValue());
        c.put("expected_pay", f.get("expected_pay_amount").getAsLong());
        c.put("expected_pay_for_foreign_sitter", f.get("original_pay_for_foreign_sitter").getAsLong());
    }

    /** A periodic request whose days off were replaced: its working days and pay, worked out from its week as its upload does. */
    static void repriceDaysOff(House h, Map<String, Object> c) {
        JsonObject b = GSON.toJsonTree(c).getAsJsonObject(), week = new JsonObject();
        for (JsonElement t : b.getAsJsonArray("timetable")) {
            String day = t.getAsJsonObject().get("day_of_week").getAsString();
            if (!week.has(day)) week.add(day, new JsonArray());
            week.getAsJsonArray(day).add(t);
        }
        JsonArray off = new JsonArray();
        for (JsonElement d : b.getAsJsonArray("working_except_days")) off.add(d.getAsJsonObject().get("except_date"));
        b.add("timetable", week);
        b.add("working_except_days", off);
        JsonObject p = periodic(h, b);
        for (String k : new String[]{"working_days", "pay_per_month", "cleaning_service_option"}) c.put(k, WriteContractEndpoints.plain(p.get(k)));
        setExpectedPay(h, c);
    }

    /** A modification replaces the fields its kind covers; a request with a sitter assigned refuses (1). */
    private static StandInServer.Reply modify(State state, House h, StandInServer.Request req, State.User u, String field) {
        Map<String, Object> c = state.contracts.get(req.intParam("idx", -1));
        if (c == null || !c.get("pidx").equals(u.idx)) return StandInServer.fail(2, null);
        if (!c.get("status").equals(0)) return StandInServer.fail(1, null);
        JsonObject b = body(req);
        synchronized (state) {
            switch (field) {
                case "address":
                    for (String k : new String[]{"address", "address_eng", "detail_address"}) c.put(k, WriteContractEndpoints.plain(b.get(k)));
                    c.put("latitude", WriteContractEndpoints.plain(b.get("lat")));
                    c.put("longitude", WriteContractEndpoints.plain(b.get("long")));
                    for (int i = 1; i <= 3; i++) c.put("address_depth_" + i, WriteContractEndpoints.plain(b.get("depth_" + i)));
                    break;
                case "extra-cleaning-services":
                    c.put("extra_services", WriteContractEndpoints.plain(extras(h, b.get("extra_services"))));
                    break;
                case "foreigner-allowable":
                    setOptions(h, c, b);
                    break;
                case "service-options":
                    setOptions(h, c, b);
                    // another size takes another time: the schedule sent with it is kept as well
                default: // service-schedule
                    c.put("start_date", WriteContractEndpoints.plain(b.get("start_date")));
                    c.put("end_date", WriteContractEndpoints.plain(b.get("end_date")));
                    if (b.has("timetable")) {
                        JsonObject p = periodic(h, b);
                        for (String k : new String[]{"timetable", "working_except_days", "working_days", "pay_per_month", "cleaning_service_option"})
                            c.put(k, WriteContractEndpoints.plain(p.get(k)));
                    }
            }
            if (c.get("cleaning_service_option") != null) setExpectedPay(h, c);
        }
        return StandInServer.ok(null);
    }

    /** The extra services sent ({idx, quantity, …}), each with its name, unit and pay from the catalog, as the info reads them. */
    private static JsonArray extras(House h, JsonElement sent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject x = find(h.extras, e.getAsJsonObject().get("idx").getAsInt());
            JsonObject item = x == null ? new JsonObject() : x.deepCopy();
            e.getAsJsonObject().entrySet().forEach(field -> item.add(field.getKey(), field.getValue()));
            out.add(item);
        }
        return out;
    }

    private static void setOptions(House h, Map<String, Object> c, JsonObject b) {
        c.put("is_foreigner_allowable", WriteContractEndpoints.plain(b.get("is_foreigner_allowable")));
        c.put("floor_area_option_idx", WriteContractEndpoints.plain(b.get("floor_area_option_idx")));
        c.put("cleaning_service_option", WriteContractEndpoints.plain(option(h, b)));
    }
}
