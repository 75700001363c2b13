package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.stream.Collectors;

/**
 * Stub server module for social opinions: the user's own and joint lists, detail, add, edit
 * (while unreviewed) and the evaluation of the handling. Tables: socials (seed social.json; joint
 * holds the ids of the joint members), social_type.
 */
public class SocialApi extends SubmissionApi {
    /** List texts of status 0-7. */
    static final String[] STATUS = {"已提交", "已采纳", "未采纳", "转承办", "已受理", "未受理", "已反馈", "已评价"};

    public SocialApi() {
        super("socials", "social_type", "social_id", "enclosure");
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/social.json");
        s.on("/api/social/social.type", this::types);
        s.on("/api/social/social.my.list", this::list);
        s.on("/api/social/social.detail", this::detail);
        s.on("/api/social/social.add", this::add);
        s.on("/api/social/social.edit", this::edit);
        s.on("/api/social/social.evaluate", this::evaluate);
    }

    /**
     * is_join 1: joint opinions the user started (status 8), was asked to join (9) or both;
     * otherwise the user's own, of the given status ("" all).
     */
    private Reply list(Request req) {
        int me = uid(req);
        String status = req.param("status", "");
        boolean join = "1".equals(req.param("is_join", ""));
        return Reply.page(search(req, r -> {
            boolean author = isAuthor(r, me);
            if (join) {
                boolean joined = r.getAsJsonArray("joint").contains(new JsonPrimitive(me));
                return r.getAsJsonArray("joint").size() > 0
                        && (status.equals("8") ? author : status.equals("9") ? joined : author || joined);
            }
            return author && (status.isEmpty() || status.equals(Store.text(r, "status")));
        }).stream().map(r -> {
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.add("title", r.get("title"));
            item.addProperty("name", authorName(r));
            item.add("created_at", r.get("created_at"));
            item.addProperty("status", STATUS[r.get("status").getAsInt()]);
            item.addProperty("is_join", r.getAsJsonArray("joint").size() > 0 ? "联名" : "个人");
            return item;
        }).collect(Collectors.toList()), req);
    }

    private Reply detail(Request req) {
        JsonObject rec = byId(req);
        if (rec == null) {
            return Reply.fail(404, "社情民意不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("title", rec.get("title"));
        JsonObject main = new JsonObject();
        main.addProperty("name", authorName(rec));
        JsonObject users = new JsonObject();
        users.add("main", main);
        detail.add("users", users);
        detail.add("created_at", rec.get("created_at"));
        detail.add("content", rec.get("content"));
        detail.add("enclosure", rec.get("enclosure"));
        detail.addProperty("type", typeTitle(rec));
        detail.add("status", rec.get("status"));
        for (String f : new String[]{"adopt_time", "option", "sdegree", "reply_content"}) {
            detail.addProperty(f, text(rec, f));
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.add("handling", handling(rec));
        return Reply.ok(data);
    }

    /** Also keeps the joint members (user_id: their ids, comma separated). */
    @Override
    String fill(Request req, JsonObject rec) {
        String error = super.fill(req, rec);
        JsonArray joint = new JsonArray();
        for (String id : req.param("user_id", "").split(",")) {
            if (!id.isEmpty() && server.store().find("users", Integer.parseInt(id)) != null) {
                joint.add(Integer.parseInt(id));
            }
        }
        rec.add("joint", joint);
        return error;
    }
}
