package stubserver;

/**
 * Stub server module for special (topic) meetings: the member's side of {@link MeetingApi} on
 * its own tables, plus a suggestion per participant.
 * Tables (seed special_meeting.json): special_meetings, special_participation (as
 * meeting_participation, with suggestion_title, suggestion, suggestion_accessory).
 */
public class SpecialMeetingApi extends MeetingApi {

    @Override
    public void register(StubServer s) {
        meetings = "special_meetings";
        joins = "special_participation";
        start(s, "/stubserver/special_meeting.json");
        String p = "/api/special_meeting/";
        s.on(p + "my_meeting.list", this::myList);
        s.on(p + "my_meeting.info", this::info);
        s.on(p + "special_participation.meeting", this::participate);
        s.on(p + "create.rostrum", req -> once(req, "rostrum", "请输入发言内容", "已提交过发言"));
        s.on(p + "create.suggestion", req -> req.param("suggestion_title", "").trim().isEmpty()
                ? Reply.fail(400, "请输入建议案标题") : once(req, "suggestion", "请输入建议案内容", "已提交过建议案"));
    }
}
