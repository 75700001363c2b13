package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stub server module for network deliberation activities: the list (by title), the detail and the
 * QR code sign-in (the code text "http://server.example/api/network/sign?aid=&lt;id&gt;&amp;id_code=&lt;code&gt;").
 * Tables (seed network.json): network_activity (status 1 enrolling, 2 started, 3 ended; id_code),
 * network_sign (aid, user_id, sign_time).
 */
public class NetworkApi implements StubServer.Module {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.seed("/stubserver/network.json");
        s.on("/api/network/list", this::activities);
        s.on("/api/network/user_detail", this::activity);
        s.on("/api/network/sign", this::sign);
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
        a.remove("id_code");
        return Reply.ok(a);
    }

    /** Signs the member in to a started activity with that activity's code, once. */
    private Reply sign(Request req) {
        int aid = req.intParam("aid", 0);
        JsonObject a = store.find("network_activity", aid);
        if (a == null || !req.param("id_code", "").equals(Store.text(a, "id_code"))) {
            return Reply.fail(400, "签到码无效");
        }
        if (a.get("status").getAsInt() != 2) {
            return Reply.fail(400, "活动不在进行中");
        }
        int user = req.user().get("id").getAsInt();
        if (!store.filter("network_sign", r -> r.get("aid").getAsInt() == aid && r.get("user_id").getAsInt() == user).isEmpty()) {
            return Reply.fail(400, "您已签到");
        }
        JsonObject signed = new JsonObject();
        signed.addProperty("aid", aid);
        signed.addProperty("user_id", user);
        signed.addProperty("sign_time", MeetingApi.format(new Date()));
        store.insert("network_sign", signed);
        return Reply.ok("签到成功");
    }
}
