package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stub server module for network deliberation topics: list, detail (read count), comments, replies,
 * likes, sign-ups and shares. Tables (seed topics.json): topic, topic_comment (pid 0 = comment,
 * else the comment replied to; fuid = author), topic_point, topic_sign, topic_share.
 */
public class TopicsApi implements StubServer.Module {
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.seed("/stubserver/topics.json");
        s.on("/api/topics/list", this::topics);
        s.on("/api/topics.detail", this::topic);
        s.on("/api/topics.comment", req -> comment(req, null));
        s.on("/api/topics.reply", this::reply);
        s.on("/api/topics/point", this::point);
        s.on("/api/topics/sign", this::sign);
        s.on("/api/sign.share", this::share);
        s.on("/api/topics/comment.del", this::deleteComment);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Reply topics(Request req) {
        String status = req.param("status", "");
        String key = req.param("key", "");
        List<JsonObject> list = store.filter("topic",
                r -> (status.isEmpty() || status.equals(Store.text(r, "status"))) && Store.text(r, "title").contains(key));
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "created_at")).reversed());
        for (JsonObject r : list) {
            r.addProperty("comment_count", comments(r.get("id").getAsInt(), -1).size());
        }
        return Reply.page(list, req);
    }

    /** The topic's comments with this pid (-1: all, replies too), oldest first. */
    private List<JsonObject> comments(int tid, int pid) {
        return store.filter("topic_comment", c -> c.get("tid").getAsInt() == tid
                && (pid < 0 || c.get("pid").getAsInt() == pid));
    }

    private static JsonArray names(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject r : records) {
            a.add(r.get("name"));
        }
        return a;
    }

    private Reply topic(Request req) {
        JsonObject t = store.find("topic", req.intParam("id", 0));
        if (t == null) {
            return Reply.fail(404, "议题不存在");
        }
        int id = t.get("id").getAsInt();
        JsonObject views = new JsonObject();
        views.addProperty("views", t.get("views").getAsInt() + 1);
        t = store.update("topic", id, views);
        t.addProperty("comment_count", comments(id, -1).size());
        t.add("share_list", names(store.filter("topic_share", r -> r.get("tid").getAsInt() == id)));
        JsonArray list = new JsonArray();
        List<JsonObject> top = comments(id, 0);
        top.sort(Comparator.comparing((JsonObject c) -> c.get("id").getAsInt()).reversed());
        for (JsonObject c : top) {
            int cid = c.get("id").getAsInt();
            List<JsonObject> points = store.filter("topic_point", p -> p.get("cid").getAsInt() == cid);
            c.addProperty("point_count", points.size());
            c.add("points_list", names(points));
            JsonObject replies = new JsonObject();
            replies.add("list", Store.array(comments(id, cid)));
            c.add("comments", replies);
            list.add(c);
        }
        JsonObject commentList = new JsonObject();
        commentList.add("list", list);
        t.add("commentList", commentList);
        return Reply.ok(t);
    }

    /** Stores a comment on the topic, or with parent set a reply to that comment. */
    private Reply comment(Request req, JsonObject parent) {
        String content = req.param("content", "").trim();
        JsonObject topic = store.find("topic", parent == null ? req.intParam("tid", 0) : parent.get("tid").getAsInt());
        if (topic == null) {
            return Reply.fail(404, "议题不存在");
        }
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入评论内容");
        }
        JsonObject user = req.user();
        JsonObject c = new JsonObject();
        c.add("tid", topic.get("id"));
        c.addProperty("pid", parent == null ? 0 : parent.get("id").getAsInt());
        c.add("fuid", user.get("id"));
        if (parent != null) {
            c.addProperty("to_uid", req.intParam("fuid", 0));
        }
        c.addProperty("name", req.param("name", Store.text(user, "name")));
        c.addProperty("type", req.param("type", "1"));
        c.addProperty("content", content);
        c.addProperty("created_at", now());
        store.insert("topic_comment", c);
        return Reply.ok(parent == null ? "评论成功" : "回复成功");
    }

    private Reply reply(Request req) {
        JsonObject parent = store.find("topic_comment", req.intParam("tid", 0));
        if (parent == null || parent.get("pid").getAsInt() != 0) {
            return Reply.fail(404, "评论不存在");
        }
        return comment(req, parent);
    }

    /** point 1 likes the comment, 2 takes the like back; a second like or an unlike without one is refused. */
    private Reply point(Request req) {
        int cid = req.intParam("cid", 0);
        if (store.find("topic_comment", cid) == null) {
            return Reply.fail(404, "评论不存在");
        }
        JsonObject user = req.user();
        List<JsonObject> mine = store.filter("topic_point",
                p -> p.get("cid").getAsInt() == cid && p.get("user_id").equals(user.get("id")));
        String point = req.param("point", "");
        if (point.equals("1")) {
            if (!mine.isEmpty()) {
                return Reply.fail(400, "您已点过赞");
            }
            JsonObject p = new JsonObject();
            p.addProperty("cid", cid);
            p.add("user_id", user.get("id"));
            p.add("name", user.get("name"));
            store.insert("topic_point", p);
            return Reply.ok("点赞成功");
        }
        if (point.equals("2") && !mine.isEmpty()) {
            store.delete("topic_point", mine.get(0).get("id").getAsInt());
            return Reply.ok("已取消点赞");
        }
        return Reply.fail(400, point.equals("2") ? "您还没有点赞" : "参数错误");
    }

    /** Keeps one record of the user per topic in the table (sign-ups, shares); with once a second is refused. */
    private Reply mark(Request req, String table, boolean once, String done) {
        JsonObject topic = store.find("topic", req.intParam("id", 0));
        if (topic == null) {
            return Reply.fail(404, "议题不存在");
        }
        JsonObject user = req.user();
        boolean had = !store.filter(table, r -> r.get("tid").equals(topic.get("id"))
                && r.get("user_id").equals(user.get("id"))).isEmpty();
        if (had && once) {
            return Reply.fail(400, "您已报名");
        }
        if (!had) {
            JsonObject r = new JsonObject();
            r.add("tid", topic.get("id"));
            r.add("user_id", user.get("id"));
            r.add("name", user.get("name"));
            r.addProperty("created_at", now());
            store.insert(table, r);
        }
        return Reply.ok(done);
    }

    private Reply sign(Request req) {
        return mark(req, "topic_sign", true, "报名成功");
    }

    private Reply share(Request req) {
        return mark(req, "topic_share", false, "分享成功");
    }

    private Reply deleteComment(Request req) {
        JsonObject c = store.find("topic_comment", req.intParam("id", 0));
        if (c == null) {
            return Reply.fail(404, "评论不存在");
        }
        if (!c.get("fuid").equals(req.user().get("id"))) {
            return Reply.fail(403, "只能删除自己的评论");
        }
        int id = c.get("id").getAsInt();
        for (JsonObject r : store.filter("topic_comment", r -> r.get("pid").getAsInt() == id)) {
            store.delete("topic_comment", r.get("id").getAsInt());
        }
        for (JsonObject p : store.filter("topic_point", p -> p.get("cid").getAsInt() == id)) {
            store.delete("topic_point", p.get("id").getAsInt());
        }
        store.delete("topic_comment", id);
        return Reply.ok("删除成功");
    }
}
