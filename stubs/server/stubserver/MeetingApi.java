package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stub server module for meetings: my meetings (list, detail; enroll, sign in with the meeting's
 * QR code id_code, ask for leave; speech), and the managing side for admins (role 1): all
 * meetings, types, create, participation statistics, SMS and app pushes, attendance states.
 * Tables (seed meeting.json): meetings (audit 0 waiting, 1 passed, 2 refused; id_code; accessory
 * "original ΩΩ file_name" entries joined by commas), meeting_participation (meeting_id, user_id,
 * status, reason_for_leave, accessory, rostrum, rostrum_accessory, sms_push_status,
 * app_push_status, by_admin). A seeded meeting may give its times as start_in_hours and hours
 * from the server's start. App pushes add rows to the push table (type 2 opens the meeting).
 * participation status: 0 to handle, 1 enrolled, 2 signed, 3 leave asked, 4 leave refused,
 * 5 leave granted, 7 absent.
 */
public class MeetingApi implements StubServer.Module {
    static final String[] ATTENDANCE = {"待处理", "已报名", "已签到", "请假审核中", "请假被拒绝", "已请假", "未报名", "已旷会"};
    static final String[] STATUS = {"待审核", "报名中", "审核拒绝", "进行中", "已结束"};
    StubServer server;
    String meetings = "meetings";
    String joins = "meeting_participation";

    @Override
    public void register(StubServer s) {
        start(s, "/stubserver/meeting.json");
        String p = "/api/meeting/";
        s.on(p + "my_meeting.list", this::myList);
        s.on(p + "my_meeting.info", this::info);
        s.on(p + "participation.meeting", this::participate);
        s.on(p + "create.rostrum", req -> once(req, "rostrum", "请输入发言内容", "已提交过发言"));
        s.on(p + "meeting.type.list", req -> Reply.ok(Store.array(s.store().list("meeting_type"))));
        s.on(p + "meeting.list", this::manageList);
        s.on(p + "create.meeting", this::create);
        s.on(p + "meeting.participation.statistics", this::statistics);
        s.on(p + "meeting.participation.sms", req -> push(req, "sms_push_status", "短信推送成功"));
        s.on(p + "meeting.participation.getui", req -> push(req, "app_push_status", "APP推送成功"));
        s.on(p + "admin.participation.meeting", this::setState);
    }

    /** Loads the seed, turns seeded hour offsets into times and keeps the seeded attachments. */
    void start(StubServer s, String seed) {
        server = s;
        s.seed(seed);
        long now = System.currentTimeMillis() / 3600000 * 3600000;
        for (JsonObject m : s.store().filter(meetings, r -> r.has("start_in_hours"))) {
            long start = now + m.get("start_in_hours").getAsLong() * 3600000;
            JsonObject change = new JsonObject();
            change.addProperty("meeting_start_time", format(new Date(start)));
            change.addProperty("meeting_end_time", format(new Date(start + m.get("hours").getAsLong() * 3600000)));
            s.store().update(meetings, m.get("id").getAsInt(), change);
        }
        FileApi.keepSeedFiles(s);
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /** 0 waiting, 2 refused (audit), else by time: 1 enrolling, 3 under way, 4 ended. */
    static int status(JsonObject m) {
        int audit = m.has("audit") ? m.get("audit").getAsInt() : 1;
        if (audit != 1) {
            return audit;
        }
        String now = format(new Date());
        return now.compareTo(Store.text(m, "meeting_start_time")) < 0 ? 1
                : now.compareTo(Store.text(m, "meeting_end_time")) <= 0 ? 3 : 4;
    }

    /** The meeting as the app reads it: meeting_id, type and status names, attachment lists. */
    JsonObject view(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("id_code");
        v.remove("start_in_hours");
        v.remove("hours");
        v.add("meeting_id", m.get("id"));
        JsonObject type = server.store().find("meeting_type", m.get("meeting_type").getAsInt());
        v.add("type_name", type == null ? null : type.get("type_name"));
        v.addProperty("status", status(m));
        v.addProperty("meeting_status_cn", STATUS[status(m)]);
        JsonObject by = server.store().find("users", m.has("promulgator") ? m.get("promulgator").getAsInt() : 0);
        v.add("promulgator_name", by == null ? null : by.get("name"));
        v.add("accessory", list(m, "accessory"));
        v.add("meeting_summary_accessory", list(m, "meeting_summary_accessory"));
        return v;
    }

    /** A comma joined field as a list of its entries. */
    static JsonArray list(JsonObject r, String field) {
        JsonArray a = new JsonArray();
        for (String s : Store.text(r, field) == null ? new String[0] : Store.text(r, field).split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    JsonObject join(int meeting, int user) {
        List<JsonObject> j = server.store().filter(joins,
                r -> r.get("meeting_id").getAsInt() == meeting && r.get("user_id").getAsInt() == user);
        return j.isEmpty() ? null : j.get(0);
    }

    /** A participation as the app reads it; someone not invited gets an empty one. */
    JsonObject joinView(JsonObject j, JsonObject m) {
        JsonObject v = j == null ? new JsonObject() : j.deepCopy();
        int status = j == null ? 0 : j.get("status").getAsInt();
        v.addProperty("status", status);
        v.addProperty("attendance_status_cn", j == null ? "" : ATTENDANCE[status]);
        v.add("meeting_topic", m.get("meeting_topic"));
        for (String f : new String[]{"accessory", "suggestion_accessory", "rostrum_accessory"}) {
            v.add(f, list(v, f));
        }
        return v;
    }

    static int me(Request req) {
        return req.user().get("id").getAsInt();
    }

    static boolean admin(Request req) {
        return req.user().has("roles") && req.user().get("roles").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(1));
    }

    /** The filter matches when it is empty or "99" (all), else when it equals the value. */
    static boolean match(String filter, int value) {
        return filter.isEmpty() || filter.equals("99") || filter.equals(String.valueOf(value));
    }

    static void byStartDesc(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "meeting_start_time")).reversed());
    }

    Reply myList(Request req) {
        String topic = req.param("meeting_topic", "");
        String type = req.param("meeting_type", "");
        String koji = req.param("koji", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : server.store().filter(joins, r -> r.get("user_id").getAsInt() == me(req))) {
            JsonObject m = server.store().find(meetings, j.get("meeting_id").getAsInt());
            int status = j.get("status").getAsInt();
            if (m != null && Store.text(m, "meeting_topic").contains(topic) && match(type, m.get("meeting_type").getAsInt())
                    && (koji.isEmpty() || koji.equals(Store.text(m, "koji")))
                    && match(req.param("meeting_status", ""), status(m)) && match(req.param("attendance_status", ""), status)) {
                JsonObject v = view(m);
                v.addProperty("attendance_status", status);
                v.addProperty("attendance_status_cn", ATTENDANCE[status]);
                rows.add(v);
            }
        }
        byStartDesc(rows);
        return Reply.page(rows, req);
    }

    Reply info(Request req) {
        JsonObject m = server.store().find(meetings, req.intParam("meeting_id", 0));
        JsonObject j = m == null ? null : join(m.get("id").getAsInt(), me(req));
        if (m == null || j == null && !admin(req)) {
            return Reply.fail(400, "会议不存在");
        }
        JsonObject data = new JsonObject();
        data.add("meeting_info", view(m));
        data.add("meeting_participation_info", joinView(j, m));
        return Reply.ok(data);
    }

    /** status 1 enrolls, 2 signs in with the meeting's id_code while it is under way, 3 asks for leave. */
    Reply participate(Request req) {
        JsonObject m = server.store().find(meetings, req.intParam("meeting_id", 0));
        JsonObject j = m == null ? null : join(m.get("id").getAsInt(), me(req));
        if (j == null) {
            return Reply.fail(400, "您不属于参会人员");
        }
        int now = j.get("status").getAsInt();
        int status = status(m);
        JsonObject change = new JsonObject();
        switch (req.param("status", "")) {
            case "1":
                if (status != 1 && status != 3 || !Set.of(0, 3, 4, 6).contains(now)) {
                    return Reply.fail(400, status == 4 ? "会议已结束" : "当前状态不能报名");
                }
                change.addProperty("status", 1);
                break;
            case "2":
                if (status != 3 || !Store.text(m, "id_code").equals(req.param("id_code"))) {
                    return Reply.fail(400, "当前时间不在签到时间范围内或签到码无效");
                }
                if (now == 2) {
                    return Reply.fail(400, "您已签到");
                }
                change.addProperty("status", 2);
                change.addProperty("by_admin", 0);
                change.addProperty("sign_in_time", format(new Date()));
                break;
            case "3":
                if (req.param("reason_for_leave", "").trim().isEmpty()) {
                    return Reply.fail(400, "请输入请假原因");
                }
                if (status == 4 || !Set.of(0, 1, 4, 6).contains(now)) {
                    return Reply.fail(400, status == 4 ? "会议已结束" : "当前状态不能请假");
                }
                change.addProperty("status", 3);
                change.addProperty("reason_for_leave", req.param("reason_for_leave"));
                change.addProperty("accessory", req.param("accessory", ""));
                break;
            default:
                return Reply.fail(400, "参数错误");
        }
        server.store().update(joins, j.get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }

    /**
     * Stores the field (and its attachments and time) once on an enrolled or signed
     * participation; blank text gives the message.
     */
    Reply once(Request req, String field, String empty, String done) {
        JsonObject m = server.store().find(meetings, req.intParam("meeting_id", 0));
        JsonObject j = m == null ? null : join(m.get("id").getAsInt(), me(req));
        if (j == null) {
            return Reply.fail(400, "您不属于参会人员");
        }
        if (req.param(field, "").trim().isEmpty()) {
            return Reply.fail(400, empty);
        }
        if (!Set.of(1, 2, 4).contains(j.get("status").getAsInt())) {
            return Reply.fail(400, "请先报名参会");
        }
        if (Store.text(j, field) != null && !Store.text(j, field).isEmpty()) {
            return Reply.fail(400, done);
        }
        JsonObject change = new JsonObject();
        for (String f : req.params.keySet()) {
            if (f.startsWith(field)) {
                change.addProperty(f, req.param(f));
            }
        }
        change.addProperty(field + "_time", format(new Date()));
        server.store().update(joins, j.get("id").getAsInt(), change);
        return Reply.ok("提交成功");
    }

    private Reply manageList(Request req) {
        if (!admin(req)) {
            return Reply.fail(403, "无权限操作");
        }
        String topic = req.param("meeting_topic", "");
        String type = req.param("meeting_type", "");
        String koji = req.param("koji", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : server.store().list(meetings)) {
            if (Store.text(m, "meeting_topic").contains(topic) && match(type, m.get("meeting_type").getAsInt())
                    && (koji.isEmpty() || koji.equals(Store.text(m, "koji"))) && match(req.param("status", ""), status(m))) {
                rows.add(view(m));
            }
        }
        byStartDesc(rows);
        return Reply.page(rows, req);
    }

    /** Times come from the app's picker at hour precision ("yyyy-MM-dd HH") or whole. */
    static String time(String t) throws ParseException {
        String full = t.trim() + ":00:00".substring(Math.max(0, Math.min(6, t.trim().length() - 13)));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        return format(f.parse(full));
    }

    private Reply create(Request req) {
        if (!admin(req)) {
            return Reply.fail(403, "无权限操作");
        }
        String[][] required = {{"meeting_topic", "请输入会议主题"}, {"meeting_type", "请选择会议类型"},
                {"meeting_start_time", "请选择开始时间"}, {"meeting_end_time", "请选择结束时间"},
                {"meeting_place", "请输入会议地点"}, {"user_id_list", "请选择参会人员"}};
        for (String[] r : required) {
            if (req.param(r[0], "").trim().isEmpty()) {
                return Reply.fail(400, r[1]);
            }
        }
        if (server.store().find("meeting_type", req.intParam("meeting_type", 0)) == null) {
            return Reply.fail(400, "会议类型不存在");
        }
        JsonObject m = new JsonObject();
        try {
            m.addProperty("meeting_start_time", time(req.param("meeting_start_time")));
            m.addProperty("meeting_end_time", time(req.param("meeting_end_time")));
        } catch (ParseException e) {
            return Reply.fail(400, "时间格式错误");
        }
        if (Store.text(m, "meeting_end_time").compareTo(Store.text(m, "meeting_start_time")) <= 0) {
            return Reply.fail(400, "结束时间须晚于开始时间");
        }
        Set<Integer> users = new TreeSet<>();
        for (String id : req.param("user_id_list").split(",")) {
            JsonObject u = server.store().find("users", Integer.parseInt(id.trim()));
            if (u == null) {
                return Reply.fail(400, "参会人员不存在");
            }
            users.add(u.get("id").getAsInt());
        }
        for (String f : new String[]{"meeting_topic", "organizer", "meeting_place", "content", "accessory", "longitude", "latitude"}) {
            m.addProperty(f, req.param(f, ""));
        }
        m.addProperty("meeting_type", req.intParam("meeting_type", 0));
        m.addProperty("audit", 1);
        m.addProperty("promulgator", me(req));
        m.addProperty("koji", Store.text(req.user(), "koji"));
        m.addProperty("id_code", String.format("%06x", new java.security.SecureRandom().nextInt(0x1000000)));
        m.addProperty("created_at", format(new Date()));
        int id = server.store().insert(meetings, m).get("id").getAsInt();
        JsonArray invited = new JsonArray();
        for (int u : users) {
            JsonObject j = new JsonObject();
            j.addProperty("meeting_id", id);
            j.addProperty("user_id", u);
            j.addProperty("status", 0);
            server.store().insert(joins, j);
            JsonObject who = new JsonObject();
            who.addProperty("id", u);
            who.add("name", server.store().find("users", u).get("name"));
            invited.add(who);
        }
        return Reply.ok("创建成功", invited);
    }

    /** The meeting of the request for an admin, else null. */
    private JsonObject managed(Request req) {
        return admin(req) ? server.store().find(meetings, req.intParam("meeting_id", 0)) : null;
    }

    /**
     * data {briefing: counts by state, meeting_participation_info: {list, total}}: the page of
     * participants (keyword in the name, attendance_status).
     */
    private Reply statistics(Request req) {
        JsonObject m = managed(req);
        if (m == null) {
            return Reply.fail(400, "会议不存在或无权限");
        }
        int[] count = new int[9];
        List<JsonObject> rows = new ArrayList<>();
        String keyword = req.param("keyword", "");
        for (JsonObject j : server.store().filter(joins, r -> r.get("meeting_id").getAsInt() == m.get("id").getAsInt())) {
            int status = j.get("status").getAsInt();
            count[status == 2 && j.has("by_admin") && j.get("by_admin").getAsInt() == 1 ? 8 : status]++;
            JsonObject u = server.store().find("users", j.get("user_id").getAsInt());
            if (Store.text(u, "name").contains(keyword) && match(req.param("attendance_status", ""), status)) {
                JsonObject row = j.deepCopy();
                row.add("user_name", u.get("name"));
                row.addProperty("attendance_status", status);
                rows.add(row);
            }
        }
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = Math.min(rows.size(), (Math.max(1, req.intParam("page", 1)) - 1) * limit);
        JsonObject page = new JsonObject();
        page.add("list", Store.array(rows.subList(from, Math.min(rows.size(), from + limit))));
        page.addProperty("total", rows.size());
        JsonObject briefing = new JsonObject();
        int total = 0;
        for (int c : count) {
            total += c;
        }
        briefing.addProperty("total_user", total);
        briefing.addProperty("sign_user", count[2]);
        briefing.addProperty("apply_user", count[8]);
        briefing.addProperty("leave_user", count[5]);
        briefing.addProperty("absent_user", count[7]);
        JsonObject data = new JsonObject();
        data.add("briefing", briefing);
        data.add("meeting_participation_info", page);
        return Reply.ok(data);
    }

    /** Marks the push on each listed participant; an app push also lands in their push list. */
    private Reply push(Request req, String field, String msg) {
        JsonObject m = managed(req);
        if (m == null) {
            return Reply.fail(400, "会议不存在或无权限");
        }
        int sent = 0;
        for (String id : req.param("user_id_list", "").split(",")) {
            JsonObject j = id.trim().isEmpty() ? null : join(m.get("id").getAsInt(), Integer.parseInt(id.trim()));
            if (j == null) {
                continue;
            }
            JsonObject change = new JsonObject();
            change.addProperty(field, 1);
            server.store().update(joins, j.get("id").getAsInt(), change);
            JsonObject u = server.store().find("users", j.get("user_id").getAsInt());
            if (field.equals("app_push_status") && u.has("roles") && u.get("roles").getAsJsonArray().size() > 0) {
                JsonObject p = new JsonObject();
                p.add("user_id", u.get("id"));
                p.add("role_id", u.get("roles").getAsJsonArray().get(0));
                p.addProperty("type", 2);
                p.add("jump_id", m.get("id"));
                p.addProperty("jump_type", "会议通知");
                p.addProperty("content", "会议通知：" + Store.text(m, "meeting_topic"));
                p.addProperty("created_at", format(new Date()));
                server.store().insert("push", p);
            }
            sent++;
        }
        return sent == 0 ? Reply.fail(400, "没有可推送的参会人员") : Reply.ok(msg);
    }

    /** An admin sets a participant's attendance: 2 signed, 4 leave refused, 5 leave granted, 7 absent. */
    private Reply setState(Request req) {
        JsonObject m = managed(req);
        JsonObject j = m == null ? null : join(m.get("id").getAsInt(), req.intParam("user_id", 0));
        if (j == null) {
            return Reply.fail(400, "参会人员不存在或无权限");
        }
        int status = req.intParam("status", -1);
        if (!Set.of(2, 4, 5, 7).contains(status)) {
            return Reply.fail(400, "参数错误");
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        change.addProperty("by_admin", 1);
        change.addProperty("reasons_for_refusal", req.param("reasons_for_refusal", ""));
        server.store().update(joins, j.get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }
}
