package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A reply of the stub server. JSON replies go out with HTTP 200 and carry the app's own code:
 * {"code":200,"msg":"...","data":...}; errors carry another code and a Chinese msg. Beans that
 * hold code as a String read the number 200 as "200" (Gson), so ok() serves them too.
 */
public class Reply {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** Any JSON body as it is, e.g. a login reply with the token at the top level. */
    public static Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply ok(String msg, Object data) {
        JsonObject o = body(200, msg);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return json(o);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply ok(String msg) {
        return ok(msg, null);
    }

    public static Reply fail(int code, String msg) {
        return json(body(code, msg));
    }

    /**
     * One page of the list, as the app asks with "page" (from 1) and "limit" (10 when absent):
     * data {list, total}.
     */
    public static Reply page(List<JsonObject> all, Request req) {
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = Math.min(all.size(), (Math.max(1, req.intParam("page", 1)) - 1) * limit);
        JsonObject data = new JsonObject();
        data.add("list", Store.array(all.subList(from, Math.min(all.size(), from + limit))));
        data.addProperty("total", all.size());
        return ok(data);
    }

    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(200, contentType == null ? "application/octet-stream" : contentType, bytes);
    }

    static Reply notFound(String path) {
        JsonObject o = body(404, "接口不存在：" + path);
        return new Reply(404, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
