package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for network deliberation activities: the list (by title) and the detail.
 * Table (seed network.json): network_activity (status 1 enrolling, 2 started, 3 ended).
 */
public class NetworkApi implements StubServer.Module {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.seed("/stubserver/network.json");
        s.on("/api/network/list", this::activities);
        s.on("/api/network/user_detail", this::activity);
    }

    private Reply activities(Request req) {
        String title = req.param("title", "");
        List<JsonObject> list = store.filter("network_activity", r -> Store.text(r, "title").contains(title));
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "registration_time")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "title", "registration_time", "status"}) {
                o.add(f, r.get(f));
            }
            data.add(o);
        }
        return Reply.ok(data);
    }

    private Reply activity(Request req) {
        JsonObject a = store.find("network_activity", req.intParam("aid", 0));
        if (a == null) {
            return Reply.fail(404, "活动不存在");
        }
        a.add("activity_status", a.get("status"));
        return Reply.ok(a);
    }
}
