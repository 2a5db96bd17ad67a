// Part of the stand-in API server (see StandInServer): the endpoints of the app's Sitter part.
// What they keep is in SitterState (State.sitter); the contracts, applications, extra time and clock records
// are the ones the parents' endpoints keep (State.contracts, applicants, diffTimes, commuteRecords).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.SitterState.rows;
import static standin.server.StandInServer.map;

final class SitterEndpoints implements Endpoints {

    private static final Gson GSON = new Gson();

    // The profile catalogs the sitter picks from.
    static final List<Map<String, Object>> CAREER_CATEGORIES = rows(
            new Object[]{"idx", "1", "career_name", "어린이집 보육교사"},
            new Object[]{"idx", "2", "career_name", "베이비시터"});
    static final List<Map<String, Object>> CAREER_PERIODS = rows(
            new Object[]{"idx", "1", "period", "1년 미만"},
            new Object[]{"idx", "2", "period", "1~3년"});
    static final List<Map<String, Object>> TIME_CATEGORIES = rows(
            new Object[]{"idx", "1", "start_time", 9, "end_time", 12, "day_of_weeks", "mon,tue,wed,thu,fri", "name", "평일 오전"},
            new Object[]{"idx", "2", "start_time", 13, "end_time", 18, "day_of_weeks", "mon,tue,wed,thu,fri", "name", "평일 오후"},
            new Object[]{"idx", "3", "start_time", 9, "end_time", 18, "day_of_weeks", "sat,sun", "name", "주말"});
    static final List<Map<String, Object>> AGES = rows(
            new Object[]{"idx", "1", "name", "신생아"},
            new Object[]{"idx", "2", "name", "영아"});
    static final List<Map<String, Object>> ACTIVITIES = rows(
            new Object[]{"idx", "1", "activity_name", "실내놀이"},
            new Object[]{"idx", "2", "activity_name", "책읽기"});
    static final List<Map<String, Object>> HASHES = rows(
            new Object[]{"idx", "1", "hash_name", "책임감"},
            new Object[]{"idx", "2", "hash_name", "친절함"});

    // The kinds of work a sitter takes: main kinds with their kinds (a kind carries no sub_categories),
    // and the products (ProductType) each main kind takes.
    static final List<Map<String, Object>> WORKING_TYPES = rows(
            new Object[]{"idx", 1, "category_name", "아이 돌봄", "shorten_category_name", "돌봄", "sales_boundary", "시급 11,000원~", "description", "아이를 돌봐요", "sub_categories", rows(
                    new Object[]{"idx", 2, "parents_category_idx", 1, "category_name", "등하원", "shorten_category_name", "등하원"},
                    new Object[]{"idx", 3, "parents_category_idx", 1, "category_name", "놀이", "shorten_category_name", "놀이"})},
            new Object[]{"idx", 4, "category_name", "가사", "shorten_category_name", "가사", "sales_boundary", "시급 12,000원~", "description", "집안일을 도와요", "sub_categories", rows(
                    new Object[]{"idx", 5, "parents_category_idx", 4, "category_name", "청소", "shorten_category_name", "청소"},
                    new Object[]{"idx", 6, "parents_category_idx", 4, "category_name", "정리수납", "shorten_category_name", "정리"})});
    static final Map<Integer, List<Integer>> WORK_PRODUCTS = Map.of(1, List.of(1, 3), 4, List.of(2, 3));

    // The profile-point categories (SitterProfilePointCategory's type): 200 points in all.
    static final List<Map<String, Object>> POINT_CATEGORIES = rows(
            new Object[]{"idx", 1, "title", "교육 이수", "type", 1, "point", 40, "possibility_matching_percentage", 20},
            new Object[]{"idx", 2, "title", "건강 인증", "type", 2, "point", 20, "possibility_matching_percentage", 10},
            new Object[]{"idx", 3, "title", "자격증 인증", "type", 3, "point", 30, "possibility_matching_percentage", 15},
            new Object[]{"idx", 4, "title", "추가 자기소개", "type", 4, "point", 40, "possibility_matching_percentage", 20},
            new Object[]{"idx", 5, "title", "경력", "type", 5, "point", 40, "possibility_matching_percentage", 20},
            new Object[]{"idx", 6, "title", "프로필 사진", "type", 6, "point", 30, "possibility_matching_percentage", 15});

    // The areas: top-level regions with their districts.
    static final List<Map<String, Object>> LOCATIONS = rows(
            new Object[]{"idx", 1, "pidx", 0, "name", "서울", "ts", "", "children", rows(
                    new Object[]{"idx", 11, "pidx", 1, "name", "강남구", "ts", ""},
                    new Object[]{"idx", 12, "pidx", 1, "name", "서초구", "ts", ""})},
            new Object[]{"idx", 2, "pidx", 0, "name", "경기", "ts", "", "children", rows(
                    new Object[]{"idx", 21, "pidx", 2, "name", "성남시", "ts", ""})});

    // The additional-profile questions, by category.
    static final List<Map<String, Object>> QUESTIONS = rows(
            new Object[]{"idx", 1, "title", "나를 소개해요", "tip", null, "question", "", "example", null, "is_required", 1, "questions", rows(
                    new Object[]{"idx", 101, "title", "자기소개", "question", "자신을 소개해 주세요", "example", "", "is_required", 1})},
            new Object[]{"idx", 2, "title", "돌봄 경험", "tip", null, "question", "", "example", null, "is_required", 0, "questions", rows(
                    new Object[]{"idx", 201, "title", "기억에 남는 돌봄", "question", "기억에 남는 돌봄을 적어 주세요", "example", "", "is_required", 0})});

    /** The districts (or whole regions) of the comma-joined idxs, each with its region as "parent". */
    static List<Map<String, Object>> locations(String idxs) {
        List<String> wanted = Arrays.asList(idxs.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> region : LOCATIONS) {
            Map<String, Object> parent = new LinkedHashMap<>(region);
            parent.remove("children");
            if (wanted.contains(String.valueOf(region.get("idx")))) out.add(parent);
            for (Object c : (List<?>) region.get("children")) {
                @SuppressWarnings("unchecked") Map<String, Object> child = new LinkedHashMap<>((Map<String, Object>) c);
                child.put("parent", parent);
                if (wanted.contains(String.valueOf(child.get("idx")))) out.add(child);
            }
        }
        return out;
    }

    /** A contract of the shared store (State.contracts) as the sitter's screens read it (ContractInfoModel), seen by
     *  [viewer]: the parent's name (and phone for the matched sitter), the area, the sitter's pay and her application. */
    static Map<String, Object> contractJson(State state, Map<String, Object> c, State.User viewer) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        State.User parent = state.users.get(c.get("pidx"));
        boolean applied = viewer != null && application(state, c, viewer) != null, mine = viewer != null && matched(c, viewer);
        m.put("parents_name", parent.name);
        if (mine) m.put("parents_phone", parent.phone);
        m.putIfAbsent("location_address", c.get("address_depth_1") + " " + c.get("address_depth_2"));
        m.put("sitter_pay_per_hour", pay(c));
        m.put("sitter_will_get_paid", pay(c) * hours(c));
        m.put("total_lornera_time", hours(c));
        m.put("is_sitter_already_join", applied);
        m.put("apply_status", mine ? 1 : c.get("selected_sitter_info") != null && applied ? 2 : applied ? 0 : -1);
        m.put("applied_sitter_count", state.applicants.getOrDefault(c.get("idx"), new ArrayList<>()).size());
        return m;
    }

    /** Whether [u] is the sitter the parent matched to the contract (its selected_sitter_info). */
    static boolean matched(Map<String, Object> c, State.User u) {
        Object sitter = c.get("selected_sitter_info");
        return sitter instanceof Map && String.valueOf(u.idx).equals(String.valueOf(((Map<?, ?>) sitter).get("sidx")));
    }

    /** [u]'s application to the contract (in State.applicants, where the parent's applicant list reads it), or null. */
    static Map<String, Object> application(State state, Map<String, Object> c, State.User u) {
        synchronized (state) {
            for (Map<String, Object> a : state.applicants.getOrDefault(c.get("idx"), new ArrayList<>())) if (a.get("idx").equals(u.idx)) return a;
        }
        return null;
    }

    /** The sitter's hourly pay: the contract's own, else what the parent pays an hour (none for housekeeping). */
    static int pay(Map<String, Object> c) {
        Object p = c.getOrDefault("sitter_pay_per_hour", c.get("pay_per_hour"));
        return p == null ? 0 : ((Number) p).intValue();
    }

    /** The product as the app reads it: the first product_info's type, else product_type, else childcare (1). */
    static int productType(Map<String, Object> c) {
        Object info = c.get("product_info");
        Object type = info instanceof List && !((List<?>) info).isEmpty() ? ((Map<?, ?>) ((List<?>) info).get(0)).get("type") : c.get("product_type");
        return type == null ? 1 : ((Number) type).intValue();
    }

    static boolean billed(Map<String, Object> c) {
        return Integer.valueOf(1).equals(c.get("is_billed"));
    }

    /** Working hours, from the "yyyy-MM-dd HH:mm:ss" start and end. */
    static double hours(Map<String, Object> c) {
        return (minutes(c.get("end_date")) - minutes(c.get("start_date"))) / 60.0;
    }

    static int minutes(Object date) {
        String d = date.toString();
        return Integer.parseInt(d.substring(11, 13)) * 60 + Integer.parseInt(d.substring(14, 16));
    }

    static boolean overlaps(Map<String, Object> a, Map<String, Object> b) {
        return a.get("start_date").toString().substring(0, 10).equals(b.get("start_date").toString().substring(0, 10))
                && minutes(a.get("start_date")) < minutes(b.get("end_date")) && minutes(b.get("start_date")) < minutes(a.get("end_date"));
    }

    /** A JSON list as the server's form parsing flattened it ("[a, b]"), back as strings. */
    private static List<String> listParam(String v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.length() < 2) return out;
        for (String x : v.substring(1, v.length() - 1).split(",")) if (!x.isBlank()) out.add(x.trim().replaceAll("\\.0$", ""));
        return out;
    }

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        SitterState st = state.sitter;

        s.on("GET", "sitter_profile/career/category", req -> StandInServer.ok(CAREER_CATEGORIES));
        s.on("GET", "sitter_profile/career/period", req -> StandInServer.ok(CAREER_PERIODS));
        s.on("GET", "sitter_profile/time_category", req -> StandInServer.ok(TIME_CATEGORIES));
        s.on("GET", "sitter_profile/possible_age", req -> StandInServer.ok(AGES));
        s.on("GET", "sitter_profile/possible_activity", req -> StandInServer.ok(ACTIVITIES));
        s.on("GET", "sitter_profile/hash_category", req -> StandInServer.ok(HASHES));

        s.on("GET", "sitter/info", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            Map<String, Object> out = new LinkedHashMap<>();
            Map<String, Object> info = sitterInfo(state, u, st.profile(u), u);
            out.put("sitter_info", info);
            out.put("sendbird", CommonEndpoints.sendbird((String) info.get("email")));
            return StandInServer.ok(out);
        });
        // A sitter's profile as a parent opens it (the same builder), and what the parents' reviews of the sitter add up to.
        s.on("GET", "sitter/info/{sidx}", req -> {
            State.User viewer = req.user(state), u = sitter(state, req.intParam("sidx", -1));
            if (viewer == null || u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("sitter_info", sitterInfo(state, u, st.profile(u), viewer), "sendbird", null));
        });
        s.on("GET", "review/sitter/info/{sidx}", req -> {
            State.User u = sitter(state, req.intParam("sidx", -1));
            return req.user(state) == null || u == null ? StandInServer.fail(1, null) : StandInServer.ok(reviewScore(reviews(state, u.idx)));
        });

        // The kinds of work: those the sitter chose are kept with the sign-up's fields (one store for both).
        s.on("GET", "sitter/working_type/list", req -> StandInServer.ok(WORKING_TYPES));
        s.on("POST", "sitter/working_type/add", req -> {
            State.User u = req.user(state);
            String idxs = req.param("working_type_category_idxs");
            if (u == null || idxs == null || workingTypes(idxs).isEmpty()) return StandInServer.fail(1, null);
            synchronized (state) {
                state.accounts.computeIfAbsent(u.idx, k -> new LinkedHashMap<>()).put("working_type_category_idxs", idxs);
            }
            return StandInServer.ok(null);
        });
        // Main sends the sitter to write what is missing: res 0 means required (no career yet; no kind of work yet).
        s.on("GET", "sitter/me/profile/required", req -> {
            State.User u = req.user(state);
            return u != null && GSON.fromJson(st.profile(u).careerJson, List.class).isEmpty() ? StandInServer.ok(null) : StandInServer.fail(1, null);
        });
        s.on("GET", "sitter/me/profile/working-types/required", req -> {
            State.User u = req.user(state);
            return u != null && workingTypes(workingTypeIdxs(state, u)).isEmpty() ? StandInServer.ok(null) : StandInServer.fail(1, null);
        });

        // Profile writes: each stores what the app sent for the signed-in sitter.
        s.on("POST", "sitter_profile/add/career", req -> write(state, req, "career", (p, v) -> p.careerJson = v));
        s.on("PUT", "sitter/timetable", req -> write(state, req, "timetable", (p, v) -> p.timetableJson = v));
        s.on("PUT", "sitter_profile/add/possible_age", req -> write(state, req, "sitter_possible_age_idxs", (p, v) -> p.ageIdxs = v));
        s.on("PUT", "sitter_profile/add/possible_activity", req -> write(state, req, "sitter_possible_activity_idxs", (p, v) -> p.activityIdxs = v));
        s.on("PUT", "sitter_profile/add/sitter_self_hash", req -> write(state, req, "sitter_self_hash_idxs", (p, v) -> p.hashIdxs = v));
        s.on("PUT", "sitter_profile/address", req -> {
            State.User u = req.user(state);
            if (u == null || req.param("address") == null) return StandInServer.fail(1, null);
            st.profile(u).address = req.param("address");
            st.profile(u).detailAddress = req.param("detail_address");
            return StandInServer.ok(null);
        });
        s.on("PUT", "sitter/possible/location", req -> write(state, req, "sitter_possible_location_idxs", (p, v) -> p.locationIdxs = v));
        s.on("GET", "sitter/me/possible-location", req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(locations(st.profile(u).locationIdxs));
        });
        // Each profile-point range (0-50, 51-100, …) with the average monthly wage of the sitters whose points fall in it.
        s.on("GET", "sitter_profile/filled/average/point", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int range = 0; range < 4; range++)
                out.add(map("min_point", range == 0 ? 0 : range * 50 + 1, "max_point", range * 50 + 50, "average_amount", averageWage(state, range)));
            return StandInServer.ok(out);
        });

        s.on("GET", "sitter_profile/additional/question", req -> StandInServer.ok(QUESTIONS));
        // One category's questions, each with the sitter's stored answer.
        s.on("GET", "sitter_profile/additional/question/{category_idx}", req -> {
            State.User u = req.user(state);
            for (Map<String, Object> q : QUESTIONS) {
                if (u == null || !q.get("idx").equals(req.intParam("category_idx", -1))) continue;
                List<Map<String, Object>> answered = new ArrayList<>();
                for (Object o : (List<?>) q.get("questions")) {
                    @SuppressWarnings("unchecked") Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) o);
                    a.put("answer", st.profile(u).answers.get((Integer) a.get("idx")));
                    answered.add(a);
                }
                Map<String, Object> out = new LinkedHashMap<>(q);
                out.put("questions", answered);
                return StandInServer.ok(out);
            }
            return StandInServer.fail(1, null);
        });
        // Keeps the answers; education is asked for while the sitter has applied to none.
        s.on("POST", "sitter_profile/add/answer", req -> {
            State.User u = req.user(state);
            if (u == null || req.param("answers") == null) return StandInServer.fail(1, null);
            SitterState.Profile p = st.profile(u);
            List<Map<String, Object>> answers = GSON.fromJson(req.param("answers"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> a : answers) p.answers.put(((Number) a.get("qidx")).intValue(), (String) a.get("answer"));
            return StandInServer.ok(Map.of("required_education", p.appliedEducations.isEmpty()));
        });

        // Certificates: a sent document waits for review (status 0) until the operator decides.
        s.on("POST", "sitter/health/certificate/info", req -> certificate(s, req, (p, c) -> p.health = c));
        s.on("POST", "sitter/education/info", req -> certificate(s, req, (p, c) -> {
            c.put("level", req.param("level"));
            c.put("school_name", req.param("school_name"));
            p.education = c;
        }));
        s.on("POST", "sitter/license/info", req -> certificate(s, req, (p, c) -> {
            c.put("idx", p.licenses.size() + 1);
            c.put("license_name", req.param("license_name"));
            c.put("issued_date", req.param("issued_date"));
            c.put("status", 0);
            p.licenses.add(c);
        }));
        s.on("DELETE", "sitter/health/certificate/info/{sidx}", req -> certificate(s, req, (p, c) -> p.health = null));
        s.on("DELETE", "sitter/education/certificate/info/{sidx}", req -> certificate(s, req, (p, c) -> p.education = null));
        s.on("DELETE", "sitter/license/info/{slidx}", req -> certificate(s, req,
                (p, c) -> p.licenses.removeIf(l -> l.get("idx").equals(req.intParam("slidx", -1)))));

        // Finding jobs: recruiting contracts of the asked types, products and areas, 20 a page.
        s.on("POST", "contract/search-for-sitter", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<String> types = listParam(req.param("contract_types"));
            List<String> products = listParam(req.param("product_types"));
            List<String> areas = listParam(req.param("addresses"));
            List<String> loaded = listParam(req.param("loaded_contract_idxes"));
            int perPage = req.intParam("num_in_page", 20);
            List<Map<String, Object>> found = new ArrayList<>();
            List<Integer> idxes = new ArrayList<>();
            for (String l : loaded) idxes.add(Integer.parseInt(l));
            synchronized (state) {
                for (Map<String, Object> c : state.contracts.values()) {
                    if (found.size() == perPage) break;
                    Map<String, Object> m = contractJson(state, c, u);
                    if (!c.get("status").equals(0) || loaded.contains(String.valueOf(c.get("idx")))) continue;
                    if (!types.isEmpty() && !types.contains(String.valueOf(c.getOrDefault("type", 0)))) continue;
                    if (!products.isEmpty() && !products.contains(String.valueOf(productType(c)))) continue;
                    if (areas.stream().noneMatch(a -> m.get("location_address").toString().startsWith(a)) && !areas.isEmpty()) continue;
                    found.add(m);
                    idxes.add((Integer) c.get("idx"));
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("contracts", found);
            out.put("loaded_contract_idxes", idxes);
            out.put("loaded_contract_long_idxes", new ArrayList<>());
            return StandInServer.ok(out);
        });
        // Recommended: recruiting posts of the asked products ("1,3") in the sitter's areas, of the kinds of work the sitter takes.
        s.on("GET", "contract/sitter/manager/recommand/contract/list/product-type/{product_type}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<String> products = Arrays.asList(req.param("product_type").split(","));
            List<String> areas = new ArrayList<>();
            for (Map<String, Object> l : locations(st.profile(u).locationIdxs))
                areas.add(l.containsKey("parent") ? ((Map<?, ?>) l.get("parent")).get("name") + " " + l.get("name") : (String) l.get("name"));
            List<Integer> taken = new ArrayList<>();
            for (Map<String, Object> t : workingTypes(workingTypeIdxs(state, u))) taken.addAll(WORK_PRODUCTS.get((Integer) t.get("idx")));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> c : state.contracts.values()) {
                    Map<String, Object> m = contractJson(state, c, u);
                    if (c.get("status").equals(0) && application(state, c, u) == null && products.contains(String.valueOf(productType(c)))
                            && taken.contains(productType(c)) && areas.stream().anyMatch(m.get("location_address").toString()::startsWith))
                        list.add(map("contract_info", m, "is_emergency", false));
                }
            }
            return StandInServer.ok(map("list", list));
        });

        // A job post (a parent's request in State.contracts) and applying to it.
        s.on("GET", "contract/info/{cidx}", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
            return c == null ? StandInServer.fail(1, null) : StandInServer.ok(Map.of("info", contractJson(state, c, req.user(state))));
        });
        s.on("GET", "check/contract/{contract_type}/{contract_idx}/can-apply", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("contract_idx", -1));
            State.User u = req.user(state);
            if (c == null || u == null) return StandInServer.fail(1, null);
            if (!c.get("status").equals(0)) return StandInServer.ok(unavailable("이미 구인이 완료된 신청서예요."));
            if (application(state, c, u) != null) return StandInServer.ok(unavailable("이미 지원한 신청서예요."));
            return StandInServer.ok(null);
        });
        // A sitter can't take a contract whose hours overlap a contract the sitter already works.
        s.on("GET", "contract/{cidx}/{is_long}/check-applicable", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
            State.User u = req.user(state);
            if (c == null || u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> conflicts = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> o : state.contracts.values())
                    if (o != c && matched(o, u) && overlaps(o, c)) conflicts.add(contractJson(state, o, u));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_applicable", conflicts.isEmpty());
            out.put("conflicting_contracts", conflicts);
            return StandInServer.ok(out);
        });
        for (String path : new String[]{"contract/paper/{cidx}/{cscidx}", "contract_long/paper/{cidx}/{cscidx}"})
            s.on("GET", path, req -> {
                Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
                return c == null ? StandInServer.fail(1, null) : StandInServer.raw("text/html; charset=utf-8", ("<html><body>돌봄 계약서 "
                        + c.get("address") + " " + c.get("start_date") + "~" + c.get("end_date") + " 시급 " + pay(c) + "원</body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            });
        s.on("POST", "check/sitter_apply/log", req -> StandInServer.ok(null));
        s.on("POST", "contract/sitter/apply/opened", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
            State.User u = req.user(state);
            String sign = req.param("sign_image");
            if (c == null || u == null) return StandInServer.fail(1, null);
            if (sign == null || !sign.startsWith("<")) return StandInServer.fail(2, null);
            if (!c.get("status").equals(0)) return StandInServer.fail(100, null);
            synchronized (state) {
                Map<String, Object> a = application(state, c, u);
                (a == null ? state.addApplicant(c, u) : a).put("sign_image", sign);
            }
            return StandInServer.ok(null);
        });
        // The sitter's applications, 10 a page, newest first.
        s.on("GET", "contract/sitter/apply/short_long/list/0/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> c : state.contracts.values()) if (application(state, c, u) != null) mine.add(0, contractJson(state, c, u));
            }
            int from = Math.min(mine.size(), (req.intParam("page", 1) - 1) * 10);
            return StandInServer.ok(Map.of("apply_list", mine.subList(from, Math.min(mine.size(), from + 10))));
        });
        // Extra working time: the matched sitter asks, the parent later confirms (status 0 until then);
        // the requests are kept where the parent's list reads them (State.diffTimes).
        s.on("GET", "contract_long/add/working_diff_time/{clidx}/{type}", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("clidx", -1));
            if (c == null) return StandInServer.fail(1, null);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total_cost", 0);
            out.put("diff_list", state.diffTimes.getOrDefault(c.get("idx"), new ArrayList<>()));
            return StandInServer.ok(out);
        });
        s.on("POST", "contract_long/add/working_diff_time", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("clidx", -1));
            State.User u = req.user(state);
            if (c == null || u == null || !matched(c, u) || billed(c)) return StandInServer.fail(1, null);
            state.addDiffTime((Integer) c.get("idx"), req.param("start_date"), req.param("end_date"), req.intParam("type", -1)).put("memo", req.param("memo"));
            return StandInServer.ok(null);
        });

        // Clocking in and out on the day's contracts.
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/all/date/{date}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : worksOn(state, u, req.param("date"))) {
                Map<String, Object> m = contractJson(state, c, u);
                m.put("clock_in_record", clockRecord(state, c, 1));
                m.put("clock_out_record", clockRecord(state, c, 2));
                out.add(m);
            }
            return StandInServer.ok(out);
        });
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/available-commute-record", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            int today = worksOn(state, u, new SimpleDateFormat("yyyy-MM-dd").format(new Date())).size();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_visible", today > 0);
            out.put("today_record_count_required", today);
            return StandInServer.ok(out);
        });
        // From the shared contracts and records: the sitter's contracts missing a record (Missed), and those with a
        // requested time waiting for the parent (auth_uncomplete) or approved (auth_complete) (All).
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/commute-record-required", req ->
                req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(missedRecords(state, req.user(state))));
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/commute-record-required/count", req ->
                req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(missedRecords(state, req.user(state)).size()));
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/request/commute-record-required", req ->
                req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(requestedRecords(state, req.user(state))));
        s.on("GET", "sitter/me/seoul-cleaning/work-schedule/request/commute-record-required/count", req -> {
            if (req.user(state) == null) return StandInServer.fail(1, null);
            Map<String, List<Map<String, Object>>> requested = requestedRecords(state, req.user(state));
            return StandInServer.ok(map("auth_uncomplete_cnt", requested.get("auth_uncomplete").size(), "auth_complete_cnt", requested.get("auth_complete").size()));
        });
        s.on("POST", "contract-commute-record/log", req -> StandInServer.ok(null));
        // A record by GPS counts within 300 m of the contract's place (else 2) and is confirmed at
        // once; a request (is_request) names its own time and waits for the parent, who answers it
        // from the same records (State.commuteRecords).
        s.on("POST", "contract-commute-record", req -> {
            Map<String, Object> c = state.contracts.get(jsonInt(req, "contract_idx"));
            State.User u = req.user(state);
            int event = jsonInt(req, "event_type");
            if (c == null || u == null || !matched(c, u) || (event != 1 && event != 2)) return StandInServer.fail(1, null);
            boolean request = "true".equals(req.param("is_request"));
            if (!request && distance(c, Double.parseDouble(req.param("latitude")), Double.parseDouble(req.param("longitude"))) > 300)
                return StandInServer.fail(2, null);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            state.addCommuteRecord((Integer) c.get("idx"), event, request ? req.param("event_datetime") : now, request ? 1 : 0);
            return StandInServer.ok(null);
        });

        // The contracts the sitter was matched to.
        s.on("GET", "contract/sitter/short_long/completed/list/0/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : worksOn(state, u, "")) mine.add(contractJson(state, c, u));
            return StandInServer.ok(Map.of("completed_list", req.intParam("page", 1) == 1 ? mine : new ArrayList<>()));
        });
        // An application can be withdrawn until the parent has matched the sitter (3).
        s.on("PUT", "contract/sitter/cancel/opened/{cidx}", req -> {
            Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
            State.User u = req.user(state);
            Map<String, Object> a = c == null || u == null ? null : application(state, c, u);
            if (a == null) return StandInServer.fail(1, null);
            if (matched(c, u)) return StandInServer.fail(3, null);
            synchronized (state) {
                state.applicants.get(c.get("idx")).remove(a);
                c.put("applied_sitter_count", state.applicants.get(c.get("idx")).size());
            }
            return StandInServer.ok(null);
        });

        // My schedule: the months the sitter works in ("yyyyMM"), and one month's working days
        // ("yyyy-MM"; "null" asks for this month).
        s.on("GET", "sitter/me/work-schedule/all/year-month", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            java.util.TreeSet<String> months = new java.util.TreeSet<>();
            for (Map<String, Object> c : worksOn(state, u, "")) months.add(c.get("start_date").toString().substring(0, 7).replace("-", ""));
            return StandInServer.ok(months);
        });
        s.on("GET", "sitter/me/work-schedule/all/{month}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String month = req.param("month");
            if ("null".equals(month)) month = new SimpleDateFormat("yyyy-MM").format(new Date());
            List<Map<String, Object>> schedules = new ArrayList<>();
            for (Map<String, Object> c : worksOn(state, u, month)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cidx", c.get("idx"));
                m.put("is_long", 0);
                m.put("type", c.getOrDefault("type", 0));
                m.put("is_emergency", false);
                m.put("address_eng", "");
                m.put("address", c.get("address"));
                m.put("detail_address", "");
                m.put("start_date", c.get("start_date"));
                m.put("end_date", c.get("end_date"));
                m.put("babies", c.getOrDefault("babies", new ArrayList<>()));
                m.put("product_info", Map.of("idx", productType(c), "type", productType(c), "product_name", "돌봄"));
                m.put("working_diffs", state.diffTimes.getOrDefault(c.get("idx"), new ArrayList<>()));
                m.put("diff_type", null);
                schedules.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("schedules", schedules);
            out.put("search_params", Map.of("year", Integer.parseInt(month.substring(0, 4)), "month", Integer.parseInt(month.substring(5, 7))));
            return StandInServer.ok(out);
        });

        // Wages: each matched contract is paid the day after it is worked, less 3.3% tax; a pay day
        // stays "to be paid" (0) until the test's own call marks its contracts billed.
        s.on("GET", "sitter/wage/paid_month/list", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            java.util.TreeSet<String> months = new java.util.TreeSet<>();
            for (String day : payDays(state, u).keySet()) months.add(day.substring(0, 7));
            return StandInServer.ok(months);
        });
        s.on("GET", "sitter/wage/will_paid_date/list/{paid_status}/{year_month}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            int status = req.intParam("paid_status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : payDays(state, u).entrySet()) {
                boolean billed = day.getValue().stream().allMatch(SitterEndpoints::billed);
                if (!day.getKey().startsWith(req.param("year_month")) || (status == 1 && billed) || (status == 2 && !billed)) continue;
                Map<String, Object> m = wages(day.getValue());
                m.put("billed_status", billed ? 1 : 0);
                m.put("will_paid_date", day.getKey());
                m.put("total_paid_diff_wage", 0);
                m.put("total_unpaid_diff_wage", 0);
                out.add(m);
            }
            return StandInServer.ok(out);
        });
        s.on("GET", "sitter/wage/details/{will_paid_date}", req -> {
            State.User u = req.user(state);
            List<Map<String, Object>> day = u == null ? null : payDays(state, u).get(req.param("will_paid_date"));
            return day == null ? StandInServer.fail(1, null) : StandInServer.ok(wages(day));
        });
        // One worked contract as the wage detail shows it: its pay day and its wage with and without the tax taken.
        s.on("GET", "contract/sitter/working_completed/info/{cidx}/{contract_type}", req -> {
            State.User u = req.user(state);
            Map<String, Object> c = state.contracts.get(req.intParam("cidx", -1));
            if (u == null || c == null || !matched(c, u)) return StandInServer.fail(1, null);
            Map<String, Object> wage = wages(List.of(c)), m = contractJson(state, c, u);
            m.put("will_paid_date", payDay(c) + " 00:00:00");
            m.put("sitter_will_get_paid", wage.get("total_wage"));
            m.put("sitter_will_get_paid_include_tax", wage.get("total_wage"));
            m.put("sitter_will_get_paid_without_tax", wage.get("net_wage"));
            return StandInServer.ok(map("info", m));
        });

        // The wage account: set with the payment password; the bank code must be a 3-digit code.
        s.on("PUT", "sitter/bank/info", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String code = req.param("bank_code"), account = req.param("bank_account"), resident = req.param("regislation_number");
            if (code == null || !code.matches("[0-9]{3}") || account == null || account.isEmpty()) return StandInServer.fail(1, null);
            Map<String, String> a = state.accounts.get(u.idx);
            if (a == null || !String.valueOf(a.get("payment_password")).equals(req.param("payment_password"))) return StandInServer.fail(2, null);
            SitterState.Profile p = st.profile(u);
            synchronized (p) {
                p.bankCode = code;
                p.bankAccount = account;
                p.residentNumber = resident;
            }
            return StandInServer.ok(null);
        });
        // Mileage (its history is the shared credit/list): a withdrawal of at least 50,000 and at most
        // what is held, to the sitter's account, waits to be paid out (4 while another one waits).
        s.on("POST", "credit/withdraw", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            SitterState.Profile p = st.profile(u);
            int amount = req.intParam("amount", 0);
            synchronized (p) {
                if (p.withdrawals.stream().anyMatch(w -> !(Boolean) w.get("paid_out"))) return StandInServer.fail(4, null);
                if (amount < 50000 || amount > SitterState.credit(state, u) || p.bankAccount == null
                        || !p.bankAccount.equals(req.param("account_number")) || !p.bankCode.equals(req.param("bank_code")))
                    return StandInServer.fail(1, null);
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("amount", amount);
                w.put("bank_code", req.param("bank_code"));
                w.put("account_number", req.param("account_number"));
                w.put("account_owner_name", req.param("account_owner_name"));
                w.put("paid_out", false);
                p.withdrawals.add(w);
                SitterState.earn(state, u, -amount, "마일리지 출금 신청");
            }
            return StandInServer.ok(null);
        });

        // Caregiver education: one session at a time; it can be cancelled until its fee is paid.
        s.on("GET", "education/category/list/{is_offline}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : EDUCATION_CATEGORIES) {
                if (!c.get("is_offline").equals(req.intParam("is_offline", -1))) continue;
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("siiter_apply_info", null);
                for (Map<String, Object> e : educations())
                    if (e.get("category").equals(c.get("idx")) && st.profile(u).appliedEducations.contains((Integer) e.get("idx")))
                        m.put("siiter_apply_info", educationApply(st.profile(u), e));
                out.add(m);
            }
            return StandInServer.ok(Map.of("list", out));
        });
        s.on("GET", "education/list/{education_category_idx}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : educations())
                if (e.get("category").equals(req.intParam("education_category_idx", -1))) out.add(educationJson(st.profile(u), e));
            return StandInServer.ok(out);
        });
        s.on("GET", "education/info/{education_idx}", req -> {
            State.User u = req.user(state);
            Map<String, Object> e = education(req.intParam("education_idx", -1));
            return u == null || e == null ? StandInServer.fail(1, null) : StandInServer.ok(educationJson(st.profile(u), e));
        });
        s.on("POST", "education/apply", req -> {
            State.User u = req.user(state);
            Map<String, Object> e = education(req.intParam("eidx", -1));
            if (u == null || e == null) return StandInServer.fail(2, null);
            SitterState.Profile p = st.profile(u);
            synchronized (p) {
                if (!p.appliedEducations.isEmpty()) return StandInServer.fail(3, null);
                p.appliedEducations.add((Integer) e.get("idx"));
            }
            return StandInServer.ok(null);
        });
        s.on("PUT", "education/cancel/apply/{education_idx}", req -> {
            State.User u = req.user(state);
            Integer idx = req.intParam("education_idx", -1);
            if (u == null || !st.profile(u).appliedEducations.contains(idx)) return StandInServer.fail(2, null);
            SitterState.Profile p = st.profile(u);
            synchronized (p) {
                if (p.paidEducations.contains(idx)) return StandInServer.fail(1, null);
                p.appliedEducations.remove(idx);
            }
            return StandInServer.ok(null);
        });

        // My page: this month's and all wages, hours worked on Seoul childcare contracts (and their
        // certificate), and the shopping button's 10 mileage, once a day.
        s.on("GET", "sitter/wage/summary", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            long monthWage = 0, total = 0;
            for (Map.Entry<String, List<Map<String, Object>>> day : payDays(state, u).entrySet()) {
                long wage = ((Number) wages(day.getValue()).get("total_wage")).longValue();
                total += wage;
                if (day.getKey().startsWith(month)) monthWage += wage;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("month", monthWage);
            out.put("total", total);
            return StandInServer.ok(out);
        });
        s.on("GET", "sitter/worked/time/seoul-childcare", req ->
                req.user(state) == null ? StandInServer.fail(1, null) : StandInServer.ok(Map.of("total_worked_time", workedHours(state, req.user(state), true))));
        s.on("GET", "seoul-childcare/sitters/works-cert", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("sitter_name", u.name, "sitter_birthdate", birthDate(st.profile(u).residentNumber),
                    "total_lornera_hours", workedHours(state, u, true), "updated_at", java.time.LocalDate.now().toString()));
        });
        s.on("GET", "button-click-credit/received-today/user/me", req -> {
            State.User u = req.user(state);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(today.equals(st.profile(u).coupangCreditDay));
        });
        s.on("POST", "button-click-credit/user/me", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(-1, null);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            SitterState.Profile p = st.profile(u);
            synchronized (p) {
                if (today.equals(p.coupangCreditDay)) return StandInServer.fail(1, null);
                p.coupangCreditDay = today;
            }
            SitterState.earn(state, u, 10, "쇼핑 버튼 적립");
            return StandInServer.ok(null);
        });

        s.on("POST", "sitter/profile_image", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            String file = req.params.values().stream().filter(v -> v != null && v.startsWith("<")).findFirst().orElse(null);
            if (file == null) return StandInServer.fail(2, null);
            st.profile(u).profileImage = image(s, u, "profile", file);
            return StandInServer.ok(null);
        });
    }

    /** A number from a JSON body (the server's parsing keeps it as "1.0"); -1 if absent. */
    private static int jsonInt(StandInServer.Request req, String name) {
        try {
            return (int) Double.parseDouble(req.param(name));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The contract's last clock-in (1) or clock-out (2) record, or null. */
    private static Map<String, Object> clockRecord(State state, Map<String, Object> c, int event) {
        Map<String, Object> last = null;
        synchronized (state) {
            for (Map<String, Object> r : state.commuteRecords.getOrDefault(c.get("idx"), new ArrayList<>())) if (r.get("event_type").equals(event)) last = r;
        }
        return last;
    }

    /** The sitter's matched contracts that start on [date] ("yyyy-MM-dd"). */
    private static List<Map<String, Object>> worksOn(State state, State.User u, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> c : state.contracts.values())
                if (matched(c, u) && date != null && c.get("start_date").toString().startsWith(date)) out.add(c);
        }
        return out;
    }

    static final List<Map<String, Object>> EDUCATION_CATEGORIES = rows(
            new Object[]{"idx", 1, "title", "돌봄 선생님 직무 교육", "description", "돌봄플러스 이용방법, 규정, 매칭꿀팁 등", "is_showing", 1, "is_offline", 0, "course_category", 0},
            new Object[]{"idx", 2, "title", "돌봄 선생님 양성 교육", "description", "기본적인 이론과 지식", "is_showing", 1, "is_offline", 1, "course_category", 1});

    /** The education sessions: two online job-training dates a week apart, one offline course. */
    static List<Map<String, Object>> educations() {
        java.time.LocalDate today = java.time.LocalDate.now();
        return rows(
                new Object[]{"idx", 11, "category", 1, "day", today.plusDays(7), "fee", 0},
                new Object[]{"idx", 12, "category", 1, "day", today.plusDays(14), "fee", 0},
                new Object[]{"idx", 21, "category", 2, "day", today.plusDays(10), "fee", 5});
    }

    static Map<String, Object> education(int idx) {
        for (Map<String, Object> e : educations()) if (e.get("idx").equals(idx)) return e;
        return null;
    }

    /** A session as EducationDateModel reads it, for [p]'s sitter. */
    static Map<String, Object> educationJson(SitterState.Profile p, Map<String, Object> e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("idx", e.get("idx"));
        m.put("start_date", e.get("day") + " 10:00:00");
        m.put("end_date", e.get("day") + " 12:00:00");
        m.put("address", "서울 강남구 교육장");
        m.put("prepare_contents", "필기도구");
        m.put("education_fee", e.get("fee"));
        m.put("education_title", byIdx(EDUCATION_CATEGORIES, e.get("category")).get("title"));
        m.put("maximum_student_apply", 20);
        m.put("is_apply_available", true);
        boolean applied = p.appliedEducations.contains((Integer) e.get("idx"));
        m.put("is_sitter_apply", applied);
        m.put("sitter_apply_info", applied ? educationApply(p, e) : null);
        m.put("category_info", byIdx(EDUCATION_CATEGORIES, e.get("category")));
        return m;
    }

    static Map<String, Object> educationApply(SitterState.Profile p, Map<String, Object> e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("idx", e.get("idx"));
        m.put("apply_idx", e.get("idx"));
        m.put("status", 0);
        m.put("is_paid_fee", p.paidEducations.contains((Integer) e.get("idx")) ? 1 : 0);
        m.put("education_title", byIdx(EDUCATION_CATEGORIES, e.get("category")).get("title"));
        m.put("start_date", e.get("day") + " 10:00:00");
        m.put("end_date", e.get("day") + " 12:00:00");
        m.put("address", "서울 강남구 교육장");
        return m;
    }

    /** The sitter's matched contracts by the day their wage is paid ("yyyy-MM-dd": the day after the work). */
    static java.util.TreeMap<String, List<Map<String, Object>>> payDays(State state, State.User u) {
        java.util.TreeMap<String, List<Map<String, Object>>> out = new java.util.TreeMap<>();
        for (Map<String, Object> c : worksOn(state, u, ""))
            out.computeIfAbsent(payDay(c), k -> new ArrayList<>()).add(c);
        return out;
    }

    /** The day a contract's wage is paid ("yyyy-MM-dd"): the day after the work. */
    static String payDay(Map<String, Object> c) {
        return java.time.LocalDate.parse(c.get("end_date").toString().substring(0, 10)).plusDays(1).toString();
    }

    /** A pay day's wages: each contract's hours times its pay, the total, 3.3% tax and what is left. */
    static Map<String, Object> wages(List<Map<String, Object>> contracts) {
        long total = 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : contracts) {
            long wage = Math.round(pay(c) * hours(c));
            total += wage;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idx", c.get("idx"));
            m.put("type", c.getOrDefault("type", 0));
            m.put("start_date", c.get("start_date"));
            m.put("end_date", c.get("end_date"));
            m.put("pay_per_hour", pay(c));
            m.put("product_type", productType(c));
            m.put("is_emergency", false);
            m.put("working_time", Math.round(hours(c) * 3600));
            m.put("diff_working_time", 0);
            m.put("cancel_fee", 0);
            m.put("wage", wage);
            m.put("unpaid_diff_wage", 0);
            m.put("paid_diff_wage", 0);
            list.add(m);
        }
        long tax = total * 33 / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_wage", total);
        m.put("tax", tax);
        m.put("net_wage", total - tax);
        m.put("contract_wage_list", list);
        return m;
    }

    /** Metres between the contract's place and a point (haversine). */
    static double distance(Map<String, Object> c, double lat, double lng) {
        double cLat = Double.parseDouble(c.get("latitude").toString()), cLng = Double.parseDouble(c.get("longitude").toString());
        double dLat = Math.toRadians(lat - cLat), dLng = Math.toRadians(lng - cLng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(cLat)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Map<String, Object> unavailable(String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "alert");
        m.put("text", text);
        m.put("bolded_text", new ArrayList<>());
        return m;
    }

    private interface Setter {
        void set(SitterState.Profile p, String value);
    }

    private static StandInServer.Reply write(State state, StandInServer.Request req, String field, Setter setter) {
        State.User u = req.user(state);
        String v = req.param(field);
        if (u == null || v == null) return StandInServer.fail(1, null);
        setter.set(state.sitter.profile(u), v);
        return StandInServer.ok(null);
    }

    private interface CertificateChange {
        void apply(SitterState.Profile p, Map<String, Object> certificate);
    }

    /** Applies a certificate change; an upload must carry its "verify_image" file, kept at its own address. */
    private static StandInServer.Reply certificate(StandInServer s, StandInServer.Request req, CertificateChange change) {
        State state = s.state;
        State.User u = req.user(state);
        if (u == null) return StandInServer.fail(1, null);
        if (req.method.equals("POST") && (req.param("verify_image") == null || !req.param("verify_image").startsWith("<")))
            return StandInServer.fail(2, null);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("certificate_number", "");
        c.put("level", "");
        c.put("school_name", "");
        c.put("issued_date", "");
        c.put("verify_image", req.method.equals("POST") ? image(s, u, req.path.replaceAll(".*/sitter/(\\w+)/.*", "$1"), req.param("verify_image")) : null);
        c.put("status", "0");
        c.put("refuse_reason", "");
        c.put("ts", "2024-01-01 00:00:00");
        synchronized (state.sitter) {
            change.apply(state.sitter.profile(u), c);
        }
        return StandInServer.ok(null);
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> catalog, String idxs) {
        List<String> wanted = Arrays.asList(idxs.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : catalog) if (wanted.contains(m.get("idx"))) out.add(m);
        return out;
    }

    private static Map<String, Object> byIdx(List<Map<String, Object>> catalog, Object idx) {
        for (Map<String, Object> m : catalog) if (m.get("idx").equals(idx)) return m;
        return new LinkedHashMap<>();
    }

    /** The time categories whose every day and hours stand in the timetable the app sent. */
    private static List<Map<String, Object>> timetable(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null) return out;
        Map<String, List<Map<String, String>>> table =
                GSON.fromJson(json, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        for (Map<String, Object> t : TIME_CATEGORIES) {
            boolean all = true;
            for (String day : ((String) t.get("day_of_weeks")).split(",")) {
                List<Map<String, String>> slots = table.get(day);
                all &= slots != null && slots.stream().anyMatch(x ->
                        x.get("start_time").equals(t.get("start_time") + ":00") && x.get("end_time").equals(t.get("end_time") + ":00"));
            }
            if (all) out.add(t);
        }
        return out;
    }

    /** A sitter's profile as SitterInfoModel reads it, seen by [viewer]: the account's own fields only by the sitter. */
    static Map<String, Object> sitterInfo(State state, State.User u, SitterState.Profile p, State.User viewer) {
        List<Map<String, Object>> career = new ArrayList<>();
        List<Map<String, String>> sent = GSON.fromJson(p.careerJson, new TypeToken<List<Map<String, String>>>() {}.getType());
        for (Map<String, String> c : sent) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category_idx", c.get("career_category_idx"));
            m.put("period_idx", c.get("career_period_idx"));
            m.put("career_name", byIdx(CAREER_CATEGORIES, c.get("career_category_idx")).get("career_name"));
            m.put("period_name", byIdx(CAREER_PERIODS, c.get("career_period_idx")).get("period"));
            career.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("idx", u.idx);
        synchronized (state) {
            m.put("email", state.accounts.getOrDefault(u.idx, new LinkedHashMap<>()).getOrDefault("email", ""));
        }
        m.put("name", u.name);
        m.put("phone", u.phone);
        m.put("signed_date", "2024-01-01 00:00:00");
        m.put("address", p.address);
        m.put("detail_address", p.detailAddress);
        m.put("license_info", p.licenses);
        m.put("health_certificate_info", p.health);
        m.put("education_info", p.education);
        m.put("possible_location", locations(p.locationIdxs));
        m.put("profile_image", p.profileImage == null ? new ArrayList<>() : List.of(map("idx", "1", "image", p.profileImage)));
        m.put("cleaning_points", "0");
        m.put("selected_hash_list", pick(HASHES, p.hashIdxs));
        m.put("career", career);
        m.put("possible_age", pick(AGES, p.ageIdxs));
        m.put("possible_activity", pick(ACTIVITIES, p.activityIdxs));
        m.put("new_timetable", timetable(p.timetableJson));
        m.put("age", 40);
        m.put("wage", "0");
        m.put("is_active_available", "1");
        m.put("corportion_education_info", new ArrayList<>());
        m.put("is_sitter_profile_input_required", career.isEmpty());
        m.put("bank_code", p.bankCode);
        m.put("bank_account", p.bankAccount);
        m.put("resident_registration_number", p.residentNumber);
        m.put("require_modify_resident_number", false);
        m.put("credit", SitterState.credit(state, u));
        if (viewer.idx != u.idx) for (String k : new String[]{"bank_code", "bank_account", "resident_registration_number", "credit"}) m.put(k, null);
        m.put("working_types", workingTypes(workingTypeIdxs(state, u)));
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> category : QUESTIONS)
            for (Object q : (List<?>) category.get("questions")) {
                Map<?, ?> question = (Map<?, ?>) q;
                answers.add(map("idx", question.get("idx"), "short_title", question.get("title"), "question", question.get("question"),
                        "answer", p.answers.get((Integer) question.get("idx")), "category_idx", category.get("idx"), "is_lornera_question", 1));
            }
        m.put("additional_profile_info", answers);
        m.put("total_lornera_time", (int) workedHours(state, u, false));
        m.put("profile_filled_point", profilePoint(p));
        m.put("profile_filled_point_average_amount", averageWage(state, range(profilePoint(p))));
        m.put("profile_filled_point_info", pointCategories(p));
        List<Map<String, Object>> reviews = reviews(state, u.idx), shown = new ArrayList<>();
        for (Map<String, Object> r : reviews)
            shown.add(map("contents", r.get("contents"), "points", String.valueOf(r.get("points")), "ts", r.get("write_date"),
                    "writer_info", map("idx", String.valueOf(r.get("pidx")), "name", r.get("writer"))));
        int cleaning = (int) reviews.stream().filter(SitterEndpoints::cleaning).count();
        m.put("review", shown);
        m.put("review_count", reviews.size() - cleaning);
        m.put("cleaning_review_count", cleaning);
        m.put("new_review_percent", reviewPercent(reviews));
        m.put("is_favorite", false);
        return m;
    }

    /** The user [idx] if a sitter, else null. */
    static State.User sitter(State state, int idx) {
        synchronized (state) {
            State.User u = state.users.get(idx);
            return u != null && u.userType == 1 ? u : null;
        }
    }

    /** The kinds of work the sitter chose ("idx,idx"), kept with the sign-up's fields. */
    static String workingTypeIdxs(State state, State.User u) {
        synchronized (state) {
            Map<String, String> a = state.accounts.get(u.idx);
            return a == null || a.get("working_type_category_idxs") == null ? "" : a.get("working_type_category_idxs");
        }
    }

    /** The main kinds among [idxs], each with the kinds of it among [idxs] (SitterWorkingType). */
    static List<Map<String, Object>> workingTypes(String idxs) {
        List<String> wanted = Arrays.asList(idxs.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : WORKING_TYPES) {
            if (!wanted.contains(String.valueOf(t.get("idx")))) continue;
            List<Object> kinds = new ArrayList<>();
            for (Object k : (List<?>) t.get("sub_categories")) if (wanted.contains(String.valueOf(((Map<?, ?>) k).get("idx")))) kinds.add(k);
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.put("sub_categories", kinds);
            out.add(m);
        }
        return out;
    }

    /** Hours of the sitter's matched contracts already worked (only Seoul childcare ones if [seoul]). */
    static double workedHours(State state, State.User u, boolean seoul) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        double hours = 0;
        for (Map<String, Object> c : worksOn(state, u, ""))
            if (c.get("end_date").toString().compareTo(now) <= 0 && (Integer.valueOf(1).equals(c.get("is_seoul_childcare")) || !seoul)) hours += hours(c);
        return hours;
    }

    /** The birth date ("yyyy.MM.dd") of a resident registration number ("yyMMdd-S…"; S tells the century), "" without one. */
    static String birthDate(String resident) {
        String d = resident == null ? "" : resident.replace("-", "");
        if (!d.matches("\\d{7}.*")) return "";
        String century = "1256".indexOf(d.charAt(6)) >= 0 ? "19" : "3478".indexOf(d.charAt(6)) >= 0 ? "20" : "18";
        return century + d.substring(0, 2) + "." + d.substring(2, 4) + "." + d.substring(4, 6);
    }

    /** The point categories, each filled or not by what the sitter's profile holds. */
    static List<Map<String, Object>> pointCategories(SitterState.Profile p) {
        boolean[] filled = {!p.appliedEducations.isEmpty(), p.health != null, !p.licenses.isEmpty(), !p.answers.isEmpty(),
                !GSON.fromJson(p.careerJson, List.class).isEmpty(), p.profileImage != null};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : POINT_CATEGORIES) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("is_filled", filled[(Integer) c.get("type") - 1]);
            out.add(m);
        }
        return out;
    }

    /** The profile points: the filled categories' points added up. */
    static int profilePoint(SitterState.Profile p) {
        return pointCategories(p).stream().filter(c -> (Boolean) c.get("is_filled")).mapToInt(c -> (Integer) c.get("point")).sum();
    }

    /** The point range (0: 0-50, 1: 51-100, …) that [point] falls in. */
    static int range(int point) {
        return point <= 50 ? 0 : (point - 1) / 50;
    }

    /** The average monthly wage (over the months paid) of the sitters whose profile points fall in [range]; 0 without any. */
    static long averageWage(State state, int range) {
        List<State.User> sitters = new ArrayList<>();
        synchronized (state) {
            for (State.User u : state.users.values()) if (u.userType == 1) sitters.add(u);
        }
        long sum = 0;
        int count = 0;
        for (State.User u : sitters) {
            if (range(profilePoint(state.sitter.profile(u))) != range) continue;
            long total = 0;
            java.util.Set<String> months = new java.util.HashSet<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : payDays(state, u).entrySet()) {
                total += ((Number) wages(day.getValue()).get("total_wage")).longValue();
                months.add(day.getKey().substring(0, 7));
            }
            sum += months.isEmpty() ? 0 : total / months.size();
            count++;
        }
        return count == 0 ? 0 : sum / count;
    }

    /** The reviews parents wrote of the sitter (kept with the parents' accounts). */
    static List<Map<String, Object>> reviews(State state, int sidx) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> r : ParentsAccountEndpoints.store(state).reviews) if (r.get("sidx").equals(sidx)) out.add(r);
        }
        return out;
    }

    /** A review of housekeeping (product 2) counts among the cleaning reviews. */
    static boolean cleaning(Map<String, Object> review) {
        return Integer.valueOf(2).equals(review.get("service_category"));
    }

    /** The childcare reviews' average points as a percent of the full 5; null without any. */
    static Integer reviewPercent(List<Map<String, Object>> reviews) {
        java.util.OptionalDouble average = reviews.stream().filter(r -> !cleaning(r)).mapToInt(r -> ((Number) r.get("points")).intValue()).average();
        return average.isPresent() ? (int) Math.round(average.getAsDouble() * 20) : null;
    }

    /** What the reviews add up to (SitterReviewScoreModel): counts, the sub-categories' average scores and the hashtags given. */
    static Map<String, Object> reviewScore(List<Map<String, Object>> reviews) {
        Map<Object, Map<String, Object>> scores = new LinkedHashMap<>(), hashes = new LinkedHashMap<>();
        Map<Object, List<Double>> given = new LinkedHashMap<>();
        for (Map<String, Object> r : reviews) {
            for (Object o : (List<?>) r.get("sub_category_score")) {
                Map<?, ?> sc = (Map<?, ?>) o;
                scores.putIfAbsent(sc.get("idx"), map("idx", sc.get("idx"), "category_name", sc.get("category_name"), "score", ""));
                given.computeIfAbsent(sc.get("idx"), k -> new ArrayList<>()).add(Double.parseDouble(sc.get("score").toString()));
            }
            for (Object o : (List<?>) r.get("hash_list")) {
                Map<?, ?> h = (Map<?, ?>) o;
                Map<String, Object> got = hashes.computeIfAbsent(h.get("hash_idx"), k -> map("get_count", 0, "hash_idx", h.get("hash_idx"), "hash_name", h.get("hash_name")));
                got.put("get_count", (Integer) got.get("get_count") + ((Number) h.get("get_count")).intValue());
            }
        }
        scores.forEach((idx, m) -> m.put("score", String.valueOf(given.get(idx).stream().mapToDouble(Double::doubleValue).average().orElse(0))));
        int cleaning = (int) reviews.stream().filter(SitterEndpoints::cleaning).count();
        Integer percent = reviewPercent(reviews);
        return map("new_review_percent", String.valueOf(percent == null ? 0 : percent), "sitter_sub_category_average_info", new ArrayList<>(scores.values()),
                "sitter_getting_hashes", new ArrayList<>(hashes.values()), "total_review_count", reviews.size(),
                "total_review_count_cleaning", cleaning, "total_review_count_babycare", reviews.size() - cleaning);
    }

    /** The sitter's contracts in the shared store (State.contracts), each with its latest standing clock-in and clock-out
     *  record from State.commuteRecords (a declined one, status 3, doesn't stand), as ClockInout reads them. */
    static List<Map<String, Object>> clockInouts(State state, State.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> c : state.contracts.values()) {
                if (!matched(c, u)) continue;
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("clock_in_record", null);
                m.put("clock_out_record", null);
                for (Map<String, Object> r : state.commuteRecords.getOrDefault(c.get("idx"), new ArrayList<>()))
                    if (!r.get("status").equals(3)) m.put(r.get("event_type").equals(1) ? "clock_in_record" : "clock_out_record", r);
                out.add(m);
            }
        }
        return out;
    }

    /** The contracts whose start (or end) has passed without a clock-in (or clock-out) record. */
    static List<Map<String, Object>> missedRecords(State state, State.User u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : clockInouts(state, u))
            if ((c.get("clock_in_record") == null && String.valueOf(c.get("start_date")).compareTo(now) <= 0)
                    || (c.get("clock_out_record") == null && String.valueOf(c.get("end_date")).compareTo(now) <= 0)) out.add(c);
        return out;
    }

    /** The contracts with a requested time waiting for the parent (status 1), and those with one approved (2) and none waiting. */
    static Map<String, List<Map<String, Object>>> requestedRecords(State state, State.User u) {
        List<Map<String, Object>> waiting = new ArrayList<>(), approved = new ArrayList<>();
        for (Map<String, Object> c : clockInouts(state, u)) {
            List<Object> status = new ArrayList<>();
            for (String k : new String[]{"clock_in_record", "clock_out_record"}) if (c.get(k) != null) status.add(((Map<?, ?>) c.get(k)).get("status"));
            if (status.contains(1)) waiting.add(c);
            else if (status.contains(2)) approved.add(c);
        }
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        out.put("auth_complete", approved);
        out.put("auth_uncomplete", waiting);
        return out;
    }

    private static int uploads;

    /** Where an uploaded file is kept (FileResponseModel's JSON fields), from its part's "<name:N bytes>" marker. */
    static Map<String, Object> image(StandInServer s, State.User u, String kind, String part) {
        String name = part.substring(1, part.lastIndexOf(':'));
        int size = Integer.parseInt(part.replaceAll(".*:(\\d+) bytes>$", "$1"));
        String uri;
        synchronized (SitterEndpoints.class) {
            uri = s.baseUrl() + "files/sitter/" + u.idx + "/" + kind + "/" + ++uploads + "-" + name;
        }
        Map<String, Object> header = map("content_type", "image/" + name.substring(name.lastIndexOf('.') + 1), "content_length", size, "width", "", "height", "");
        return map("uri", uri, "header", header, "thumbnail_uri", uri, "thumbnail_header", header);
    }
}
