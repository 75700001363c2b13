package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stub server module for feedback: a user's text with the file names of attachments uploaded
 * before (upload/accessory/feedback), comma separated in "accessory". Table: feedback.
 */
public class FeedbackApi implements StubServer.Module {

    @Override
    public void register(StubServer s) {
        s.on("/api/feedback/user.add", req -> add(s, req));
    }

    private static Reply add(StubServer s, Request req) {
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入反馈内容");
        }
        String accessory = req.param("accessory", "");
        for (String name : accessory.split(",")) {
            if (!name.isEmpty() && s.store().findBy("files", "file_name", name) == null) {
                return Reply.fail(400, "附件不存在：" + name);
            }
        }
        JsonObject feedback = new JsonObject();
        feedback.add("user_id", req.user().get("id"));
        feedback.addProperty("content", content);
        feedback.addProperty("accessory", accessory);
        feedback.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.store().insert("feedback", feedback);
        return Reply.ok("反馈成功");
    }
}
