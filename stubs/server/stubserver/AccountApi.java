package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Stub server module for accounts: SMS codes, password and code login, password reset, the
 * logged-in user's profile and roles, the push client id, and the app settings (terms, switches).
 * Tables: users, roles, sms, tokens, config, switch.
 */
public class AccountApi implements StubServer.Module {
    private static final SecureRandom RANDOM = new SecureRandom();
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
        s.open("/api/sendSms", this::sendSms);
        s.open("/api/codeLogin", this::codeLogin);
        s.open("/api/passwordLogin", this::passwordLogin);
        s.open("/api/user.forget.password", this::forgetPassword);
        s.on("/api/auth/me", req -> Reply.json(profile(req.user())));
        s.on("/api/auth/refresh", this::refresh);
        s.on("/api/role/online.user.role.list", this::roles);
        s.on("/api/user/trigger.login", this::trigger);
        s.on("/api/config/config.get", req -> Reply.ok(Store.array(
                s.store().filter("config", r -> req.param("mark", "").equals(Store.text(r, "mark"))))));
        s.on("/api/public/switch", this::switches);
    }

    /** A user record as the app may see it: everything but the password. */
    public static JsonObject profile(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("password");
        return p;
    }

    private Reply sendSms(Request req) {
        String mobile = req.param("mobile", "");
        if (mobile.isEmpty()) {
            return smsReply("400", "请输入手机号", null);
        }
        if (server.store().findBy("users", "mobile", mobile) == null) {
            return smsReply("400", "该手机号未注册", null);
        }
        dropCode(mobile);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        server.store().insert("sms", sms);
        return smsReply("200", "验证码已发送", code);
    }

    /** The SMS reply carries its code as a string, as the app compares it. */
    private static Reply smsReply(String code, String msg, String smsCode) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (smsCode != null) {
            JsonObject data = new JsonObject();
            data.addProperty("code", smsCode);
            o.add("data", data);
        }
        return Reply.json(o);
    }

    private Reply codeLogin(Request req) {
        String mobile = req.param("mobile", "");
        JsonObject user = server.store().findBy("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        if (!codeMatches(mobile, req.param("code", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        dropCode(mobile);
        return login(user, req, "登录成功");
    }

    private Reply passwordLogin(Request req) {
        String name = req.param("name", "");
        JsonObject user = server.store().findBy("users", "name", name);
        if (user == null) {
            user = server.store().findBy("users", "mobile", name);
        }
        if (user == null || !req.param("password", "").equals(Store.text(user, "password"))) {
            return Reply.fail(400, "账号或密码错误");
        }
        return login(user, req, "登录成功");
    }

    private Reply login(JsonObject user, Request req, String msg) {
        String clientId = req.param("client_id", "");
        if (!clientId.isEmpty()) {
            setField(user, "client_id", clientId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        o.addProperty("access_token", server.issueToken(user.get("id").getAsInt()));
        o.addProperty("token_type", "Bearer");
        return Reply.json(o);
    }

    private Reply refresh(Request req) {
        JsonObject user = req.user();
        server.dropToken(req.token());
        return login(user, req, "刷新成功");
    }

    private Reply forgetPassword(Request req) {
        String mobile = req.param("mobile", "");
        JsonObject user = server.store().findBy("users", "mobile", mobile);
        if (user == null) {
            return Reply.fail(400, "该手机号未注册");
        }
        if (!codeMatches(mobile, req.param("code", ""))) {
            return Reply.fail(400, "验证码错误");
        }
        String password = req.param("newpassword", "");
        if (password.isEmpty()) {
            return Reply.fail(400, "请输入新密码");
        }
        dropCode(mobile);
        setField(user, "password", password);
        return Reply.ok("修改成功");
    }

    private Reply roles(Request req) {
        JsonArray list = new JsonArray();
        JsonElement ids = req.user().get("roles");
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            JsonObject role = server.store().find("roles", id.getAsInt());
            if (role != null) {
                JsonObject r = new JsonObject();
                r.addProperty("role_id", id.getAsInt());
                r.add("name", role.get("name"));
                list.add(r);
            }
        }
        return Reply.ok(list);
    }

    private Reply trigger(Request req) {
        setField(req.user(), "client_id", req.param("client_id", ""));
        return Reply.ok("操作成功");
    }

    /** Every switch by its name: {"circle":{"is_open":1},"circle_push":{"is_open":1}}. */
    private Reply switches(Request req) {
        JsonObject data = new JsonObject();
        for (JsonObject sw : server.store().list("switch")) {
            JsonObject v = new JsonObject();
            v.add("is_open", sw.get("is_open"));
            data.add(Store.text(sw, "name"), v);
        }
        return Reply.ok(data);
    }

    private boolean codeMatches(String mobile, String code) {
        return !code.isEmpty() && !server.store().filter("sms",
                r -> mobile.equals(Store.text(r, "mobile")) && code.equals(Store.text(r, "code"))).isEmpty();
    }

    private void dropCode(String mobile) {
        for (JsonObject r : server.store().filter("sms", r -> mobile.equals(Store.text(r, "mobile")))) {
            server.store().delete("sms", r.get("id").getAsInt());
        }
    }

    private void setField(JsonObject user, String field, String value) {
        JsonObject change = new JsonObject();
        change.addProperty(field, value);
        server.store().update("users", user.get("id").getAsInt(), change);
    }
}
