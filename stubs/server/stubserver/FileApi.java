package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for circulated files: types (file_type, type 1 inbox, type 2 collection),
 * the user's inbox (key, type, koji, collected or not), read, detail and collect (file.focu).
 * Tables (seed file.json): file_doc (the files), file_inbox (fid, user_id, is_read, focu_type:
 * the collection type id, 0 when not collected).
 * Also makes the attachments that the seeds name downloadable (keepSeedFiles), served under
 * /statics/.
 */
public class FileApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/file.json");
        keepSeedFiles(s);
        s.on("/api/file/file.type", req -> Reply.ok(Store.array(
                s.store().filter("file_type", r -> req.param("type", "").equals(Store.text(r, "type"))))));
        s.on("/api/file/file.inbox", this::inbox);
        s.on("/api/file/file.read", this::read);
        s.on("/api/file/file.my.detail", this::detail);
        s.on("/api/file/file.focu", this::focu);
    }

    /** Makes each seed_files record (file_name, original_name, text ...) a kept upload, once. */
    static void keepSeedFiles(StubServer s) {
        try {
            for (JsonObject f : s.store().list("seed_files")) {
                if (s.store().findBy("files", "file_name", Store.text(f, "file_name")) == null) {
                    File local = File.createTempFile("seed", "-" + new File(Store.text(f, "file_name")).getName());
                    local.deleteOnExit();
                    Files.write(local.toPath(), Store.text(f, "text").getBytes(StandardCharsets.UTF_8));
                    JsonObject rec = f.deepCopy();
                    rec.remove("id");
                    rec.remove("text");
                    rec.addProperty("path", local.toString());
                    s.store().insert("files", rec);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Whether the record's array field holds the id. */
    static boolean has(JsonObject r, String field, int id) {
        JsonElement a = r.get(field);
        return a != null && a.isJsonArray() && a.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(id));
    }

    /** The record's array field with the id added (once) or removed. */
    static JsonArray with(JsonObject r, String field, int id, boolean add) {
        JsonArray out = new JsonArray();
        JsonElement a = r.get(field);
        for (JsonElement e : a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray()) {
            if (e.getAsInt() != id) {
                out.add(e);
            }
        }
        if (add) {
            out.add(id);
        }
        return out;
    }

    /** The file of the user's inbox entry, with the entry's state, or null. */
    private JsonObject entry(int fid, int user) {
        List<JsonObject> e = server.store().filter("file_inbox",
                r -> r.get("fid").getAsInt() == fid && r.get("user_id").getAsInt() == user);
        JsonObject doc = server.store().find("file_doc", fid);
        if (e.isEmpty() || doc == null) {
            return null;
        }
        JsonObject sender = server.store().find("users", doc.get("user_id").getAsInt());
        doc.addProperty("fid", fid);
        doc.addProperty("name", sender == null ? "" : Store.text(sender, "name"));
        doc.add("entry", e.get(0));
        return doc;
    }

    private Reply inbox(Request req) {
        int me = req.user().get("id").getAsInt();
        String key = req.param("key", "");
        String type = req.param("type", "");
        String koji = req.param("file_koji", "");
        String focu = req.param("is_focu", "");
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject e : server.store().filter("file_inbox", r -> r.get("user_id").getAsInt() == me)) {
            JsonObject doc = entry(e.get("fid").getAsInt(), me);
            boolean collected = e.get("focu_type").getAsInt() != 0;
            if (doc != null && Store.text(doc, "theme").contains(key) && (type.isEmpty() || type.equals(Store.text(doc, "type")))
                    && (koji.isEmpty() || koji.equals(Store.text(doc, "file_koji"))) && (focu.isEmpty() || focu.equals(collected ? "1" : "0"))) {
                doc.addProperty("is_focu", collected ? "是" : "否");
                doc.add("is_read", e.get("is_read"));
                doc.remove("entry");
                all.add(doc);
            }
        }
        all.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "created_at")).reversed());
        return Reply.page(all, req);
    }

    private Reply read(Request req) {
        JsonObject doc = entry(req.intParam("id", 0), req.user().get("id").getAsInt());
        if (doc == null) {
            return Reply.fail(400, "文件不存在");
        }
        JsonObject change = new JsonObject();
        change.addProperty("is_read", 1);
        server.store().update("file_inbox", doc.getAsJsonObject("entry").get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }

    private Reply detail(Request req) {
        JsonObject doc = entry(req.intParam("id", 0), req.user().get("id").getAsInt());
        if (doc == null) {
            return Reply.fail(400, "文件不存在");
        }
        JsonObject type = server.store().find("file_type", doc.get("type").getAsInt());
        doc.addProperty("type", type == null ? "" : Store.text(type, "title"));
        doc.addProperty("is_focu", doc.getAsJsonObject("entry").get("focu_type").getAsInt() != 0 ? "已收藏" : "未收藏");
        doc.remove("entry");
        return Reply.ok(doc);
    }

    /** Collects the file into a collection type (type 2), or with is_focu 0 takes it out. */
    private Reply focu(Request req) {
        JsonObject doc = entry(req.intParam("id", 0), req.user().get("id").getAsInt());
        if (doc == null) {
            return Reply.fail(400, "文件不存在");
        }
        int type = 0;
        if ("1".equals(req.param("is_focu"))) {
            JsonObject t = server.store().find("file_type", req.intParam("type", 0));
            if (t == null || !"2".equals(Store.text(t, "type"))) {
                return Reply.fail(400, "请选择收藏分类");
            }
            type = t.get("id").getAsInt();
        }
        JsonObject change = new JsonObject();
        change.addProperty("focu_type", type);
        server.store().update("file_inbox", doc.getAsJsonObject("entry").get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }
}
