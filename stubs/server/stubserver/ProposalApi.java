package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stub server module for proposals: types, supervising units, filing notices, my / joint / public
 * lists, detail, joint agreement, evaluation, add and edit. Tables: proposal (seed proposals.json),
 * proposal_type (seed.json), proposal_unit, proposal_notice. A proposal keeps its lead proposer in
 * "user_id", its joint proposers in "joint" [{user_id, is_agree}], its attachments' file names in
 * "annex" and the review, undertaking and evaluation in "happening".
 */
public class ProposalApi implements StubServer.Module {
    /** Status text by proposal_status. */
    static final String[] STATUS = {"待审核", "已立案", "不立案", "并案", "转社情民意", "转来信", "待交办",
            "已交办", "办理中", "已答复", "承办反馈", "委员已评价"};
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.seed("/stubserver/proposals.json");
        s.on("/api/proposal/proposal.type", req -> Reply.ok(Store.array(s.store().list("proposal_type"))));
        s.on("/api/proposal/proposal.supervise.list", req -> Reply.ok(Store.array(s.store().filter("proposal_unit",
                r -> req.param("role_id", "").equals(Store.text(r, "role_id"))))));
        s.on("/api/proposal/proposal.notice.list", req -> Reply.page(s.store().list("proposal_notice"), req));
        s.on("/api/proposal/proposal.my", this::my);
        s.on("/api/proposal/proposal.public", this::publicList);
        s.on("/api/proposal/proposal.detail", this::detail);
        s.on("/api/proposal/proposal.agree", this::agree);
        s.on("/api/proposal/proposal.evaluate", this::evaluate);
        s.on("/api/proposal/proposal.person", req -> save(req, null));
        s.on("/api/proposal/proposal.proposal.edit", req -> save(req, req.param("id", "")));
    }

    /** The user's own and joint proposals; category "2" keeps the joint ones, status a proposal_status. */
    private Reply my(Request req) {
        int me = req.user().get("id").getAsInt();
        String status = req.param("status", "");
        String category = req.param("category", "");
        List<JsonObject> all = sorted(p -> (p.get("user_id").getAsInt() == me || agreeOf(p, me) != null)
                && (category.isEmpty() || category.equals(isJoin(p) ? "2" : "1"))
                && (status.isEmpty() || status.equals(Store.text(p, "proposal_status")))
                && Store.text(p, "title").contains(req.param("title", "")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : all) {
            JsonObject r = row(p);
            r.addProperty("publisher", r.remove("name").getAsString());
            r.addProperty("category", isJoin(p) ? "联名提案" : "个人提案");
            r.add("proposal_status", p.get("proposal_status"));
            r.add("number", p.get("number"));
            r.add("keyword", p.get("keyword"));
            rows.add(r);
        }
        return Reply.page(rows, req);
    }

    /** Public proposals; akey "1" keeps the key ones, excellent "1" the excellent ones. */
    private Reply publicList(Request req) {
        String akey = req.param("akey", "");
        String excellent = req.param("excellent", "");
        List<JsonObject> all = sorted(p -> "1".equals(Store.text(p, "is_public"))
                && (akey.isEmpty() || akey.equals(Store.text(p, "akey")))
                && (excellent.isEmpty() || excellent.equals(Store.text(p, "excellent")))
                && Store.text(p, "title").contains(req.param("title", "")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : all) {
            JsonObject r = row(p);
            r.addProperty("is_join", isJoin(p) ? 1 : 0);
            rows.add(r);
        }
        return Reply.page(rows, req);
    }

    private Reply detail(Request req) {
        JsonObject p = server.store().find("proposal", req.intParam("id", 0));
        int me = req.user().get("id").getAsInt();
        if (p == null) {
            return Reply.fail(400, "提案不存在");
        }
        if (p.get("user_id").getAsInt() != me && agreeOf(p, me) == null && !"1".equals(Store.text(p, "is_public"))) {
            return Reply.fail(403, "无权查看该提案");
        }
        JsonObject proposal = new JsonObject();
        for (String f : new String[]{"id", "title", "number", "content", "proposal_status", "annex", "keyword"}) {
            proposal.add(f, p.get(f));
        }
        proposal.addProperty("date", Store.text(p, "created_at"));
        proposal.addProperty("status", status(p));
        JsonObject user = new JsonObject();
        user.addProperty("name", userName(p.get("user_id").getAsInt()));
        JsonArray users = new JsonArray();
        for (JsonElement j : p.getAsJsonArray("joint")) {
            JsonObject u = new JsonObject();
            u.addProperty("name", userName(j.getAsJsonObject().get("user_id").getAsInt()));
            u.add("is_agree", j.getAsJsonObject().get("is_agree"));
            users.add(u);
        }
        JsonObject data = new JsonObject();
        data.add("proposal", proposal);
        data.add("happening", p.get("happening"));
        data.add("user", user);
        data.add("users", users);
        return Reply.ok(data);
    }

    /** A joint proposer agrees ("1") or refuses ("2") while the proposal waits for review. */
    private Reply agree(Request req) {
        JsonObject p = server.store().find("proposal", req.intParam("id", 0));
        int me = req.user().get("id").getAsInt();
        String isAgree = req.param("is_agree", "");
        JsonObject mine = p == null ? null : agreeOf(p, me);
        if (mine == null) {
            return Reply.fail(400, "您不是该提案的联名人");
        }
        if (p.get("proposal_status").getAsInt() != 0) {
            return Reply.fail(400, "提案已受理，不能再操作");
        }
        if (!isAgree.equals("1") && !isAgree.equals("2")) {
            return Reply.fail(400, "请选择是否同意");
        }
        mine.addProperty("is_agree", Integer.parseInt(isAgree));
        return update(p, "joint", p.get("joint"));
    }

    /** The lead proposer evaluates the undertaking once it is answered (status 10). */
    private Reply evaluate(Request req) {
        JsonObject p = server.store().find("proposal", req.intParam("id", 0));
        if (p == null || p.get("user_id").getAsInt() != req.user().get("id").getAsInt()) {
            return Reply.fail(400, "只能评价自己的提案");
        }
        if (p.get("proposal_status").getAsInt() != 10) {
            return Reply.fail(400, "当前状态不能评价");
        }
        JsonObject evaluate = new JsonObject();
        for (String f : new String[]{"handling", "cmode", "reply"}) {
            if (req.param(f, "").isEmpty()) {
                return Reply.fail(400, f.equals("reply") ? "请填写评价内容" : "请选择满意度和沟通方式");
            }
            evaluate.addProperty(f, req.param(f));
        }
        JsonObject happening = p.getAsJsonObject("happening");
        happening.add("evaluate", evaluate);
        p.addProperty("proposal_status", 11);
        return update(p, "happening", happening);
    }

    /** Adds a proposal (id null) or edits the user's own one while it waits for review. */
    private Reply save(Request req, String id) {
        JsonObject old = id == null ? null : server.store().find("proposal", req.intParam("id", 0));
        int me = req.user().get("id").getAsInt();
        if (id != null && (old == null || old.get("user_id").getAsInt() != me)) {
            return Reply.fail(400, "只能修改自己的提案");
        }
        if (old != null && old.get("proposal_status").getAsInt() != 0) {
            return Reply.fail(400, "提案已受理，不能修改");
        }
        if (req.param("title", "").isEmpty() || req.param("content", "").isEmpty() || req.param("type", "").isEmpty()) {
            return Reply.fail(400, "标题、内容和类别不能为空");
        }
        JsonObject p = new JsonObject();
        for (String f : new String[]{"title", "content", "type", "is_public", "num", "keyword", "self_evaluation", "ptype"}) {
            p.addProperty(f, req.param(f, ""));
        }
        p.addProperty("suggested_hosting", req.param(id == null ? "suggested_hosting" : "Pundertake", ""));
        JsonArray joint = new JsonArray();
        for (String u : req.param("user_id", "").split(",")) {
            if (!u.trim().isEmpty() && Integer.parseInt(u.trim()) != me) {
                JsonObject j = new JsonObject();
                j.addProperty("user_id", Integer.parseInt(u.trim()));
                j.addProperty("is_agree", 0);
                joint.add(j);
            }
        }
        p.add("joint", joint);
        JsonArray annex = new JsonArray();
        for (String a : req.param("annex", "").split(",")) {
            if (!a.trim().isEmpty()) {
                annex.add(a.trim());
            }
        }
        p.add("annex", annex);
        if (old != null) {
            server.store().update("proposal", old.get("id").getAsInt(), p);
            return Reply.ok("修改成功");
        }
        p.addProperty("user_id", me);
        p.addProperty("number", 0);
        p.addProperty("proposal_status", 0);
        p.addProperty("akey", "0");
        p.addProperty("excellent", "0");
        p.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.store().insert("proposal", p);
        return Reply.ok("提交成功");
    }

    private List<JsonObject> sorted(Predicate<JsonObject> test) {
        List<JsonObject> all = server.store().filter("proposal", test);
        all.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "created_at"))
                .thenComparing(p -> p.get("id").getAsInt()).reversed());
        return all;
    }

    /** What both lists show of a proposal: id, title, proposer's name, time and status text. */
    private JsonObject row(JsonObject p) {
        JsonObject r = new JsonObject();
        r.add("id", p.get("id"));
        r.add("title", p.get("title"));
        r.addProperty("name", userName(p.get("user_id").getAsInt()));
        r.add("created_at", p.get("created_at"));
        r.addProperty("status", status(p));
        return r;
    }

    private Reply update(JsonObject p, String field, JsonElement value) {
        JsonObject change = new JsonObject();
        change.add(field, value);
        change.add("proposal_status", p.get("proposal_status"));
        server.store().update("proposal", p.get("id").getAsInt(), change);
        return Reply.ok("操作成功");
    }

    /** The user's entry among the joint proposers, or null. */
    private static JsonObject agreeOf(JsonObject p, int userId) {
        for (JsonElement j : p.getAsJsonArray("joint")) {
            if (j.getAsJsonObject().get("user_id").getAsInt() == userId) {
                return j.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isJoin(JsonObject p) {
        return p.getAsJsonArray("joint").size() > 0;
    }

    private static String status(JsonObject p) {
        return STATUS[p.get("proposal_status").getAsInt()];
    }

    private String userName(int id) {
        JsonObject u = server.store().find("users", id);
        return u == null ? "" : Store.text(u, "name");
    }
}
