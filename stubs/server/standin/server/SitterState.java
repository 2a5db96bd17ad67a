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
        public int profileImages;
        /** Additional-profile answers by question idx. */
        public final Map<Integer, String> answers = new LinkedHashMap<>();
        /** The certificates sent for review: health and school (null until sent), licenses. */
        public Map<String, Object> health;
        public Map<String, Object> education;
        public final List<Map<String, Object>> licenses = new ArrayList<>();
        /** Idxs of the education sessions the sitter applied to. */
        public final List<Integer> appliedEducations = new ArrayList<>();
    }

    public final Map<Integer, Profile> profiles = new LinkedHashMap<>();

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
