package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stub server module for the members' circle: all, followed and own posts, publish, thumbs up,
 * comment, delete comment, delete post, follow and unfollow. Tables (seed circle.json): circle
 * (user_id, content, photos_list, status 1 shown / 0 waiting for review, ups: user ids),
 * circle_comment (circle_id, user_id, content, status), circle_follow (user_id, follow_id).
 * The switches decide: "circle_push" 2 closes publishing and comments, "circle" 1 sends new posts
 * and comments to review.
 */
public class CircleApi implements StubServer.Module {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/circle.json");
        s.on("/api/circle/circle.my.all", req -> page(req, r -> "1".equals(Store.text(r, "status"))));
        s.on("/api/circle/circle.follow.list", req -> page(req, r -> follows(me(req), Store.text(r, "user_id"))));
        s.on("/api/circle/circle.my.list", this::myList);
        s.on("/api/circle/circle.add", this::add);
        s.on("/api/circle/circle.comment", this::comment);
        s.on("/api/circle/circle.comment.examine", this::deleteComment);
        s.on("/api/circle/circle.thumbs.up", this::thumbsUp);
        s.on("/api/circle/circle.follow", req -> follow(req, true));
        s.on("/api/circle/circle.remove.concerns", req -> follow(req, false));
        s.on("/api/circle/circle.delete", this::delete);
    }

    private static int me(Request req) {
        return req.user().get("id").getAsInt();
    }

    /** Posts that pass the test and the optional filters (key, status, date), newest first, as items. */
    private Reply page(Request req, Predicate<JsonObject> test) {
        String key = req.param("key", "");
        String status = req.param("status", "");
        String date = req.param("date", "");
        List<JsonObject> all = server.store().filter("circle", r -> test.test(r) && Store.text(r, "content").contains(key)
                && (status.isEmpty() || status.equals(Store.text(r, "status"))) && Store.text(r, "created_at").startsWith(date));
        all.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsInt()).reversed());
        all.replaceAll(r -> item(r, me(req)));
        return Reply.page(all, req);
    }

    /** A post as the app reads it: author, likes with the likers' names, photos and comments. */
    private JsonObject item(JsonObject r, int me) {
        JsonObject author = server.store().find("users", r.get("user_id").getAsInt());
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.add("user_id", r.get("user_id"));
        o.add("content", r.get("content"));
        o.add("created_at", r.get("created_at"));
        o.add("status", r.get("status"));
        for (String f : new String[]{"name", "post", "avatar"}) {
            o.add(f, author.get(f));
        }
        JsonArray ups = new JsonArray();
        for (JsonElement id : r.getAsJsonArray("ups")) {
            ups.add(server.store().find("users", id.getAsInt()).get("name"));
        }
        o.addProperty("praise_points", ups.size());
        o.add("upList", ups);
        o.add("photos_list", r.get("photos_list"));
        o.addProperty("is_focu", follows(me, Store.text(r, "user_id")) ? 1 : 0);
        JsonArray comments = new JsonArray();
        for (JsonObject c : server.store().filter("circle_comment", c -> Store.text(r, "id").equals(Store.text(c, "circle_id")))) {
            c.add("name", server.store().find("users", c.get("user_id").getAsInt()).get("name"));
            comments.add(c);
        }
        o.add("comment_list", comments);
        return o;
    }

    private boolean follows(int me, String userId) {
        return !server.store().filter("circle_follow",
                f -> String.valueOf(me).equals(Store.text(f, "user_id")) && userId.equals(Store.text(f, "follow_id"))).isEmpty();
    }

    /** data {user, list, total}: the own posts, in every state, with their author once. */
    private Reply myList(Request req) {
        Reply page = page(req, r -> Store.text(req.user(), "id").equals(Store.text(r, "user_id")));
        JsonObject body = new JsonParser().parse(new String(page.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = new JsonObject();
        for (String f : new String[]{"name", "post", "avatar"}) {
            user.add(f, req.user().get(f));
        }
        body.getAsJsonObject("data").add("user", user);
        return Reply.json(body);
    }

    private boolean open(String name) {
        JsonObject sw = server.store().findBy("switch", "name", name);
        return sw != null && "1".equals(Store.text(sw, "is_open"));
    }

    private boolean closed() {
        JsonObject sw = server.store().findBy("switch", "name", "circle_push");
        return sw != null && "2".equals(Store.text(sw, "is_open"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Reply add(Request req) {
        if (closed()) {
            return Reply.fail(400, "该功能已被管理员关闭");
        }
        String content = req.param("content", "");
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入内容");
        }
        JsonArray photos = new JsonArray();
        for (String p : req.param("photos_list", "").split(",")) {
            if (!p.isEmpty()) {
                photos.add(p);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", me(req));
        r.addProperty("content", content);
        r.add("photos_list", photos);
        r.addProperty("status", open("circle") ? 0 : 1);
        r.add("ups", new JsonArray());
        r.addProperty("created_at", now());
        server.store().insert("circle", r);
        return Reply.ok(open("circle") ? "发布成功，等待管理员审核" : "发布成功");
    }

    private Reply comment(Request req) {
        if (closed()) {
            return Reply.fail(400, "该功能已被管理员关闭");
        }
        JsonObject post = server.store().find("circle", req.intParam("aid", 0));
        if (post == null) {
            return Reply.fail(400, "该动态不存在");
        }
        String content = req.param("content", "");
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入内容");
        }
        JsonObject c = new JsonObject();
        c.add("circle_id", post.get("id"));
        c.addProperty("user_id", me(req));
        c.addProperty("content", content);
        c.addProperty("status", open("circle") ? 0 : 1);
        c.addProperty("created_at", now());
        server.store().insert("circle_comment", c);
        return Reply.ok("评论成功");
    }

    /** type 2 deletes a comment: the commenter's own, or one under the user's own post. */
    private Reply deleteComment(Request req) {
        JsonObject c = server.store().find("circle_comment", req.intParam("id", 0));
        if (c == null || !"2".equals(req.param("type"))) {
            return Reply.fail(400, "该评论不存在");
        }
        JsonObject post = server.store().find("circle", c.get("circle_id").getAsInt());
        if (me(req) != c.get("user_id").getAsInt() && (post == null || me(req) != post.get("user_id").getAsInt())) {
            return Reply.fail(400, "无权删除该评论");
        }
        server.store().delete("circle_comment", c.get("id").getAsInt());
        return Reply.ok("删除成功");
    }

    /** type 1 likes, 2 takes the like back; each only from the other state. */
    private Reply thumbsUp(Request req) {
        JsonObject post = server.store().find("circle", req.intParam("id", 0));
        if (post == null) {
            return Reply.fail(400, "该动态不存在");
        }
        boolean like = "1".equals(req.param("type"));
        if (FileApi.has(post, "ups", me(req)) == like) {
            return Reply.fail(400, like ? "已经点过赞了" : "还没有点赞");
        }
        JsonObject change = new JsonObject();
        change.add("ups", FileApi.with(post, "ups", me(req), like));
        server.store().update("circle", post.get("id").getAsInt(), change);
        return Reply.ok(like ? "点赞成功" : "取消点赞成功");
    }

    private Reply follow(Request req, boolean add) {
        String other = req.param("user_id", "");
        if (server.store().findBy("users", "id", other) == null || other.equals(Store.text(req.user(), "id"))) {
            return Reply.fail(400, "无法关注该用户");
        }
        if (follows(me(req), other) == add) {
            return Reply.fail(400, add ? "已经关注过了" : "还没有关注");
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("user_id", me(req));
            f.addProperty("follow_id", Integer.parseInt(other));
            server.store().insert("circle_follow", f);
        } else {
            for (JsonObject f : server.store().filter("circle_follow",
                    f -> Store.text(req.user(), "id").equals(Store.text(f, "user_id")) && other.equals(Store.text(f, "follow_id")))) {
                server.store().delete("circle_follow", f.get("id").getAsInt());
            }
        }
        return Reply.ok(add ? "关注成功" : "取消关注成功");
    }

    /** Only the author takes a post back; its comments go with it. */
    private Reply delete(Request req) {
        JsonObject post = server.store().find("circle", req.intParam("id", 0));
        if (post == null || me(req) != post.get("user_id").getAsInt()) {
            return Reply.fail(400, "无权删除该动态");
        }
        server.store().delete("circle", post.get("id").getAsInt());
        for (JsonObject c : server.store().filter("circle_comment", c -> Store.text(post, "id").equals(Store.text(c, "circle_id")))) {
            server.store().delete("circle_comment", c.get("id").getAsInt());
        }
        return Reply.ok("撤回成功");
    }
}
