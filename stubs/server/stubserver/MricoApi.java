package stubserver;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

/**
 * Stub server module for micro-suggestions: the user's own list by status, detail, add, edit
 * (while unreviewed) and the evaluation of the handling. Tables: mricos (seed mrico.json),
 * mrico_type.
 */
public class MricoApi extends SubmissionApi {

    public MricoApi() {
        super("mricos", "mrico_type", "id", "enclosure_list");
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/mrico.json");
        s.on("/api/mrico/mrico.type", this::types);
        s.on("/api/mrico/mrico.my.list", this::list);
        s.on("/api/mrico/mrico.detail", this::detail);
        s.on("/api/mrico/mrico.add", this::add);
        s.on("/api/mrico/mrico.edit", this::edit);
        s.on("/api/mrico/mrico.evaluate", this::evaluate);
    }

    private Reply list(Request req) {
        int me = uid(req);
        String status = req.param("status", "");
        return Reply.page(search(req, r -> isAuthor(r, me)
                && (status.isEmpty() || status.equals(Store.text(r, "status")))).stream().map(r -> {
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.add("title", r.get("title"));
            item.addProperty("publisher", authorName(r));
            item.add("created_at", r.get("created_at"));
            item.addProperty("status", SocialApi.STATUS[r.get("status").getAsInt()]);
            return item;
        }).collect(Collectors.toList()), req);
    }

    private Reply detail(Request req) {
        JsonObject rec = byId(req);
        if (rec == null) {
            return Reply.fail(404, "微建议不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("title", rec.get("title"));
        detail.addProperty("type", typeTitle(rec));
        JsonObject publisher = new JsonObject();
        publisher.addProperty("name", authorName(rec));
        detail.add("publisher", publisher);
        detail.add("content", rec.get("content"));
        detail.add("enclosure_list", rec.get("enclosure"));
        detail.add("mrico_status", rec.get("status"));
        for (String f : new String[]{"audit_time", "option", "sdegree", "reply_content"}) {
            detail.addProperty(f, text(rec, f));
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.add("handling", handling(rec));
        return Reply.ok(data);
    }
}
