package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

/**
 * Stub server module for help: the question types (table help_type), the questions of a type
 * whose topic holds the words asked, a question's detail and the user's rating of it (practical 1
 * useful, 2 useless; a new rating replaces the user's old one and the counts follow).
 * Tables: help_type, helps (seed help.json), help_evaluate.
 */
public class HelpApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/help.json");
        s.on("/api/help/type.list", req -> Reply.ok(Store.array(s.store().list("help_type"))));
        s.on("/api/help/help.list", this::list);
        s.on("/api/help/help.detail", this::detail);
        s.on("/api/help/help.evaluate", this::evaluate);
    }

    /** As HelpListBean reads it: data [{id, topic}], one page by "page" and "limit". */
    private Reply list(Request req) {
        String type = req.param("type", "");
        String topic = req.param("topic", "");
        List<JsonObject> found = server.store().filter("helps", r -> (type.isEmpty() || type.equals(Store.text(r, "type")))
                && Store.text(r, "topic").contains(topic));
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = Math.min(found.size(), (Math.max(1, req.intParam("page", 1)) - 1) * limit);
        JsonArray data = new JsonArray();
        for (JsonObject r : found.subList(from, Math.min(found.size(), from + limit))) {
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.add("topic", r.get("topic"));
            data.add(item);
        }
        return Reply.ok(data);
    }

    private Reply detail(Request req) {
        JsonObject help = server.store().find("helps", req.intParam("id", -1));
        return help == null ? Reply.fail(404, "问题不存在") : Reply.ok(help);
    }

    private Reply evaluate(Request req) {
        int id = req.intParam("id", -1);
        String practical = req.param("practical", "");
        if (server.store().find("helps", id) == null) {
            return Reply.fail(404, "问题不存在");
        }
        if (!practical.equals("1") && !practical.equals("2")) {
            return Reply.fail(400, "请选择评价");
        }
        int me = req.user().get("id").getAsInt();
        for (JsonObject old : ratings(id, r -> me == r.get("user_id").getAsInt())) {
            server.store().delete("help_evaluate", old.get("id").getAsInt());
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("help_id", id);
        rating.addProperty("user_id", me);
        rating.addProperty("practical", Integer.parseInt(practical));
        server.store().insert("help_evaluate", rating);
        JsonObject counts = new JsonObject();
        counts.addProperty("useful", ratings(id, r -> r.get("practical").getAsInt() == 1).size());
        counts.addProperty("useless", ratings(id, r -> r.get("practical").getAsInt() == 2).size());
        server.store().update("helps", id, counts);
        return Reply.ok("评价成功");
    }

    private List<JsonObject> ratings(int helpId, Predicate<JsonObject> test) {
        return server.store().filter("help_evaluate", r -> r.get("help_id").getAsInt() == helpId && test.test(r));
    }
}
