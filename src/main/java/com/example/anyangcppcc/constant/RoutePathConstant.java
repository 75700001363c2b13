/*
 * Gathers the route path strings for the app's screens as constants of one interface, so that
 * screens are addressed by a shared name rather than a retyped literal. Every value begins with
 * the /app/ group, and most go on to an Activity name. Interface fields are implicitly public,
 * static and final, and since these are string literals they are compile-time constants copied
 * into each class that reads them, so a changed value takes effect only in classes recompiled
 * against it. ACTIVITY_NOTICE and ACTIVITY_NOTICEf_ACTIVITY hold the same path, so either one
 * names the same destination.
 */
package com.example.anyangcppcc.constant;

/**
 * Holds constants only; implementing this interface to reach them unqualified would also make them
 * part of the implementing class's public API.
 */
public interface RoutePathConstant {
    /**
     * 闪屏页
     */
    String ACTIVITY_SPLASH = "/app/SplashActivity";
    /**
     * 主页界面
     */
    String ACTIVITY_MAIN = "/app/MainActivity";
    /**
     * 登录界面
     */
    String ACTIVITY_LOGIN = "/app/LoginActivity";
    /**
     * 通知界面
     */
    String ACTIVITY_NOTICE = "/app/NoticeActivity";

    /**
     * 原理模块-提案
     */
    String ACTIVITY_PROPOSAL = "/app/ProposalActivity";

    /**
     * 原理模块-社情民意
     */
    String ACTIVITY_SOCIAL = "/app/SocialsActivity";

    /**
     * 原理模块-履职
     */
    String ACTIVITY_PERFORMDUTIES = "/app/PerformDutiesActivity";

    /**
     * 原理模块-网络知委会
     */
    String ACTIVITY_NETWORK = "/app/NetworkActivity";

    /**
     * 原理模块-网络知委会-洹上四贤详情
     */
    String ACTIVITY_NETWORK_HDDETAILS = "/app/NetworHDdetailsActivity";

    /**
     * 原理模块-网络知委会-网络议题详情
     */
    String ACTIVITY_NETWORK_YTDETAILS = "/app/NetworkYTdetailsActivity";

    /**
     * 原理模块-考核评分
     */
    String ACTIVITY_RANKING = "/app/RankingActivity";

    /**
     * 原理模块-考核评分-评分详情
     */
    String ACTIVITY_SCORINGDETAILS = "/app/ScoringDetailActivity";

    /**
     * 原理模块-考核评分-评分详情-查看委员履职详情
     */
    String ACTIVITY_MEMBER_SCORING_DETAILS = "/app/MemberScoringDetailActivity";

    /**
     * 原理模块-协商计划
     */
    String ACTIVITY_PROPOSAL_LIST = "/app/ProposalListActivity";

    /**
     * 原理模块-社情列表
     */
    String ACTIVITY_SOCIAL_LIST = "/app/SocialListActivity";


    /**
     * 原理模块-履职提案
     */
    String ACTIVITY_PROPOSAL_PERSONAL = "/app/ProposalPersonalActivity";

    /**
     * 原理模块-履职提案-添加提案
     */
    String ACTIVITY_PROPOSAL_ADD = "/app/AddProposalActivity";

    /**
     * 原理模块-履职社情-社情详情
     */
    String ACTIVITY_SOCIAL_PERSONAL = "/app/SocialPersonalActivity";

    /**
     * 原理模块-履职社情-添加社情
     */
    String ACTIVITY_SOCIAL_ADD = "/app/AddSocialActivity";

    /**
     * 原理模块-委员会议
     */
    String ACTIVITY_MEETING_LIST = "/app/MeetingListActivity";

    /**
     * 原理模块-委员会议-会议详情
     */
    String ACTIVITY_CHECK_MEETING = "/app/MeetingCheckActivity";

    /**
     * 原理模块-委员会议-考勤签到界面
     */
    String ACTIVITY_MEETING_DETAILS_SIGN = "/app/MeetingDetailsSignActivity";

    /**
     * The value is case-sensitive text, so changing its spelling or case yields a different path
     * string.
     */
    String ACTIVITY_ADD_MEETING = "/app/AddMeetingActivity";

    /**
     * 原理模块-委驻任务
     */
    String ACTIVITY_ACTIVE_LIST = "/app/ActiveListActivity";

    /**
     * 原理模块-委驻任务-考勤签到界面
     */
    String ACTIVITY_ACTIVE_DETAILS_SIGN = "/app/ActiveDetailsActivity";

    /**
     * One of three DETAILS_SIGN constants with distinct values; this one keeps Sign in its path,
     * while ACTIVITY_ACTIVE_DETAILS_SIGN's path does not.
     */
    String ACTIVITY_MANAGE_DETAILS_SIGN = "/app/ManageDetailsSignActivity";

    /**
     * 原理模块-部门委员-会议列表
     */
    String ACTIVITY_MANAGE_LIST = "/app/ManageListActivity";

    /**
     * 原理模块-分组讨论-汇报增加界面
     */
    String ACTIVITY_DEBRIEFING_ADD = "/app/AddDebriefingActivity";

    /**
     * 原理模块-分组讨论-汇报界面
     */
    String ACTIVITY_DEBRIEFING_LIST = "/app/DebriefingActivity";


    /**
     * 原理模块-分组讨论-汇报界面汇报详情
     */
    String ACTIVITY_DEBRIEFING_DETAILS = "/app/DebriefingDetailsActivity";

    /**
     * Shares the ACTIVITY_CHAIRMAN_ prefix with the statistics route that follows, but each points
     * to its own path.
     */
    String ACTIVITY_CHAIRMAN_HOME = "/app/ChairmanHomeActivity";

    /**
     * 原理模块-主持人-数据统计
     */
    String ACTIVITY_CHAIRMAN_STATISTICS = "/app/ChairmanStatisticsActivity";

    /**
     * Follows the same /app/ plus Activity name shape as the routes above it.
     */
    String ACTIVITY_COLLECTION = "/app/CollectionActivity";

    /**
     * 扫码界面
     */
    String ACTIVITY_SCAN = "/app/ScanningActivity";

    /**
     * 原理模块-富文本加载
     */
    String ACTIVITY_EDITOR = "/app/EditorTextActivity";


    /**
     * 原理模块-更新密码界面
     */
    String ACTIVITY_PASSWORD = "/app/UpdatePasswordActivity";

    /**
     * 请假填写界面
     */
    String ACTIVITY_LEAVE = "/app/LeaveActivity";

    /**
     * Follows the pattern of ACTIVITY_PROPOSAL_ADD and ACTIVITY_SOCIAL_ADD, where the constant
     * puts ADD last and the path puts Add first.
     */
    String ACTIVITY_CIRCLE_ADD = "/app/AddCircleActivity";

    /**
     * Distinct from ACTIVITY_MEMBER_DETAILS, whose path ends in MemberDetailsActivity, so the two
     * constants resolve to different paths.
     */
    String ACTIVITY_USER_DETAILS = "/app/UserDetailsActivity";

    /**
     * 原理模块-我的页面
     */
    String ACTIVITY_ABOUT_ME = "/app/AboutMeActivity";

    /**
     * 评价界面
     */
    String ACTIVITY_FEEDBACK = "/app/FeedbackActivity";

    /**
     * 设置界面
     */
    String ACTIVITY_SET = "/app/SetActivity";

    /**
     * 我的通知消息界面
     */
    String ACTIVITY_INFORMATION = "/app/InformationActivity";

    /**
     * 搜索界面
     */
    String ACTIVITY_SEARCH = "/app/SearchActivity";

    /**
     * 通讯录界面
     */
    String ACTIVITY_MAIL_LIST = "/app/MailListActivity";

    /**
     * 用户界面
     */
    String ACTIVITY_MEMBER_DETAILS = "/app/MemberDetailsActivity";

    /**
     * 添加委员
     */
    String ACTIVITY_ADDJOINTPEOPLE = "/app/AddJointPeopleActivity";

    /**
     * 移动办公-运行界面
     */
    String ACTIVITY_MRICO_LIST = "/app/MricoListActivity";
    /**
     * 移动办公-运行界面
     */
    String ACTIVITY_MRICO_DETAIL = "/app/MricoDetailActivity";

    /**
     * 移动办公-运行界面
     */
    String ACTIVITY_MRICO_ADD = "/app/AddMricoActivity";

    /**
     * 查看图片
     */
    String ACTIVITY_SEE_PICTURE = "/app/SeePictureActivity";

    /**
     * 添加附件
     */
    String ACTIVITY_ADD_ENCLOSURE = "/app/AddEnclosureActivity";
    /**
     * 横纵版公告界面
     */
    String ACTIVITY_NOTICEf_ACTIVITY = "/app/NoticeActivity";

    /**
     * 横纵版详情公告界面
     */
    String ACTIVITY_NOTICE_DETAIL = "/app/NoticeDetailActivity";

    /**
     * 公文管理管理知委
     */
    String MANAGE_CHECK_UPDATE_GL = "/app/ManageCheckUpdateGLActivity";

    /**
     * 公文管理-文件详情
     */
    String ACTIVITY_FILEADMIN_DETAILS = "/app/FileDetailsActivity";

    /**
     * 公文管理-文件列表
     */
    String ACTIVITY_FILEADMIN_LIST = "/app/FileAdminActivity";

    /**
     * Pairs with ACTIVITY_NEWS_DETAIL below, giving the list route and the detail route separate
     * constants with distinct values.
     */
    String ACTIVITY_NEWS_LIST = "/app/NewsListActivity";

    /**
     * The path says NewsDetailsActivity in the plural while the constant ends in DETAIL, so refer
     * to the constant rather than retyping the string.
     */
    String ACTIVITY_NEWS_DETAIL = "/app/NewsDetailsActivity";

    /**
     * 特别会议
     */
    String ACTIVITY_SPECIAL_MEETING_LIST = "/app/SpecialMeetingListActivity";


    /**
     * 特别会议详情
     */
    String ACTIVITY_SPECIAL_MEETING_DETAILS = "/app/";
    /**
     * 特别会议添加发言
     */
    String ACTIVITY_SPECIAL_ADD_ROSTRUM = "/app/AddSpecialRostrumActivity";

    /**
     * 特别会议添加意见
     */
    String ACTIVITY_SPECIAL_ADD_SUGGESTION = "/app/AddSpecialSuggestionActivity";

    /**
     * 表态
     */
    String ACTIVITY_MEETING_ADD_ROSTRUM = "/app/AddRostrumActivity";

    /**
     * 帮助中心列表
     */
    String ACTIVITY_HELP = "/app/HelpActivity";

    /**
     * 帮助中心详情
     */
    String ACTIVITY_HELP_DETAIL = "/app/HelpDetailActivity";

    /**
     * 申报列表
     */
    String ACTIVITY_DECLARE_LIST = "/app/DeclareActivity";

    /**
     * 申报详情
     */
    String ACTIVITY_DECLARE_DETAILS = "/app/DeclareDetailsActivity";

    /**
     * 申报Add
     */
    String ACTIVITY_DECLARE_ADD = "/app/AddDeclareActivity";

}
