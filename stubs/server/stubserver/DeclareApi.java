package stubserver;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

/**
 * Stub server module for duty declarations: the user's own list by review status (0 pending,
 * 1 passed, 2 refused), detail, add, and edit while pending or refused (it is then pending again).
 * Tables: declares (seed declare.json), declare_type. DebriefingApi does the same for debriefings.
 */
public class DeclareApi extends SubmissionApi {
    private final String area;

    public DeclareApi() {
        this("declare");
    }

    protected DeclareApi(String area) {
        super(area + "s", area + "_type", "id", "enclosure");
        this.area = area;
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/" + area + ".json");
        String path = "/api/" + area + "/" + area;
        s.on(path + ".type", this::types);
        s.on(path + ".my.list", this::list);
        s.on(path + ".detail", this::detail);
        s.on(path + ".add", this::add);
        s.on(path + ".edit", this::edit);
    }

    @Override
    boolean editable(int status) {
        return status != 1;
    }

    private Reply list(Request req) {
        int me = uid(req);
        String status = req.param("status", "");
        return Reply.page(search(req, r -> isAuthor(r, me)
                && (status.isEmpty() || status.equals(Store.text(r, "status")))).stream().map(r -> {
            JsonObject item = new JsonObject();
            item.add("id", r.get("id"));
            item.add("title", r.get("title"));
            item.add("type", r.get("type"));
            item.addProperty("type_name", typeTitle(r));
            item.addProperty("status", new String[]{"待审核", "已审核", "已拒绝"}[r.get("status").getAsInt()]);
            return item;
        }).collect(Collectors.toList()), req);
    }

    private Reply detail(Request req) {
        JsonObject rec = byId(req);
        if (rec == null) {
            return Reply.fail(404, "记录不存在");
        }
        JsonObject data = new JsonObject();
        data.add("title", rec.get("title"));
        data.addProperty("type", typeTitle(rec));
        data.addProperty("status", new String[]{"待审核", "已通过", "未通过"}[rec.get("status").getAsInt()]);
        data.addProperty("examine_time", text(rec, "examine_time"));
        data.add("content", rec.get("content"));
        data.add("enclosure", rec.get("enclosure"));
        return Reply.ok(data);
    }
}
