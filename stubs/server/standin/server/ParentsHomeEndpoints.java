// Part of the stand-in API server (see StandInServer): the endpoints of the app's ParentsHome part
// (parents home tab, shop and buying info, child development records, night letters).
package standin.server;

import static standin.server.StandInServer.map;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ParentsHomeEndpoints implements Endpoints {

    /** What this part's endpoints keep (State.parentsHome). Tests fill the content a server would hold. */
    public static final class Data {
        // Home: the content shown to every parent, and the counts kept per parent (user idx). The reviews
        // are those parents wrote (ParentsAccountEndpoints.Store), the applicants those of State.applicants.
        public final List<Map<String, Object>> banners = new ArrayList<>();
        public final List<Map<String, Object>> recommendedSitters = new ArrayList<>();
        public final List<Map<String, Object>> newsCategories = new ArrayList<>();
        public final List<Map<String, Object>> news = new ArrayList<>();
        public final List<Map<String, Object>> featureMenus = new ArrayList<>();
        public final Map<Integer, List<Map<String, Object>>> editableContracts = new LinkedHashMap<>();

        // Shop: content for every parent (products carry "categories" and "tags": the theme tag idxs
        // they belong to), and each parent's keywords, keyword alerts and search log.
        public final List<Map<String, Object>> shopCategories = new ArrayList<>();
        public final List<Map<String, Object>> shopProducts = new ArrayList<>();
        /** Themes: main_title, sub_title, tag_idx, tag_name, "order" (1-4 fixed places, 0 the rest). */
        public final List<Map<String, Object>> shopThemes = new ArrayList<>();
        public final List<String> hotKeywords = new ArrayList<>();
        public final List<Map<String, Object>> coupangProducts = new ArrayList<>();
        public final Map<Integer, List<Map<String, Object>>> keywords = new LinkedHashMap<>();
        public final Map<Integer, List<Map<String, Object>>> shopPushes = new LinkedHashMap<>();
        public final Map<Integer, List<Map<String, Object>>> searchLog = new LinkedHashMap<>();
        public final Map<Integer, List<Integer>> subscribedTags = new LinkedHashMap<>();
        public final List<Integer> reportedProducts = new ArrayList<>();
        /** Clicks the shop logged: the field sent (product_idx, category_idx, tag_idx or bidx) and "by", the user idx. */
        public final List<Map<String, Object>> clickLogs = java.util.Collections.synchronizedList(new ArrayList<>());

        // Child development: the records of the parents' babies (the babies are kept in State.writeContract).
        /** Records: bidx, height, weight, head_size (floats), spec_date (yyyy-MM-dd). */
        public final List<Map<String, Object>> specs = new ArrayList<>();

        // Night letters: who subscribed, and each parent's letters (NightLetterInfo fields, their art's address
        // added when answered), newest last.
        public final List<Integer> letterSubscribers = new ArrayList<>();
        public final Map<Integer, List<Map<String, Object>>> letters = new LinkedHashMap<>();
        public final List<String> sharedLetterImages = new ArrayList<>();

        int nextIdx = 1000;

        synchronized int nextIdx() {
            return nextIdx++;
        }

        public Map<String, Object> addLetter(int pidx, String fromName, String text, String issuedDate) {
            Map<String, Object> letter = map("idx", nextIdx(), "to_name", "", "from_name", fromName,
                    "status", 0, "issued_date", issuedDate, "expire_date", issuedDate, "letter_contents_idx", 1,
                    "letter_text", text, "is_like", 0, "is_today_opend", false);
            letters.computeIfAbsent(pidx, k -> new ArrayList<>()).add(letter);
            return letter;
        }
    }


    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Data data = state.parentsHome;

        // ---- home ----
        s.on("GET", "banner/v2/{device_width}/{min_version}/0/{is_android}", req -> StandInServer.ok(data.banners));
        s.on("GET", "parents/recommand_sitter/list", req -> StandInServer.ok(map("recommand_list", data.recommendedSitters)));
        // Up to {itemOffset} of the reviews parents wrote, newest first, leaving out the idxs the app already shows
        // ("-1": none) and those this parent reported, or whose writer or sitter it reported or blocked.
        s.on("GET", "review/web/{itemOffset}/{exceptList}", req -> {
            State.User u = req.user(state);
            List<String> except = Arrays.asList(req.param("exceptList").split(","));
            ParentsAccountEndpoints.Store store = ParentsAccountEndpoints.store(state);
            List<Map<String, Object>> shown = new ArrayList<>();
            synchronized (state) {
                for (int i = store.reviews.size() - 1; i >= 0 && shown.size() < req.intParam("itemOffset", 10); i--) {
                    Map<String, Object> r = store.reviews.get(i);
                    boolean hidden = except.contains(String.valueOf(r.get("idx")));
                    for (Map<String, Object> rep : store.reports)
                        hidden |= u != null && rep.get("by").equals(u.idx) && (r.get("idx").equals(rep.get("review_idx"))
                                || r.get("pidx").equals(rep.get("user_idx")) || r.get("sidx").equals(rep.get("user_idx")));
                    State.User sitter = state.users.get(r.get("sidx"));
                    if (!hidden) shown.add(with(r, "sitter_name", sitter == null ? null : sitter.name));
                }
            }
            return StandInServer.ok(map("reviews", shown));
        });
        s.on("GET", "parents/main/update/list", req -> StandInServer.ok(data.news.stream()
                .filter(n -> Integer.valueOf(1).equals(n.get("is_main_exposed"))).collect(Collectors.toList())));
        s.on("GET", "parents/update/category/list", req -> StandInServer.ok(data.newsCategories));
        // Twenty a page; category 1 holds every news item.
        s.on("GET", "parents/update/news/{category_idx}/{page}", req -> {
            int category = req.intParam("category_idx", 1);
            int page = req.intParam("page", 1);
            return StandInServer.ok(data.news.stream()
                    .filter(n -> category == 1 || Integer.valueOf(category).equals(n.get("category_idx")))
                    .skip((page - 1) * 20L).limit(20).collect(Collectors.toList()));
        });
        s.on("GET", "parents/additional/feature/menu/list", req -> StandInServer.ok(data.featureMenus));
        // Applicants the parent hasn't seen yet (apply_status 0) on its contracts still looking for a sitter.
        s.on("GET", "contract/unread/sitter", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("unread_sitter_count", unseenApplicants(state, u).values().stream().mapToLong(n -> n).sum()));
        });
        s.on("GET", "contract/parents/processing/sitter-applied", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            synchronized (state) {
                return StandInServer.ok(unseenApplicants(state, u).keySet().stream().map(state.contracts::get).collect(Collectors.toList()));
            }
        });
        s.on("GET", "contract/editable/count", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("num_editable_contract", data.editableContracts.getOrDefault(u.idx, List.of()).size()));
        });
        s.on("GET", "contract/editable", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(data.editableContracts.getOrDefault(u.idx, List.of()));
        });
        // The parent's contracts holding a check-in/out record that waits for the parent (status 1).
        s.on("GET", "contract/commute-record/pending-count", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(state.contracts.values().stream().filter(c -> c.get("pidx").equals(u.idx) && state.commuteRecords
                    .getOrDefault(c.get("idx"), List.of()).stream().anyMatch(r -> r.get("status").equals(1))).count());
        });
        registerShop(s, state, data);
        registerBabyRecords(s, state, data);
        registerLetters(s, state, data);
    }

    /** The parent's open contracts (status 0) with applicants it hasn't seen (apply_status 0): how many, by contract idx. */
    private static Map<Integer, Long> unseenApplicants(State state, State.User u) {
        Map<Integer, Long> out = new LinkedHashMap<>();
        synchronized (state) {
            for (Map<String, Object> c : state.contracts.values()) {
                if (!c.get("pidx").equals(u.idx) || !c.get("status").equals(0)) continue;
                long n = state.applicants.getOrDefault(c.get("idx"), List.of()).stream().filter(a -> a.get("apply_status").equals(0)).count();
                if (n > 0) out.put((Integer) c.get("idx"), n);
            }
        }
        return out;
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        out.put(key, value);
        return out;
    }

    private static List<Map<String, Object>> mine(Map<Integer, List<Map<String, Object>>> byUser, State.User u) {
        return byUser.computeIfAbsent(u.idx, k -> new ArrayList<>());
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, Object idx) {
        for (Map<String, Object> m : list) if (String.valueOf(m.get("idx")).equals(String.valueOf(idx))) return m;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static boolean hasAny(Map<String, Object> product, String key, List<Integer> wanted) {
        for (Object o : (List<Object>) product.getOrDefault(key, List.of())) {
            int idx = o instanceof Map ? ((Number) ((Map<String, Object>) o).get("idx")).intValue() : ((Number) o).intValue();
            if (wanted.contains(idx)) return true;
        }
        return false;
    }

    private static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) for (String p : csv.split(",")) if (!p.isBlank()) out.add(Integer.parseInt(p.trim()));
        return out;
    }

    // ---- shop, buying info ----
    private static void registerShop(StandInServer s, State state, Data data) {
        s.on("GET", "dp-shop/category/active", req -> StandInServer.ok(data.shopCategories));
        // Open deals of the categories asked for ("-1": all), the soonest to close first, ten a page.
        s.on("GET", "dp-shop/product/closing-24h/category/{category_idxes}/list/{page}", req -> {
            List<Integer> categories = ints(req.param("category_idxes"));
            return StandInServer.ok(data.shopProducts.stream()
                    .filter(p -> categories.contains(-1) || hasAny(p, "categories", categories))
                    .sorted((a, b) -> String.valueOf(a.get("closed_at")).compareTo(String.valueOf(b.get("closed_at"))))
                    .skip((req.intParam("page", 1) - 1) * 10L).limit(10).collect(Collectors.toList()));
        });
        // Hot keywords, ranked in the order kept, each marked with whether this parent registered it.
        s.on("GET", "dp-shop/hot/keyword", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String k : data.hotKeywords) {
                Map<String, Object> mine = mine(data.keywords, u).stream().filter(m -> k.equals(m.get("keyword"))).findFirst().orElse(null);
                out.add(map("keyword", k, "seq", out.size() + 1, "is_user_regist_keyword", mine == null ? 0 : 1,
                        "registed_keyword_idx", mine == null ? null : map("idx", mine.get("idx"))));
            }
            return StandInServer.ok(out);
        });
        s.on("GET", "dp-shop/theme/fixed/order/{order_num}", req -> {
            State.User u = req.user(state);
            Map<String, Object> theme = data.shopThemes.stream()
                    .filter(t -> String.valueOf(t.get("order")).equals(req.param("order_num"))).findFirst().orElse(null);
            return StandInServer.ok(theme == null || u == null ? null : theme(data, theme, u));
        });
        s.on("GET", "dp-shop/theme/not-fixed/active", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(data.shopThemes.stream().filter(t -> Integer.valueOf(0).equals(t.get("order")))
                    .map(t -> theme(data, t, u)).collect(Collectors.toList()));
        });
        s.on("GET", "dp-shop/product/tag/{tag_idx}/list/{page}", req -> {
            List<Integer> tag = List.of(req.intParam("tag_idx", -1));
            return StandInServer.ok(data.shopProducts.stream().filter(p -> hasAny(p, "tags", tag))
                    .skip((req.intParam("page", 1) - 1) * 10L).limit(10).collect(Collectors.toList()));
        });
        s.on("POST", "dp-shop/tag/subscribe", req -> tagSubscription(state, data, req, true));
        s.on("POST", "dp-shop/tag/unsubscribe", req -> tagSubscription(state, data, req, false));
        // Search: titles holding the keyword (" " for all), in the categories ("-1": all) and buying type asked for.
        s.on("POST", "dp-shop/product/search", req -> {
            String keyword = req.param("keyword").trim();
            List<Integer> categories = ints(req.param("category_idxes"));
            int type = req.intParam("type_no", -1);
            return StandInServer.ok(data.shopProducts.stream()
                    .filter(p -> String.valueOf(p.get("title")).contains(keyword))
                    .filter(p -> categories.isEmpty() || categories.contains(-1) || hasAny(p, "categories", categories))
                    .filter(p -> type == -1 || Integer.valueOf(type).equals(p.get("buying_type")))
                    .skip((req.intParam("page", 1) - 1) * 10L).limit(10).collect(Collectors.toList()));
        });
        s.on("GET", "dp-shop/product/search/auto-completed-keyword/{input}", req -> StandInServer.ok(data.shopProducts.stream()
                .filter(p -> String.valueOf(p.get("title")).contains(req.param("input")))
                .map(p -> map("idx", p.get("idx"), "title", p.get("title"))).collect(Collectors.toList())));
        // Click logs: products, categories, themes (their tag) and banners.
        for (String[] log : new String[][]{{"dp-shop/product/click", "product_idx"}, {"dp-shop/category/click", "category_idx"},
                {"dp-shop/tag", "tag_idx"}, {"dp-shop/banner/click/log", "bidx"}}) {
            s.on("POST", log[0], req -> {
                State.User u = req.user(state);
                if (u == null || req.param(log[1]) == null) return StandInServer.fail(1, null);
                data.clickLogs.add(map(log[1], req.intParam(log[1], -1), "by", u.idx));
                return StandInServer.ok(null);
            });
        }
        s.on("POST", "dp-shop/report/exit", req -> {
            if (find(data.shopProducts, req.param("product_idx")) == null) return StandInServer.fail(1, null);
            data.reportedProducts.add(req.intParam("product_idx", -1));
            return StandInServer.ok(null);
        });

        // Keywords: 1 when already registered, 2 past 30.
        s.on("GET", "dp-shop/my/keyword", req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(mine(data.keywords, u));
        });
        s.on("GET", "dp-shop/my/keyword/total_count", req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(map("regist_count", mine(data.keywords, u).size()));
        });
        s.on("GET", "dp-shop/my/keyword/is_regist/{keyword}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            boolean registered = mine(data.keywords, u).stream().anyMatch(m -> req.param("keyword").equals(m.get("keyword")));
            return StandInServer.ok(map("is_regist", registered ? 1 : 0));
        });
        s.on("POST", "dp-shop/keyword", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(-1, null);
            List<Map<String, Object>> keywords = mine(data.keywords, u);
            String keyword = req.param("keyword");
            if (keywords.stream().anyMatch(m -> keyword.equals(m.get("keyword")))) return StandInServer.fail(1, null);
            if (keywords.size() >= 30) return StandInServer.fail(2, null);
            keywords.add(map("idx", data.nextIdx(), "keyword", keyword));
            return StandInServer.ok(null);
        });
        s.on("DELETE", "dp-shop/keyword/{keyword_idx}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(-1, null);
            Map<String, Object> keyword = find(mine(data.keywords, u), req.param("keyword_idx"));
            if (keyword == null) return StandInServer.fail(1, null);
            mine(data.keywords, u).remove(keyword);
            return StandInServer.ok(null);
        });

        // Keyword alerts.
        s.on("GET", "dp-shop/push/history", req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(mine(data.shopPushes, u));
        });
        s.on("GET", "dp-shop/keyword/unread/count", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("unread_count", mine(data.shopPushes, u).stream()
                    .filter(p -> Integer.valueOf(0).equals(p.get("read_status"))).count()));
        });
        s.on("PUT", "dp-shop/push/history", req -> {
            State.User u = req.user(state);
            Map<String, Object> push = u == null ? null : find(mine(data.shopPushes, u), req.param("push_history_idx"));
            if (push == null) return StandInServer.fail(1, null);
            push.put("read_status", 1);
            return StandInServer.ok(null);
        });
        // {all_history_delete} 1 deletes every alert; 0 the one named.
        s.on("DELETE", "dp-shop/push/history/{push_history_idx}/{all_history_delete}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            if (req.intParam("all_history_delete", 0) == 1) mine(data.shopPushes, u).clear();
            else if (!mine(data.shopPushes, u).remove(find(mine(data.shopPushes, u), req.param("push_history_idx"))))
                return StandInServer.fail(1, null);
            return StandInServer.ok(null);
        });

        // Search log, newest first, ten a page.
        s.on("POST", "dp-shop/product-search-log/my", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            mine(data.searchLog, u).add(0, map("idx", data.nextIdx(), "keyword", req.param("keyword"),
                    "sequence_code", req.param("sequence_code")));
            return StandInServer.ok(null);
        });
        s.on("GET", "dp-shop/product-search-log/my/list/{page}", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(mine(data.searchLog, u).stream()
                    .skip((req.intParam("page", 1) - 1) * 10L).limit(10).collect(Collectors.toList()));
        });
        s.on("DELETE", "dp-shop/product-search-log/my/all", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            mine(data.searchLog, u).clear();
            return StandInServer.ok(null);
        });
        s.on("DELETE", "dp-shop/product-search-log/my/{log_idx}", req -> {
            State.User u = req.user(state);
            if (u == null || !mine(data.searchLog, u).remove(find(mine(data.searchLog, u), req.param("log_idx"))))
                return StandInServer.fail(1, null);
            return StandInServer.ok(null);
        });

        // Coupang partners API (CoupangNetwork, pointed here by "coupang.api.url"): the best products
        // of a category (the products kept carry their "categoryId") and the recommendations for a
        // device (every product kept), both by rank.
        String coupang = "providers/affiliate_open_api/apis/openapi/v1/products/";
        // Unlike the Coupang Partners API, which turns away a request without its HMAC-signed
        // Authorization header, these two routes never check any header, so any request gets the
        // kept products.
        s.on("GET", coupang + "bestcategories/{categoryId}", req -> StandInServer.ok(data.coupangProducts.stream()
                .filter(p -> String.valueOf(p.get("categoryId")).equals(req.param("categoryId"))).sorted(BY_RANK).collect(Collectors.toList())));
        s.on("GET", coupang + "reco", req -> req.param("deviceId") == null || req.param("deviceId").isEmpty() ? StandInServer.fail(1, null)
                : StandInServer.ok(data.coupangProducts.stream().sorted(BY_RANK).collect(Collectors.toList())));
    }

    private static final java.util.Comparator<Map<String, Object>> BY_RANK = java.util.Comparator.comparingInt(p -> ((Number) p.get("rank")).intValue());

    /** A theme as the app reads it: one sub theme holding the products tagged with its tag. */
    private static Map<String, Object> theme(Data data, Map<String, Object> theme, State.User u) {
        List<Integer> tag = List.of((Integer) theme.get("tag_idx"));
        List<Map<String, Object>> products = data.shopProducts.stream().filter(p -> hasAny(p, "tags", tag)).collect(Collectors.toList());
        Map<String, Object> sub = new LinkedHashMap<>(theme);
        sub.put("is_tag_subscribed", data.subscribedTags.getOrDefault(u.idx, List.of()).contains(tag.get(0)) ? 1 : 0);
        sub.put("products", products);
        Map<String, Object> out = new LinkedHashMap<>(sub);
        out.put("sub_themes", List.of(sub));
        return out;
    }

    private static StandInServer.Reply tagSubscription(State state, Data data, StandInServer.Request req, boolean subscribe) {
        State.User u = req.user(state);
        if (u == null) return StandInServer.fail(1, null);
        List<Integer> tags = data.subscribedTags.computeIfAbsent(u.idx, k -> new ArrayList<>());
        Integer tag = req.intParam("tag_idx", -1);
        if (subscribe && !tags.contains(tag)) tags.add(tag);
        if (!subscribe) tags.remove(tag);
        return StandInServer.ok(null);
    }

    // ---- child development records ----
    private static void registerBabyRecords(StandInServer s, State state, Data data) {
        // A record per baby and day: a second one the same day replaces the first.
        s.on("POST", "health/baby/spec", req -> {
            if (baby(state, req) == null) return StandInServer.fail(1, null);
            String date = req.param("spec_date");
            synchronized (data) {
                data.specs.removeIf(r -> r.get("bidx").equals(req.intParam("bidx", -1)) && date.equals(r.get("spec_date")));
                data.specs.add(map("bidx", req.intParam("bidx", -1), "height", Float.parseFloat(req.param("height")),
                        "weight", Float.parseFloat(req.param("weight")), "head_size", Float.parseFloat(req.param("head_size")),
                        "spec_date", date));
            }
            return StandInServer.ok(null);
        });
        s.on("GET", "health/baby/spec/in_month/{bidx}/{month}", req -> StandInServer.ok(specs(data, req.intParam("bidx", -1)).stream()
                .filter(r -> String.valueOf(r.get("spec_date")).startsWith(req.param("month"))).collect(Collectors.toList())));
        // Without spec_type: the latest height, weight and head size together.
        s.on("POST", "health/baby/recent/spec/info", req -> {
            Map<String, Object> baby = baby(state, req);
            if (baby == null) return StandInServer.fail(1, null);
            String type = req.param("spec_type");
            if (type != null) return recent(data, baby, type) == null ? StandInServer.fail(1, null) : StandInServer.ok(recent(data, baby, type));
            return StandInServer.ok(map("height", recent(data, baby, "height"), "weight", recent(data, baby, "weight"),
                    "head_size", recent(data, baby, "head_size")));
        });
        // Chart points: one a record, oldest first, with the baby's age in months and the reference.
        s.on("GET", "health/baby/spec/graph/{bidx}/{date_type}/{type}", req -> {
            Map<String, Object> baby = baby(state, req);
            if (baby == null) return StandInServer.fail(1, null);
            String type = req.param("type");
            List<Map<String, Object>> points = new ArrayList<>();
            for (Map<String, Object> r : specs(data, req.intParam("bidx", -1))) {
                Map<String, Object> p = new LinkedHashMap<>(r);
                int age = ageInMonths(baby, (String) r.get("spec_date"));
                p.put("bmi", bmi(r));
                p.put("date_str", r.get("spec_date"));
                p.put("age", age);
                p.put("average_at_spec_date", average(type, age));
                p.put("percent", percent(value(r, type), average(type, age)));
                points.add(p);
            }
            return StandInServer.ok(points);
        });
    }

    /** The requesting parent's baby named by "bidx" (the babies ParentsAccountEndpoints keeps), or null. */
    private static Map<String, Object> baby(State state, StandInServer.Request req) {
        State.User u = req.user(state);
        return u == null ? null : find(ParentsAccountEndpoints.babiesOf(state, u), req.param("bidx"));
    }

    private static List<Map<String, Object>> specs(Data data, int bidx) {
        synchronized (data) {
            return data.specs.stream().filter(r -> r.get("bidx").equals(bidx))
                    .sorted((a, b) -> ((String) a.get("spec_date")).compareTo((String) b.get("spec_date"))).collect(Collectors.toList());
        }
    }

    private static float value(Map<String, Object> record, String type) {
        return "bmi".equals(type) ? bmi(record) : (Float) record.get(type);
    }

    private static float bmi(Map<String, Object> r) {
        float m = (Float) r.get("height") / 100f;
        return m == 0 ? 0 : (Float) r.get("weight") / (m * m);
    }

    private static int ageInMonths(Map<String, Object> baby, String date) {
        java.time.LocalDate birth = java.time.LocalDate.parse((String) baby.get("birth_date"));
        return (int) java.time.temporal.ChronoUnit.MONTHS.between(birth, java.time.LocalDate.parse(date));
    }

    /** A rough straight reference line for the first two years (not growth standards). */
    private static float average(String type, int months) {
        int m = Math.min(Math.max(months, 0), 24);
        switch (type) {
            case "height": return 50f + 1.6f * m;
            case "weight": return 3.3f + 0.37f * m;
            case "head_size": return 35f + 0.5f * m;
            default: return 16f;
        }
    }

    /** Where a value stands against the reference as a fraction from the bottom: 0.5 on the line, within 0.01-0.99. */
    private static float percent(float value, float average) {
        return Math.max(0.01f, Math.min(0.99f, 0.5f + (value - average) / average * 2.5f));
    }

    private static Map<String, Object> recent(Data data, Map<String, Object> baby, String type) {
        List<Map<String, Object>> records = specs(data, Integer.parseInt((String) baby.get("idx")));
        if (records.isEmpty()) return null;
        Map<String, Object> r = records.get(records.size() - 1);
        int age = ageInMonths(baby, (String) r.get("spec_date"));
        return map("spec_at_date", value(r, type), "spec_date", r.get("spec_date"),
                "spec_percent", percent(value(r, type), average(type, age)), "average_at_spec_date", average(type, age),
                "spec_age", age, "bmi", bmi(r), "height_spec_at_date", r.get("height"), "height_spec_date", r.get("spec_date"),
                "weight_spec_at_date", r.get("weight"), "weight_spec_date", r.get("spec_date"));
    }

    // ---- night letters ----
    private static void registerLetters(StandInServer s, State state, Data data) {
        // Each letter's art (none_expire_url): a plain picture made for it, asked for without a token as an image loader does.
        s.on("GET", "letter/image/{lidx}", req -> {
            if (data.letters.values().stream().noneMatch(l -> find(l, req.param("lidx")) != null)) return StandInServer.fail(1, null);
            java.awt.image.BufferedImage art = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < art.getWidth(); x++) for (int y = 0; y < art.getHeight(); y++) art.setRGB(x, y, 0x2b2d5c);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(art, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return StandInServer.raw("image/png", png.toByteArray());
        });
        // Today's letter is the newest one the parent has.
        s.on("GET", "letter/today", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            List<Map<String, Object>> letters = mine(data.letters, u);
            Map<String, Object> today = letters.isEmpty() ? null : letters.get(letters.size() - 1);
            return StandInServer.ok(map("subscribe_info", data.letterSubscribers.contains(u.idx), "today_letter_info",
                    today == null ? null : map("idx", today.get("idx"), "issued_date", today.get("issued_date"), "status", today.get("status"))));
        });
        s.on("POST", "letter/subscribe", req -> subscription(state, data, req, true));
        s.on("POST", "letter/unsubscribe", req -> subscription(state, data, req, false));
        s.on("GET", "letter/my", req -> {
            State.User u = req.user(state);
            return u == null ? StandInServer.fail(1, null) : StandInServer.ok(mine(data.letters, u).stream().map(l -> withArt(s, l)).collect(Collectors.toList()));
        });
        s.on("GET", "letter/my/like", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(mine(data.letters, u).stream().filter(l -> Integer.valueOf(1).equals(l.get("is_like")))
                    .map(l -> withArt(s, l)).collect(Collectors.toList()));
        });
        s.on("PUT", "letter/like/{lidx}", req -> letterChange(state, data, req, l -> l.put("is_like", Integer.valueOf(1).equals(l.get("is_like")) ? 0 : 1)));
        s.on("PUT", "letter/read/{lidx}", req -> letterChange(state, data, req, l -> l.put("status", 1)));
        s.on("POST", "letter/open/{lidx}", req -> letterChange(state, data, req, l -> l.put("is_today_opend", true)));
        // The shared image is kept; its address is where a friend would see it.
        s.on("POST", "letter/share_image", req -> {
            if (req.user(state) == null || req.param("image") == null) return StandInServer.fail(1, null);
            data.sharedLetterImages.add(req.param("image"));
            return StandInServer.ok(map("url", s.baseUrl() + "letter/shared/" + data.sharedLetterImages.size()));
        });
    }

    private static Map<String, Object> withArt(StandInServer s, Map<String, Object> letter) {
        return with(letter, "none_expire_url", s.baseUrl() + StandInServer.API_PREFIX.substring(1) + "letter/image/" + letter.get("idx"));
    }

    private static StandInServer.Reply subscription(State state, Data data, StandInServer.Request req, boolean subscribe) {
        State.User u = req.user(state);
        if (u == null) return StandInServer.fail(1, null);
        data.letterSubscribers.remove(Integer.valueOf(u.idx));
        if (subscribe) data.letterSubscribers.add(u.idx);
        return StandInServer.ok(null);
    }

    private static StandInServer.Reply letterChange(State state, Data data, StandInServer.Request req,
                                                    java.util.function.Consumer<Map<String, Object>> change) {
        State.User u = req.user(state);
        Map<String, Object> letter = u == null ? null : find(mine(data.letters, u), req.param("lidx"));
        if (letter == null) return StandInServer.fail(1, null);
        change.accept(letter);
        return StandInServer.ok(null);
    }
}
