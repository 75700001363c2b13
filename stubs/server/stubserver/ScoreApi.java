package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stub server module for duty scores and statistics, computed from what the other modules store:
 * proposal, socials, declares, debriefings, and the attendance in meeting_participation (of
 * meetings), special_participation (of special_meetings) and activity_member (of activity).
 * Score rules (seed score.json, table score_rule): each record of the rule's table in one of its
 * states (none: any) earns the rule's points; score_type names the rule types. A record belongs to
 * the koji of its meeting or activity, else to the koji of its member; koji "0" or "" is every koji.
 */
public class ScoreApi implements StubServer.Module {
    private static final String[] STYPE = {"", "基本分", "附加分"};
    /** Counts by state: "name=states" counts the records in those states, a bare name counts all. */
    private static final String PROPOSAL = "total;accept=1,6,7,8,9,10,11;put_cases_together=3;social=4;not_accept=2;to_audit=0";
    private static final String SOCIAL = "total;accept=1,3,4,5,6,7;not_accept=2;to_audit=0";
    private static final String REVIEW = "total;accept=1;not_accept=2;to_audit=0";
    private static final String PASS = "total;pass=1;not_pass=2";
    private static final String MEETING = "total;be_present=2;absent=7;leave=5";
    private static final String ACTIVITY = "total;be_present=3;absent=7;leave=5";
    private Store store;

    @Override
    public void register(StubServer s) {
        store = s.store();
        s.seed("/stubserver/score.json");
        s.on("/api/score/ranking_list", this::ranking);
        s.on("/api/score/my_score_detail_list", req -> details(req, req.user().get("id").getAsInt()));
        s.on("/api/score/user_score_detail_list", req -> details(req, req.intParam("user_id", 0)));
        s.on("/api/public/role.index.app", this::roleIndex);
        s.on("/api/public/resumption.statistics", this::statistics);
    }

    /** The koji title of a config id; null (every koji) for "0" or "". */
    private String koji(String id) {
        if (id.isEmpty() || id.equals("0")) {
            return null;
        }
        JsonObject k = id.matches("\\d+") ? store.find("config", Integer.parseInt(id)) : null;
        return k == null ? "" : Store.text(k, "title");
    }

    /**
     * The table's records of the member (0: every member) in the koji (null: every koji), each
     * with its meeting or activity (table of, by key) under "of".
     * Meetings not passed by review (audit other than 1) are left out.
     */
    private List<JsonObject> rows(String table, String of, String key, int uid, String koji) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.filter(table, r -> uid == 0 || r.get("user_id").getAsInt() == uid)) {
            JsonObject item = of == null ? r : store.find(of, r.get(key).getAsInt());
            JsonObject user = store.find("users", r.get("user_id").getAsInt());
            if (item == null || user == null || item.has("audit") && item.get("audit").getAsInt() != 1) {
                continue;
            }
            String k = item.has("koji") ? Store.text(item, "koji") : item.has("activity_koji")
                    ? Store.text(store.find("config", item.get("activity_koji").getAsInt()), "title") : Store.text(user, "koji");
            if (koji == null || koji.equals(k)) {
                if (of != null) {
                    r.add("of", item);
                }
                out.add(r);
            }
        }
        return out;
    }

    private static String first(JsonObject r, String... fields) {
        for (String f : fields) {
            if (Store.text(r, f) != null) {
                return Store.text(r, f);
            }
        }
        return "";
    }

    /** The score entries of the member (0: every member) in the koji, newest first. */
    private List<JsonObject> entries(int uid, String koji) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rule : store.list("score_rule")) {
            JsonArray states = rule.getAsJsonArray("states");
            int stype = rule.get("stype").getAsInt();
            for (JsonObject r : rows(Store.text(rule, "table"), Store.text(rule, "of"), Store.text(rule, "key"), uid, koji)) {
                if (states.size() > 0 && !states.contains(r.get(Store.text(rule, "state")))) {
                    continue;
                }
                JsonObject item = r.has("of") ? r.getAsJsonObject("of") : r;
                JsonObject e = new JsonObject();
                e.add("user_id", r.get("user_id"));
                e.add("type", rule.get("type"));
                e.addProperty("type_cn", Store.text(store.find("score_type", rule.get("type").getAsInt()), "title"));
                e.addProperty("memo", Store.text(rule, "memo") + "：" + first(item, "title", "meeting_topic", "activity_topic"));
                e.addProperty("stype", stype);
                e.addProperty("stype_cn", STYPE[stype]);
                e.addProperty("practical_score", Store.text(rule, "points"));
                e.addProperty("created_at", first(item, "meeting_start_time", "activity_start_time", "created_at"));
                out.add(e);
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> Store.text(e, "created_at")).reversed());
        return out;
    }

    /** A member's entries filtered by memo (search), type and stype ("0": all), koji; paged. */
    private Reply details(Request req, int uid) {
        if (store.find("users", uid) == null) {
            return Reply.fail(404, "委员不存在");
        }
        String memo = req.param("memo", "");
        String type = req.param("type", "0");
        String stype = req.param("stype", "0");
        List<JsonObject> list = entries(uid, koji(req.param("koji", "")));
        list.removeIf(e -> !Store.text(e, "memo").contains(memo) || !type.equals("0") && !type.equals(Store.text(e, "type"))
                || !stype.equals("0") && !stype.equals(Store.text(e, "stype")));
        return Reply.page(list, req);
    }

    /**
     * The members of the koji (circles, group, party: "0" all) by total score, with each type's
     * score and their place (top, equal totals share it); then found by name and paged.
     */
    private Reply ranking(Request req) {
        String koji = koji(req.param("koji", ""));
        JsonObject member = store.findBy("roles", "name", "委员");
        List<JsonObject> users = store.filter("users", u -> member != null && u.getAsJsonArray("roles").contains(member.get("id"))
                && (koji == null || koji.equals(Store.text(u, "koji"))) && is(u, req, "circles") && is(u, req, "group") && is(u, req, "party"));
        List<JsonObject> entries = entries(0, koji);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            int[] score = new int[8];
            for (JsonObject e : entries) {
                if (e.get("user_id").equals(u.get("id"))) {
                    score[0] += e.get("practical_score").getAsInt();
                    score[e.get("type").getAsInt()] += e.get("practical_score").getAsInt();
                }
            }
            JsonObject r = new JsonObject();
            r.add("user_id", u.get("id"));
            for (String f : new String[]{"name", "avatar", "koji"}) {
                r.add(f, u.get(f));
            }
            r.addProperty("practical_score_total", String.valueOf(score[0]));
            for (int t = 1; t < score.length; t++) {
                r.addProperty("type_" + t + "_score", String.valueOf(score[t]));
            }
            rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> -r.get("practical_score_total").getAsInt()));
        for (JsonObject r : rows) {
            r.addProperty("top", 1 + rows.stream().filter(o -> o.get("practical_score_total").getAsInt()
                    > r.get("practical_score_total").getAsInt()).count());
        }
        String name = req.param("name", "");
        rows.removeIf(r -> !Store.text(r, "name").contains(name));
        return Reply.page(rows, req);
    }

    private static boolean is(JsonObject user, Request req, String field) {
        String v = req.param(field, "0");
        return v.equals("0") || v.equals(Store.text(user, field));
    }

    /** The counts of the spec (see PROPOSAL) over the rows by their state field. */
    private static JsonObject counts(List<JsonObject> rows, String field, String spec) {
        JsonObject o = new JsonObject();
        for (String part : spec.split(";")) {
            String[] p = part.split("=");
            List<String> states = p.length > 1 ? List.of(p[1].split(",")) : null;
            o.addProperty(p[0], rows.stream().filter(r -> states == null || states.contains(Store.text(r, field))).count());
        }
        return o;
    }

    /** The logged-in member's counts in the koji, as the duties screen reads them. */
    private Reply roleIndex(Request req) {
        int uid = req.user().get("id").getAsInt();
        String koji = koji(req.param("koji", ""));
        JsonObject data = new JsonObject();
        data.add("proposal", counts(rows("proposal", null, null, uid, koji), "proposal_status", PROPOSAL));
        data.add("meeting", counts(rows("meeting_participation", "meetings", "meeting_id", uid, koji), "status", MEETING));
        data.add("activity", counts(rows("activity_member", "activity", "activity_id", uid, koji), "attendance_status", ACTIVITY));
        data.add("social", counts(rows("socials", null, null, uid, koji), "status", SOCIAL));
        data.add("debriefing", counts(rows("debriefings", null, null, uid, koji), "status", PASS));
        data.add("declare", counts(rows("declares", null, null, uid, koji), "status", PASS));
        return Reply.ok(data);
    }

    /** One member's (user_id, "0": every member) statistics in the koji (koji_id). */
    private Reply statistics(Request req) {
        int uid = req.intParam("user_id", 0);
        if (uid != 0 && store.find("users", uid) == null) {
            return Reply.fail(404, "委员不存在");
        }
        String koji = koji(req.param("koji_id", ""));
        JsonObject data = new JsonObject();
        JsonObject summarize = new JsonObject();
        String[][] areas = {{"proposal", "proposal", null, null, "proposal_status", PROPOSAL},
                {"social", "socials", null, null, "status", SOCIAL},
                {"meeting", "meeting_participation", "meetings", "meeting_id", "status", MEETING},
                {"special_meeting", "special_participation", "special_meetings", "meeting_id", "status", MEETING},
                {"activity", "activity_member", "activity", "activity_id", "attendance_status", ACTIVITY},
                {"debriefing", "debriefings", null, null, "status", REVIEW},
                {"declare", "declares", null, null, "status", REVIEW}};
        for (String[] a : areas) {
            JsonObject c = counts(rows(a[1], a[2], a[3], uid, koji), a[4], a[5]);
            summarize.add(a[0] + "_total", c.get("total"));
            JsonObject area = new JsonObject();
            if (a[2] == null) {
                area.add("summarize", c);
            } else {
                JsonArray tabs = new JsonArray();
                String[] names = {"全部", "出席", "缺席", "请假"};
                int i = 0;
                for (String n : new String[]{"total", "be_present", "absent", "leave"}) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("tab_name", names[i++]);
                    tab.add("total_number", c.get(n));
                    tabs.add(tab);
                }
                area.add("summarize", tabs);
            }
            data.add(a[0], area);
        }
        data.add("summarize", summarize);
        return Reply.ok(data);
    }
}
