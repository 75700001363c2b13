package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server module for the address book: the users of a role sorted by their index letter
 * (user.users), one user's profile (user.view), and the users of a role grouped by sector
 * ("circles") or by area (all.user.list). Hidden users (is_hide 1) are left out of the lists.
 * Tables: users, area (seed user.json: the area names).
 */
public class UserApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/user.json");
        s.on("/api/user/user.users", req -> Reply.ok(Store.array(users(req))));
        s.on("/api/user/user.view", this::view);
        s.on("/api/user/all.user.list", this::groups);
    }

    /** Profiles of the visible users in the role sent (every role when none), by letter and id. */
    private List<JsonObject> users(Request req) {
        int role = req.intParam("role_id", 0);
        List<JsonObject> users = server.store().filter("users", u -> !"1".equals(Store.text(u, "is_hide"))
                && (role == 0 || FileApi.has(u, "roles", role)));
        users.sort(Comparator.comparing((JsonObject u) -> Store.text(u, "pinyin")).thenComparing(u -> u.get("id").getAsInt()));
        users.replaceAll(AccountApi::profile);
        return users;
    }

    /** data: a list holding the one user asked for by user_id. */
    private Reply view(Request req) {
        JsonObject user = server.store().find("users", req.intParam("user_id", 0));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        JsonArray data = new JsonArray();
        data.add(AccountApi.profile(user));
        return Reply.ok(data);
    }

    /** data [{name, user_list}]: one group per sector or area name, as "differentiate" asks. */
    private Reply groups(Request req) {
        boolean byArea = "area".equals(req.param("differentiate"));
        if (!byArea && !"circles".equals(req.param("differentiate"))) {
            return Reply.fail(400, "分组方式错误");
        }
        List<JsonObject> users = users(req);
        users.sort(Comparator.comparing((JsonObject u) -> byArea ? String.format("%05d", u.get("area").getAsInt()) : Store.text(u, "circles")));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject u : users) {
            JsonObject area = byArea ? server.store().find("area", u.get("area").getAsInt()) : null;
            String name = byArea ? (area == null ? "其他" : Store.text(area, "title")) : Store.text(u, "circles");
            groups.computeIfAbsent(name, k -> new JsonArray()).add(u);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("name", g.getKey());
            group.add("user_list", g.getValue());
            data.add(group);
        }
        return Reply.ok(data);
    }
}
