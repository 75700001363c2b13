/*
 * Central table of the server root and the relative endpoint paths that presenters hand to
 * OkhttpUtils, grouped by feature module. Every path begins with "/api/" and is a public static
 * final String read directly from the class. Most paths carry no parameters. The few that end in
 * "=" or "/" expect the caller to append a value, and GET_CONFIG carries a fixed mark query
 * parameter.
 */
package com.example.anyangcppcc.okhttp;

public class ApiConstant {
   /**
    * Server root. None of the paths below include it, so both parts are needed to form a full
    * address.
    */
   public final static String BASE_URL = "https://app.example/";

    //获取验证码
    public final static String API_SENDSMS = "/api/sendSms";
    //登录
    public final static String API_USER_CODE_LOGIN = "/api/codeLogin";
   //登录
    public final static String API_USER_LOGIN = "/api/passwordLogin";
   //忘记密码
    public final static String API_FORGET_PASSWORD = "/api/user.forget.password";
   //刷新
    public final static String API_REFRESH = "/api/auth/refresh";
    //个人信息
    public final static String API_INFORMATION = "/api/auth/me";
 //获取角色列表
    public final static String API_ROLE_LIST = "/api/role/online.user.role.list";
    //上传文件
    public final static String UPLOAD_FILE = "/api/public/upload/accessory/";
    //人员列表接口
    public final static String USER_LIST = "/api/user/user.users";
    /**
     * Ends with the query key, so the caller appends the id directly: user id 42 gives
     * "/api/user/user.view?user_id=42".
     */
    public final static String USER_DETAILS = "/api/user/user.view?user_id=";
    /**
     * Debriefing group: list, detail, add, edit and type endpoints, the same five-part layout the
     * declare and MRICO groups use.
     */
    public final static String DEBRIEFING_LIST = "/api/debriefing/debriefing.my.list";
    public final static String DEBRIEFING_DETAIL = "/api/debriefing/debriefing.detail";
    /**
     * Posted by AddDebriefingPresenter.addDebriefing with title, content, type and enclosure form
     * fields.
     */
    public final static String DEBRIEFING_ADD = "/api/debriefing/debriefing.add";
    /**
     * Takes the same fields as DEBRIEFING_ADD plus id.
     */
    public final static String DEBRIEFING_EDIT = "/api/debriefing/debriefing.edit";
    /**
     * Requested with GET and no body by AddDebriefingPresenter.getDebriefingType, and the reply is
     * parsed into TypeBean.
     */
    public final static String DEBRIEFING_TYPE = "/api/debriefing/debriefing.type";
    public final static String DECLARE_LIST = "/api/declare/declare.my.list";
    public final static String DECLARE_DETAIL = "/api/declare/declare.detail";
    /**
     * AddDeclarePresenter posts the same four form fields here as for debriefings; DECLARE_EDIT
     * adds id.
     */
    public final static String DECLARE_ADD = "/api/declare/declare.add";
    public final static String DECLARE_EDIT = "/api/declare/declare.edit";
    /**
     * Fetched with GET by AddDeclarePresenter.getDeclareType and parsed as TypeBean.
     */
    public final static String DECLARE_TYPE = "/api/declare/declare.type";
    //提案
    public final static String PROPOSAL_LIST_MY = "/api/proposal/proposal.my";
    public final static String PROPOSAL_LIST_PUBLIC= "/api/proposal/proposal.public";
    public final static String PROPOSAL_SUPERVISE= "/api/proposal/proposal.supervise.list";
    public final static String PROPOSAL_EVALUATE = "/api/proposal/proposal.evaluate";
    public final static String PROPOSAL_AGREE = "/api/proposal/proposal.agree";
    public final static String PROPOSAL_DETAIL = "/api/proposal/proposal.detail";
    /**
     * New proposals go to the proposal.person path; no path in this group is named add.
     */
    public final static String PROPOSAL_ADD = "/api/proposal/proposal.person";
    public final static String PROPOSAL_EDIT = "/api/proposal/proposal.proposal.edit";
    public final static String PROPOSAL_TYPE = "/api/proposal/proposal.type";
    public final static String PROPOSAL_NOTICE_LIST = "/api/proposal/proposal.notice.list";
    //通知公告
    public final static String NOTICE_LIST = "/api/notice/notice.my.list";
    public final static String NOTICE_READ = "/api/notice/notice.read";
    /**
     * Uses the same role.index name under /api/public as ROLE_INDEX, which points at the separate
     * role.index.app path.
     */
    public final static String NOTICE_ROLE_INDEX = "/api/public/role.index";
    public final static String NOTICE_DETAIL = "/api/notice/notice.my.detail";

    //获取列表，不过滤
    public static final String USER_LIST_ALL= "/api/user/all.user.list";
    /**
     * Sits under /api/public, not under the circle paths further down.
     */
    public static final String CIRCLE_PUBLIC_SWITCH= "/api/public/switch";
    //公务网
    public final static String FEEDBACK_NETWORK_LIST = "/api/network/list" ;
    public final static String FEEDBACK_NETWORK_USER_DETAIL = "/api/network/user_detail";

    //心得体会
    public final static String MRICO_LIST = "/api/mrico/mrico.my.list";
    /**
     * MRICO paths repeat the list, detail, add, edit and type layout of the debriefing group.
     */
    public final static String MRICO_DETAIL = "/api/mrico/mrico.detail";
    public final static String MRICO_ADD = "/api/mrico/mrico.add";
    public final static String MRICO_EDIT = "/api/mrico/mrico.edit";
    public final static String MRICO_TYPE = "/api/mrico/mrico.type";

    //议政建言
    public final static String HELP_LIST = "/api/help/help.list";
    public final static String HELP_DETAIL = "/api/help/help.detail";
    /**
     * Types for this group come from type.list, unlike the debriefing.type, declare.type and
     * social.type paths.
     */
    public final static String HELP_TYPE = "/api/help/type.list";
    public final static String HELP_EVALUATE = "/api/help/help.evaluate";

    /**
     * Lives under /api/meeting/. The /api/special_meeting/ version of create.rostrum is
     * SPECIAL_SPECIAL_MEETING_CREATE_ROSTRUM.
     */
    public final static String SPECIAL_MEETING_CREATE_ROSTRUM = "/api/meeting/create.rostrum";
    public final static String SPECIAL_SPECIAL_MEETING_CREATE_ROSTRUM = "/api/special_meeting/create.rostrum";
    /**
     * AddMeetingPresenter.getAddMeeting posts the full meeting form here, including several keys
     * sent as empty strings.
     */
    public final static String MEETING_CREATE = "/api/meeting/create.meeting";
    /**
     * Special-meeting list. MEETING_LIST further down is the /api/meeting/ counterpart with the
     * same my_meeting.list name.
     */
    public final static String SPECIAL_MEETING_LIST = "/api/special_meeting/my_meeting.list";
    public final static String SPECIAL_MEETING_CREATE_SUGGESTION = "/api/special_meeting/create.suggestion";
    /**
     * Lives under /api/meeting/ with the meeting.list name, separate from the my_meeting.list path
     * in MEETING_LIST.
     */
    public final static String MEETING_GL_LIST = "/api/meeting/meeting.list";
    public final static String SPECIAL_MEETING_PARTICIPATION = "/api/special_meeting/special_participation.meeting";
    public final static String SPECIAL_MEETING_INFO = "/api/special_meeting/my_meeting.info";

    //社情民意
    public final static String SOCIAL_LIST = "/api/social/social.my.list";
    public final static String SOCIAL_ADD = "/api/social/social.add";
    public final static String SOCIAL_DETAIL = "/api/social/social.detail";
    public final static String SOCIAL_EDIT = "/api/social/social.edit";
    public final static String SOCIAL_TYPE = "/api/social/social.type";
    public final static String SOCIAL_EVALUATE = "/api/social/social.evaluate";

    //文件传阅
    public final static String FILE_LIST = "/api/file/file.inbox";
    public final static String FILE_DETAIL = "/api/file/file.my.detail";
    public final static String FILE_FOCE = "/api/file/file.focu";
    public final static String FILE_READ = "/api/file/file.read";
    /**
     * Ends in "?type=", so the caller appends the type value: 3 yields
     * "/api/file/file.type?type=3".
     */
    public final static String FILE_TYPE = "/api/file/file.type?type=";

    //提案反馈
    public final static String FEEDBACK_USER_ADD = "/api/feedback/user.add";
    //简明信息
    public final static String INFORMATION_LIST = "/api/information/information.list";
    public final static String INFORMATION_BANNER = "/api/information/information.banner";
    public final static String INFORMATION_DETAIL = "/api/information/information.detail";
    public final static String INFORMATION_TYPE = "/api/information/information.type";
    public final static String INFORMATION_COLLECT = "/api/information/information.collect"; //收藏

    //论坛
    public final static String FEEDBACK_TOPICS_LIST = "/api/topics/list";
    public final static String FEEDBACK_TOPICS_POINT = "/api/topics/point";
    /**
     * Detail, comment and reply sit directly under /api/ as topics.* names, while list, point,
     * sign and comment.del use the /api/topics/ folder.
     */
    public final static String FEEDBACK_TOPICS_DETAIL = "/api/topics.detail";
    public final static String FEEDBACK_TOPICS_COMMENT = "/api/topics.comment";
    public final static String FEEDBACK_TOPICS_REPLY = "/api/topics.reply";
    public final static String FEEDBACK_TOPICS_SIGN = "/api/topics/sign"; //点击签名
    public final static String FEEDBACK_TOPICS_SHARE = "/api/sign.share"; //签名分享
    public final static String FEEDBACK_TOPICS_COMMENT_DEL = "/api/topics/comment.del"; //删除签名回复

    //班子动态
    public final static String CIRCLE_ADD = "/api/circle/circle.add";
    /**
     * Uses the circle.my.all path; the next two constants are the my.list and follow.list
     * variants.
     */
    public final static String CIRCLE_LIST = "/api/circle/circle.my.all";
    public final static String CIRCLE_LIST_MY = "/api/circle/circle.my.list";
    public final static String CIRCLE_LIST_FOLLOW = "/api/circle/circle.follow.list";
    public final static String CIRCLE_THUMBS= "/api/circle/circle.thumbs.up";
    public final static String CIRCLE_COMMENT= "/api/circle/circle.comment";
    public final static String CIRCLE_FOLLOW= "/api/circle/circle.follow";
    public final static String CIRCLE_REMOVE= "/api/circle/circle.remove.concerns";
    public final static String CIRCLE_DELETE= "/api/circle/circle.delete";
    /**
     * Comment deletion is served by the circle.comment.examine path.
     */
    public final static String CIRCLE_DELETE_COMMENT= "/api/circle/circle.comment.examine";

    //活动
    public final static String ACTIVITY_LIST = "/api/activity/activity.my.list";
    /**
     * ActiveDetailPresenter posts only an id here. ACTIVITY_LIST above is posted by
     * ActiveListPresenter with filter and paging fields.
     */
    public final static String ACTIVITY_DETAIL = "/api/activity/activity.my.detail";
    /**
     * ActiveDetailPresenter.setEnroll posts id with status "1" and empty leave_reason and
     * leave_attachment.
     */
    public final static String ACTIVITY_OPERATION = "/api/activity/activity.operation";

    //参政情况
    public final static String RESUMPTION_STATISTICS = "/api/public/resumption.statistics";
    //角色题目
    public final static String ROLE_INDEX = "/api/public/role.index.app";
    //会议
    public final static String MEETING_LIST = "/api/meeting/my_meeting.list";
    /**
     * The admin.participation.meeting variant of this path is MEETING_PARTICIPATION_MEETING at the
     * end of the group.
     */
    public final static String MEETING_PARTICIPATION = "/api/meeting/participation.meeting";
    public final static String MEETING_PARTICIPATION_STATISTICS = "/api/meeting/meeting.participation.statistics";
    public final static String MEETING_PARTICIPATION_SMS = "/api/meeting/meeting.participation.sms";
    public final static String MEETING_PARTICIPATION_GETUI= "/api/meeting/meeting.participation.getui";
    /**
     * AddMeetingPresenter posts an empty form here to fill its meeting-type popup.
     */
    public final static String MEETING_TYPE_LIST= "/api/meeting/meeting.type.list" ;
    public final static String MEETING_INFO = "/api/meeting/my_meeting.info" ;
    public final static String MEETING_PARTICIPATION_MEETING = "/api/meeting/admin.participation.meeting";

    //配置
    public final static String GET_CONFIG = "/api/config/config.get?mark=koji";

    //用户
    public final static String USER_TRIGGER = "/api/user/trigger.login";
    //积分
    public final static String SCORE_RANKING_LIST = "/api/score/ranking_list";
    /**
     * Score details per user. SCORE_DETAIL_LIST uses the my_score_detail_list path instead.
     */
    public final static String USER_SCORE_DETAIL_LIST = "/api/score/user_score_detail_list";
    public final static String SCORE_DETAIL_LIST = "/api/score/my_score_detail_list";

}
