package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for news (information): types, banner, list (type, title, koji, my
 * collection), detail and collect. Tables: information (seed news.json), information_type.
 * A news record keeps the ids of the users who collected it in "collectors".
 */
public class NewsApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/news.json");
        s.on("/api/information/information.type", req -> Reply.ok(Store.array(s.store().list("information_type"))));
        s.on("/api/information/information.banner", req -> Reply.ok(Store.array(
                s.store().filter("information", r -> "1".equals(Store.text(r, "banner"))))));
        s.on("/api/information/information.list", this::list);
        s.on("/api/information/information.detail", this::detail);
        s.on("/api/information/information.collect", this::collect);
    }

    private Reply list(Request req) {
        String type = req.param("type", "");
        String title = req.param("title", "");
        String koji = req.param("koji", "");
        boolean mine = "1".equals(req.param("is_focu"));
        int me = req.user().get("id").getAsInt();
        List<JsonObject> all = server.store().filter("information", r -> (type.isEmpty() || type.equals(Store.text(r, "type")))
                && Store.text(r, "title").contains(title) && (koji.isEmpty() || koji.equals(Store.text(r, "koji")))
                && (!mine || FileApi.has(r, "collectors", me)));
        all.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "created_at")).reversed());
        return Reply.page(all, req);
    }

    private Reply detail(Request req) {
        JsonObject news = server.store().find("information", req.intParam("id", 0));
        if (news == null) {
            return Reply.fail(400, "资讯不存在");
        }
        news.addProperty("collection", FileApi.has(news, "collectors", req.user().get("id").getAsInt()) ? 1 : 0);
        news.remove("collectors");
        return Reply.ok(news);
    }

    private Reply collect(Request req) {
        JsonObject news = server.store().find("information", req.intParam("id", 0));
        if (news == null) {
            return Reply.fail(400, "资讯不存在");
        }
        boolean add = "1".equals(req.param("collection"));
        JsonArray collectors = FileApi.with(news, "collectors", req.user().get("id").getAsInt(), add);
        JsonObject change = new JsonObject();
        change.add("collectors", collectors);
        server.store().update("information", news.get("id").getAsInt(), change);
        return Reply.ok(add ? "收藏成功" : "已取消收藏");
    }
}
