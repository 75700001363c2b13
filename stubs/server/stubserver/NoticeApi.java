package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for notices: my notices (title, koji, type, read or not), read, detail, and
 * the pushed messages of a user in a role (public/role.index). Tables (seed notice.json): notice
 * (receivers in "users", readers in "read_by"), push (user_id, role_id, type and jump_id of the
 * screen it opens, jump_type label, content).
 */
public class NoticeApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/notice.json");
        s.on("/api/notice/notice.my.list", this::list);
        s.on("/api/notice/notice.read", this::read);
        s.on("/api/notice/notice.my.detail", this::detail);
        s.on("/api/public/role.index", this::pushes);
    }

    private Reply list(Request req) {
        int me = req.user().get("id").getAsInt();
        String title = req.param("title", "");
        String koji = req.param("koji", "");
        String type = req.param("type", "");
        String read = req.param("is_read", "");
        List<JsonObject> all = server.store().filter("notice", r -> FileApi.has(r, "users", me)
                && Store.text(r, "title").contains(title) && (koji.isEmpty() || koji.equals(Store.text(r, "koji")))
                && (type.isEmpty() || type.equals(Store.text(r, "type")))
                && (read.isEmpty() || read.equals(FileApi.has(r, "read_by", me) ? "1" : "0")));
        all.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "created_at")).reversed());
        for (JsonObject r : all) {
            r.addProperty("is_read", FileApi.has(r, "read_by", me) ? 1 : 0);
            r.remove("users");
            r.remove("read_by");
        }
        return Reply.page(all, req);
    }

    /** The notice if the user is one of its receivers, else null. */
    private JsonObject mine(Request req) {
        JsonObject n = server.store().find("notice", req.intParam("id", 0));
        return n != null && FileApi.has(n, "users", req.user().get("id").getAsInt()) ? n : null;
    }

    private Reply read(Request req) {
        JsonObject n = mine(req);
        if (n == null) {
            return Reply.fail(400, "通知不存在");
        }
        JsonObject change = new JsonObject();
        change.add("read_by", FileApi.with(n, "read_by", req.user().get("id").getAsInt(), true));
        server.store().update("notice", n.get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }

    private Reply detail(Request req) {
        JsonObject n = mine(req);
        if (n == null) {
            return Reply.fail(400, "通知不存在");
        }
        n.remove("users");
        n.remove("read_by");
        return Reply.ok(n);
    }

    /** data {push_list: {list, total}}: the user's pushed messages for the chosen role. */
    private Reply pushes(Request req) {
        String me = Store.text(req.user(), "id");
        String role = req.param("choose_role_id", "");
        List<JsonObject> all = server.store().filter("push",
                r -> me.equals(Store.text(r, "user_id")) && role.equals(Store.text(r, "role_id")));
        all.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "created_at")).reversed());
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = Math.min(all.size(), (Math.max(1, req.intParam("page", 1)) - 1) * limit);
        JsonObject page = new JsonObject();
        page.add("list", Store.array(all.subList(from, Math.min(all.size(), from + limit))));
        page.addProperty("total", all.size());
        JsonObject data = new JsonObject();
        data.add("push_list", page);
        return Reply.ok(data);
    }
}
