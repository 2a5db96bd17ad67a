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
    /** The last sign-up step each device reported (check/sign_up/step). */
    public final Map<String, Integer> signUpSteps = new LinkedHashMap<>();
    /** Null while the app is available; otherwise the notice shown to users. */
    public String unavailableNotice;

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
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.idx);
        return token;
    }

    // ---- parents write_contract (WriteContractEndpoints): babies, addresses, products, posted contracts ----
    public final WriteContractEndpoints.Data writeContract = new WriteContractEndpoints.Data();
}
