package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Shared work of the modules for what a member submits and the office reviews: social opinions,
 * micro-suggestions, declarations and debriefings. A record of the area's table keeps its author
 * (user_id), title, content, type id (of the area's type table), enclosure (the strings the app
 * sends, comma separated), an int status and its times. Review and handling are the office's work
 * outside the app; seed records carry them.
 */
abstract class SubmissionApi implements StubServer.Module {
    protected StubServer server;
    protected final String table;
    private final String typeTable;
    private final String idParam;
    private final String enclosureParam;

    SubmissionApi(String table, String typeTable, String idParam, String enclosureParam) {
        this.table = table;
        this.typeTable = typeTable;
        this.idParam = idParam;
        this.enclosureParam = enclosureParam;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int uid(Request req) {
        return req.user().get("id").getAsInt();
    }

    static boolean isAuthor(JsonObject rec, int userId) {
        return rec.get("user_id").getAsInt() == userId;
    }

    /** The type list as TypeBean reads it: data [{id, title}]. */
    Reply types(Request req) {
        return Reply.ok(Store.array(server.store().list(typeTable)));
    }

    String typeTitle(JsonObject rec) {
        JsonObject type = server.store().findBy(typeTable, "id", Store.text(rec, "type"));
        return type == null ? "" : Store.text(type, "title");
    }

    String authorName(JsonObject rec) {
        JsonObject user = server.store().find("users", rec.get("user_id").getAsInt());
        return user == null ? "" : Store.text(user, "name");
    }

    /** The record that the "id" param names, or null. */
    JsonObject byId(Request req) {
        return server.store().find(table, req.intParam("id", 0));
    }

    /** The records that pass the filter and whose title holds the "key" param, newest first. */
    List<JsonObject> search(Request req, Predicate<JsonObject> filter) {
        String key = req.param("key", "");
        List<JsonObject> found = server.store().filter(table,
                r -> filter.test(r) && Store.text(r, "title").contains(key));
        Collections.reverse(found);
        return found;
    }

    /** Whether the author may still change a record in this status. */
    boolean editable(int status) {
        return status == 0;
    }

    /**
     * Copies the sent title, content, type and attachments into the record. Returns the message
     * for the first missing or unknown one, else null.
     */
    String fill(Request req, JsonObject rec) {
        String title = req.param("title", "").trim();
        String content = req.param("content", "").trim();
        String type = req.param("type", "");
        if (title.isEmpty()) {
            return "请输入标题";
        }
        if (content.isEmpty()) {
            return "请输入内容";
        }
        if (server.store().findBy(typeTable, "id", type) == null) {
            return "请选择类型";
        }
        rec.addProperty("title", title);
        rec.addProperty("content", content);
        rec.addProperty("type", Integer.parseInt(type));
        JsonArray enclosure = new JsonArray();
        for (String e : req.param(enclosureParam, "").split(",")) {
            if (!e.isEmpty()) {
                enclosure.add(e);
            }
        }
        rec.add("enclosure", enclosure);
        return null;
    }

    /** A new record of the user, submitted (status 0). */
    Reply add(Request req) {
        JsonObject rec = new JsonObject();
        String error = fill(req, rec);
        if (error != null) {
            return Reply.fail(400, error);
        }
        rec.addProperty("user_id", uid(req));
        rec.addProperty("status", 0);
        rec.addProperty("created_at", now());
        server.store().insert(table, rec);
        return Reply.ok("提交成功");
    }

    /** Changes the user's own record while its status allows; it is then submitted again. */
    Reply edit(Request req) {
        JsonObject rec = server.store().find(table, req.intParam(idParam, 0));
        if (rec == null || !isAuthor(rec, uid(req))) {
            return Reply.fail(404, "记录不存在");
        }
        if (!editable(rec.get("status").getAsInt())) {
            return Reply.fail(400, "当前状态不能修改");
        }
        JsonObject changes = new JsonObject();
        String error = fill(req, changes);
        if (error != null) {
            return Reply.fail(400, error);
        }
        changes.addProperty("status", 0);
        server.store().update(table, rec.get("id").getAsInt(), changes);
        return Reply.ok("修改成功");
    }

    /** The author's evaluation of the handling, only while it awaits one (status 6 to 7). */
    Reply evaluate(Request req) {
        JsonObject rec = byId(req);
        if (rec == null || !isAuthor(rec, uid(req))) {
            return Reply.fail(404, "记录不存在");
        }
        if (rec.get("status").getAsInt() != 6) {
            return Reply.fail(400, "当前状态不能评价");
        }
        if (req.param("sdegree", "").isEmpty()) {
            return Reply.fail(400, "请选择满意度");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", 7);
        changes.addProperty("sdegree", req.param("sdegree", ""));
        changes.addProperty("cmode", req.param("cmode", ""));
        changes.addProperty("reply_content", req.param("reply_content", ""));
        server.store().update(table, rec.get("id").getAsInt(), changes);
        return Reply.ok("评价成功");
    }

    /** handling {main} as the detail beans read it; main is absent until a unit handles it. */
    static JsonObject handling(JsonObject rec) {
        JsonObject handling = new JsonObject();
        if (rec.has("handling")) {
            handling.add("main", rec.get("handling"));
        }
        return handling;
    }

    static String text(JsonObject rec, String field) {
        String v = Store.text(rec, field);
        return v == null ? "" : v;
    }
}
