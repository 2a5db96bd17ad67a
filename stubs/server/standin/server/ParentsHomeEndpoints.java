// Part of the stand-in API server (see StandInServer): the endpoints of the app's ParentsHome part
// (parents home tab, shop and buying info, child development records, night letters).
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ParentsHomeEndpoints implements Endpoints {

    /** What this part's endpoints keep (State.parentsHome). Tests fill the content a server would hold. */
    public static final class Data {
        // Home: the content shown to every parent, and the counts kept per parent (user idx).
        public final List<Map<String, Object>> banners = new ArrayList<>();
        public final List<Map<String, Object>> recommendedSitters = new ArrayList<>();
        public final List<Map<String, Object>> reviews = new ArrayList<>();
        public final List<Map<String, Object>> newsCategories = new ArrayList<>();
        public final List<Map<String, Object>> news = new ArrayList<>();
        public final List<Map<String, Object>> featureMenus = new ArrayList<>();
        public final Map<Integer, Integer> unreadSitterCount = new LinkedHashMap<>();
        public final Map<Integer, List<Map<String, Object>>> editableContracts = new LinkedHashMap<>();
        public final Map<Integer, Integer> commuteRecordPendingCount = new LinkedHashMap<>();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    @Override
    public void register(StandInServer s) {
        State state = s.state;
        Data data = state.parentsHome;

        // ---- P1 home ----
        s.on("GET", "banner/v2/{device_width}/{min_version}/0/{is_android}", req -> StandInServer.ok(data.banners));
        s.on("GET", "parents/recommand_sitter/list", req -> StandInServer.ok(map("recommand_list", data.recommendedSitters)));
        // Up to {itemOffset} reviews, newest first, leaving out the idxs the app already shows ("-1": none).
        s.on("GET", "review/web/{itemOffset}/{exceptList}", req -> {
            List<String> except = Arrays.asList(req.param("exceptList").split(","));
            return StandInServer.ok(map("reviews", data.reviews.stream()
                    .filter(r -> !except.contains(String.valueOf(r.get("idx"))))
                    .limit(req.intParam("itemOffset", 10)).collect(Collectors.toList())));
        });
        s.on("GET", "parents/main/update/list", req -> StandInServer.ok(data.news.stream()
                .filter(n -> Integer.valueOf(1).equals(n.get("is_main_exposed"))).collect(Collectors.toList())));
        s.on("GET", "parents/update/category/list", req -> StandInServer.ok(data.newsCategories));
        // Ten a page; category 1 holds every news item.
        s.on("GET", "parents/update/news/{category_idx}/{page}", req -> {
            int category = req.intParam("category_idx", 1);
            int page = req.intParam("page", 1);
            return StandInServer.ok(data.news.stream()
                    .filter(n -> category == 1 || Integer.valueOf(category).equals(n.get("category_idx")))
                    .skip((page - 1) * 10L).limit(10).collect(Collectors.toList()));
        });
        s.on("GET", "parents/additional/feature/menu/list", req -> StandInServer.ok(data.featureMenus));
        s.on("GET", "contract/unread/sitter", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(map("unread_sitter_count", data.unreadSitterCount.getOrDefault(u.idx, 0)));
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
        s.on("GET", "contract/commute-record/pending-count", req -> {
            State.User u = req.user(state);
            if (u == null) return StandInServer.fail(1, null);
            return StandInServer.ok(data.commuteRecordPendingCount.getOrDefault(u.idx, 0));
        });
    }
}
