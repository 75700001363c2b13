package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stub server module for activities: my activities (topic, status, type, koji, attendance),
 * detail, enroll and leave (activity.operation status 1 / 3) and the QR code sign-in
 * (activity.sign.up, the code text "id=&lt;activity id&gt;&amp;sign_code=&lt;code&gt;" as its query).
 * Tables (seed activity.json): activity (status 0 draft, 1 enrolling, 2 in review, 3 ended;
 * sign_code), activity_member (activity_id, user_id, attendance_status, leave_reason,
 * leave_attachment, return_reason).
 * attendance_status as the detail screen reads it: 0 none, 1 enrolled, 3 signed, 4 leave
 * refused, 5 leave granted, 6 leave asked, 7 absent.
 */
public class ActivityApi implements StubServer.Module {
    private static final String[] STATES = {"未操作", "已报名", "", "已签到", "请假驳回", "已请假", "请假中", "缺席"};
    /** The list's attendance filter (its tabs): 1 enrolled, 2 signed, 3 leave, 4 absent. */
    private static final Map<String, Integer> FILTER = Map.of("1", 1, "2", 3, "3", 6, "4", 7);
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/activity.json");
        s.on("/api/activity/activity.my.list", this::list);
        s.on("/api/activity/activity.my.detail", req -> {
            JsonObject a = mine(req.intParam("id", 0), req);
            return a == null ? Reply.fail(400, "活动不存在") : Reply.ok(a);
        });
        s.on("/api/activity/activity.operation", this::operation);
        s.on("/api/activity/activity.sign.up", this::signUp);
    }

    /** The activity as this user sees it (with the member's state), or null if not invited. */
    private JsonObject mine(int id, Request req) {
        JsonObject a = server.store().find("activity", id);
        JsonObject m = member(id, req);
        if (a == null || m == null) {
            return null;
        }
        int state = m.get("attendance_status").getAsInt();
        a.addProperty("attendance_status", state);
        a.addProperty("attendance", STATES[state]);
        a.add("leave_reason", m.get("leave_reason"));
        a.add("return_reason", m.get("return_reason"));
        a.remove("sign_code");
        return a;
    }

    private JsonObject member(int id, Request req) {
        int me = req.user().get("id").getAsInt();
        List<JsonObject> m = server.store().filter("activity_member",
                r -> r.get("activity_id").getAsInt() == id && r.get("user_id").getAsInt() == me);
        return m.isEmpty() ? null : m.get(0);
    }

    private Reply list(Request req) {
        String topic = req.param("activity_topic", "");
        String status = req.param("status", "");
        String type = req.param("type", "");
        String koji = req.param("activity_koji", "");
        Integer attendance = FILTER.get(req.param("attendance", ""));
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject r : server.store().list("activity")) {
            JsonObject a = mine(r.get("id").getAsInt(), req);
            if (a != null && Store.text(a, "activity_topic").contains(topic) && (status.isEmpty() || status.equals(Store.text(a, "status")))
                    && (type.isEmpty() || type.equals(Store.text(a, "type"))) && (koji.isEmpty() || koji.equals(Store.text(a, "activity_koji")))
                    && (req.param("attendance", "").isEmpty() || attendance != null && attendance == a.get("attendance_status").getAsInt())) {
                all.add(a);
            }
        }
        all.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "activity_start_time")).reversed());
        return Reply.page(all, req);
    }

    /** status 1 enrolls, status 3 asks for leave (leave_reason, leave_attachment). */
    private Reply operation(Request req) {
        int id = req.intParam("id", 0);
        JsonObject a = mine(id, req);
        if (a == null) {
            return Reply.fail(400, "活动不存在");
        }
        if (a.get("status").getAsInt() != 1) {
            return Reply.fail(400, "活动不在报名中");
        }
        int state = a.get("attendance_status").getAsInt();
        JsonObject change = new JsonObject();
        if ("1".equals(req.param("status"))) {
            if (state != 0 && state != 4 && state != 6) {
                return Reply.fail(400, "当前状态不能报名");
            }
            change.addProperty("attendance_status", 1);
        } else if ("3".equals(req.param("status"))) {
            if (req.param("leave_reason", "").trim().isEmpty()) {
                return Reply.fail(400, "请填写请假原因");
            }
            if (state == 3 || state == 5 || state == 7) {
                return Reply.fail(400, "当前状态不能请假");
            }
            change.addProperty("attendance_status", 6);
            change.addProperty("leave_reason", req.param("leave_reason"));
            change.addProperty("leave_attachment", req.param("leave_attachment", ""));
            change.addProperty("leave_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            return Reply.fail(400, "操作类型错误");
        }
        server.store().update("activity_member", member(id, req).get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }

    /** Signs an enrolled member in with the activity's code. */
    private Reply signUp(Request req) {
        int id = req.intParam("id", 0);
        JsonObject a = server.store().find("activity", id);
        JsonObject m = member(id, req);
        if (a == null || m == null || !req.param("sign_code", "").equals(Store.text(a, "sign_code"))) {
            return Reply.fail(400, "签到码无效");
        }
        if (a.get("status").getAsInt() != 1 || m.get("attendance_status").getAsInt() != 1) {
            return Reply.fail(400, "未报名该活动或不在签到时间");
        }
        JsonObject change = new JsonObject();
        change.addProperty("attendance_status", 3);
        server.store().update("activity_member", m.get("id").getAsInt(), change);
        return Reply.ok("签到成功");
    }
}
