/*
 * Registers 67 Activity routes with ARouter for the group "app", mapping each navigation path
 * string to a RouteMeta that names the target Activity class. ARouter's loader calls loadInto on
 * an IRouteGroup to fill the shared route map that navigation then searches by path. This class
 * keeps no state and does all its work in that one call. Every entry uses RouteType.ACTIVITY, the
 * group "app", a null parameter map and the same two trailing numbers, so entries differ only in
 * key, class and stored path. Adding a screen means adding one more put whose key begins with
 * "/app/", matching the group string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.anyangcppcc.view.ui.AddCircleActivity;
import com.example.anyangcppcc.view.ui.AddEnclosureActivity;
import com.example.anyangcppcc.view.ui.AddJointPeopleActivity;
import com.example.anyangcppcc.view.ui.EditorTextActivity;
import com.example.anyangcppcc.view.ui.LeaveActivity;
import com.example.anyangcppcc.view.ui.LoginActivity;
import com.example.anyangcppcc.view.ui.MainActivity;
import com.example.anyangcppcc.view.ui.ScanningActivity;
import com.example.anyangcppcc.view.ui.SearchActivity;
import com.example.anyangcppcc.view.ui.SeePictureActivity;
import com.example.anyangcppcc.view.ui.SplashActivity;
import com.example.anyangcppcc.view.ui.active.ActiveDetailsActivity;
import com.example.anyangcppcc.view.ui.active.ActiveListActivity;
import com.example.anyangcppcc.view.ui.adminfile.FileAdminActivity;
import com.example.anyangcppcc.view.ui.adminfile.FileDetailsActivity;
import com.example.anyangcppcc.view.ui.chairman.ChairmanHomeActivity;
import com.example.anyangcppcc.view.ui.chairman.ChairmanStatisticsActivity;
import com.example.anyangcppcc.view.ui.chairman.MemberDetailsActivity;
import com.example.anyangcppcc.view.ui.chairman.MemberScoringDetailActivity;
import com.example.anyangcppcc.view.ui.debriefing.AddDebriefingActivity;
import com.example.anyangcppcc.view.ui.debriefing.DebriefingActivity;
import com.example.anyangcppcc.view.ui.debriefing.DebriefingDetailsActivity;
import com.example.anyangcppcc.view.ui.declare.AddDeclareActivity;
import com.example.anyangcppcc.view.ui.declare.DeclareActivity;
import com.example.anyangcppcc.view.ui.declare.DeclareDetailsActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkHDdetailsActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkYTdetailsActivity;
import com.example.anyangcppcc.view.ui.mail.UserDetailsActivity;
import com.example.anyangcppcc.view.ui.manage.AddMeetingGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageCheckGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageCheckUpdateGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageDetailsSignGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageListGLActivity;
import com.example.anyangcppcc.view.ui.meeting.AddRostrumActivity;
import com.example.anyangcppcc.view.ui.meeting.MeetingDetailsSignActivity;
import com.example.anyangcppcc.view.ui.meeting.MeetingListActivity;
import com.example.anyangcppcc.view.ui.mrico.AddMricoActivity;
import com.example.anyangcppcc.view.ui.mrico.MricoDetailActivity;
import com.example.anyangcppcc.view.ui.mrico.MricoListActivity;
import com.example.anyangcppcc.view.ui.news.NewsDetailsActivity;
import com.example.anyangcppcc.view.ui.news.NewsListActivity;
import com.example.anyangcppcc.view.ui.news.NoticeActivity;
import com.example.anyangcppcc.view.ui.notice.NoticeDetailActivity;
import com.example.anyangcppcc.view.ui.performduties.PerformDutiesActivity;
import com.example.anyangcppcc.view.ui.performduties.RankingActivity;
import com.example.anyangcppcc.view.ui.performduties.ScoringDetailActivity;
import com.example.anyangcppcc.view.ui.personal.AboutMeActivity;
import com.example.anyangcppcc.view.ui.personal.CollectionActivity;
import com.example.anyangcppcc.view.ui.personal.FeedbackActivity;
import com.example.anyangcppcc.view.ui.personal.HelpActivity;
import com.example.anyangcppcc.view.ui.personal.HelpDetailActivity;
import com.example.anyangcppcc.view.ui.personal.InformationActivity;
import com.example.anyangcppcc.view.ui.personal.SetActivity;
import com.example.anyangcppcc.view.ui.personal.UpdatePasswordActivity;
import com.example.anyangcppcc.view.ui.proposal.AddProposalActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalListActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalPersonalActivity;
import com.example.anyangcppcc.view.ui.social.AddSocialActivity;
import com.example.anyangcppcc.view.ui.social.SocialActivity;
import com.example.anyangcppcc.view.ui.social.SocialListActivity;
import com.example.anyangcppcc.view.ui.social.SocialPersonalActivity;
import com.example.anyangcppcc.view.ui.special_meeting.AddSpecialRostrumActivity;
import com.example.anyangcppcc.view.ui.special_meeting.AddSpecialSuggestionActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingDetailsActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingListActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so ARouter can fill its route table for group "app" when it needs it. The
 * class has no fields, so one instance can be called more than once, and each call writes the same
 * 67 entries.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes every route into atlas with Map.put, so an entry already stored under the same key is
   * replaced, and calling this on a map it already filled leaves the contents unchanged. A null
   * atlas fails with NullPointerException at the first put. Nothing is returned: the caller reads
   * the routes back out of the map it passed in. All keys are distinct, so the order of the puts
   * does not change the result.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key is the bare group prefix with nothing after the slash, and it resolves to
    // SpecialMeetingDetailsActivity. A request for exactly "/app/" opens that screen, while any
    // other path must match one of the longer keys below character for character. Each build call
    // passes RouteType.ACTIVITY, the target class, the stored path, the group "app", null for the
    // parameter-type map, then -1 and Integer.MIN_VALUE, the same two values in every entry.
    atlas.put("/app/", RouteMeta.build(RouteType.ACTIVITY, SpecialMeetingDetailsActivity.class, "/app/", "app", null, -1, -2147483648));
    // From here on the map key keeps the class name's capitals, for example
    // "/app/AboutMeActivity", while the path stored inside the RouteMeta is the same text
    // lowercased, "/app/aboutmeactivity". Map lookup goes by key, so callers must use the
    // capitalised form. A new entry should follow the same pattern: capitalised key, lowercased
    // stored path.
    atlas.put("/app/AboutMeActivity", RouteMeta.build(RouteType.ACTIVITY, AboutMeActivity.class, "/app/aboutmeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ActiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveDetailsActivity.class, "/app/activedetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ActiveListActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveListActivity.class, "/app/activelistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddCircleActivity", RouteMeta.build(RouteType.ACTIVITY, AddCircleActivity.class, "/app/addcircleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddDebriefingActivity", RouteMeta.build(RouteType.ACTIVITY, AddDebriefingActivity.class, "/app/adddebriefingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddDeclareActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeclareActivity.class, "/app/adddeclareactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddEnclosureActivity", RouteMeta.build(RouteType.ACTIVITY, AddEnclosureActivity.class, "/app/addenclosureactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddJointPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, AddJointPeopleActivity.class, "/app/addjointpeopleactivity", "app", null, -1, -2147483648));
    // The key says AddMeetingActivity, but the class it opens is AddMeetingGLActivity. Navigation
    // has to use the key's spelling. Renaming the class only changes this put and its import; the
    // key stays as it is, and so do the callers that use it.
    atlas.put("/app/AddMeetingActivity", RouteMeta.build(RouteType.ACTIVITY, AddMeetingGLActivity.class, "/app/addmeetingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddMricoActivity", RouteMeta.build(RouteType.ACTIVITY, AddMricoActivity.class, "/app/addmricoactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddProposalActivity", RouteMeta.build(RouteType.ACTIVITY, AddProposalActivity.class, "/app/addproposalactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddRostrumActivity", RouteMeta.build(RouteType.ACTIVITY, AddRostrumActivity.class, "/app/addrostrumactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddSocialActivity", RouteMeta.build(RouteType.ACTIVITY, AddSocialActivity.class, "/app/addsocialactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddSpecialRostrumActivity", RouteMeta.build(RouteType.ACTIVITY, AddSpecialRostrumActivity.class, "/app/addspecialrostrumactivity", "app", null, -1, -2147483648));
    atlas.put("/app/AddSpecialSuggestionActivity", RouteMeta.build(RouteType.ACTIVITY, AddSpecialSuggestionActivity.class, "/app/addspecialsuggestionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChairmanHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ChairmanHomeActivity.class, "/app/chairmanhomeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ChairmanStatisticsActivity", RouteMeta.build(RouteType.ACTIVITY, ChairmanStatisticsActivity.class, "/app/chairmanstatisticsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/app/collectionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DebriefingActivity", RouteMeta.build(RouteType.ACTIVITY, DebriefingActivity.class, "/app/debriefingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DebriefingDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DebriefingDetailsActivity.class, "/app/debriefingdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DeclareActivity", RouteMeta.build(RouteType.ACTIVITY, DeclareActivity.class, "/app/declareactivity", "app", null, -1, -2147483648));
    atlas.put("/app/DeclareDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DeclareDetailsActivity.class, "/app/declaredetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/EditorTextActivity", RouteMeta.build(RouteType.ACTIVITY, EditorTextActivity.class, "/app/editortextactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FileAdminActivity", RouteMeta.build(RouteType.ACTIVITY, FileAdminActivity.class, "/app/fileadminactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FileDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, FileDetailsActivity.class, "/app/filedetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/app/helpactivity", "app", null, -1, -2147483648));
    atlas.put("/app/HelpDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HelpDetailActivity.class, "/app/helpdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/InformationActivity", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/app/informationactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LeaveActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveActivity.class, "/app/leaveactivity", "app", null, -1, -2147483648));
    atlas.put("/app/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ManageCheckUpdateGLActivity", RouteMeta.build(RouteType.ACTIVITY, ManageCheckUpdateGLActivity.class, "/app/managecheckupdateglactivity", "app", null, -1, -2147483648));
    // The keys ManageDetailsSignActivity and ManageListActivity drop the GL found in their class
    // names ManageDetailsSignGLActivity and ManageListGLActivity. ManageCheckUpdateGLActivity,
    // just above, keeps GL in its key. Each key has to be copied exactly when building a
    // navigation path.
    atlas.put("/app/ManageDetailsSignActivity", RouteMeta.build(RouteType.ACTIVITY, ManageDetailsSignGLActivity.class, "/app/managedetailssignactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ManageListActivity", RouteMeta.build(RouteType.ACTIVITY, ManageListGLActivity.class, "/app/managelistactivity", "app", null, -1, -2147483648));
    // The key MeetingCheckActivity opens ManageCheckGLActivity, so the key and the class name
    // differ in their first word as well as the GL suffix. Searching the code for the class name
    // will not find callers that navigate here by path.
    atlas.put("/app/MeetingCheckActivity", RouteMeta.build(RouteType.ACTIVITY, ManageCheckGLActivity.class, "/app/meetingcheckactivity", "app", null, -1, -2147483648));
    // MeetingDetailsSignActivity is a separate screen from the ManageDetailsSignActivity key
    // above, which routes to ManageDetailsSignGLActivity. The two keys differ only in their first
    // word, so a one-word slip in a caller opens a different screen rather than failing.
    atlas.put("/app/MeetingDetailsSignActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingDetailsSignActivity.class, "/app/meetingdetailssignactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MeetingListActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingListActivity.class, "/app/meetinglistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MemberDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailsActivity.class, "/app/memberdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MemberScoringDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberScoringDetailActivity.class, "/app/memberscoringdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MricoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MricoDetailActivity.class, "/app/mricodetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MricoListActivity", RouteMeta.build(RouteType.ACTIVITY, MricoListActivity.class, "/app/mricolistactivity", "app", null, -1, -2147483648));
    // The key reads NetworHDdetailsActivity, one letter shorter than the class name
    // NetworkHDdetailsActivity, and the stored path uses the same spelling. Navigation must use
    // the key as written here. Changing this key means changing every caller that builds the path,
    // or their lookups will find no route in this map.
    atlas.put("/app/NetworHDdetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkHDdetailsActivity.class, "/app/networhddetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NetworkActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkActivity.class, "/app/networkactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NetworkYTdetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NetworkYTdetailsActivity.class, "/app/networkytdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NewsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsDetailsActivity.class, "/app/newsdetailsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NewsListActivity", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/app/newslistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/noticeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/app/noticedetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PerformDutiesActivity", RouteMeta.build(RouteType.ACTIVITY, PerformDutiesActivity.class, "/app/performdutiesactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProposalActivity", RouteMeta.build(RouteType.ACTIVITY, ProposalActivity.class, "/app/proposalactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProposalListActivity", RouteMeta.build(RouteType.ACTIVITY, ProposalListActivity.class, "/app/proposallistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ProposalPersonalActivity", RouteMeta.build(RouteType.ACTIVITY, ProposalPersonalActivity.class, "/app/proposalpersonalactivity", "app", null, -1, -2147483648));
    atlas.put("/app/RankingActivity", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/app/rankingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScanningActivity", RouteMeta.build(RouteType.ACTIVITY, ScanningActivity.class, "/app/scanningactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScoringDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScoringDetailActivity.class, "/app/scoringdetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/app/searchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SeePictureActivity", RouteMeta.build(RouteType.ACTIVITY, SeePictureActivity.class, "/app/seepictureactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/app/setactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SocialListActivity", RouteMeta.build(RouteType.ACTIVITY, SocialListActivity.class, "/app/sociallistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SocialPersonalActivity", RouteMeta.build(RouteType.ACTIVITY, SocialPersonalActivity.class, "/app/socialpersonalactivity", "app", null, -1, -2147483648));
    // SocialsActivity, with an extra s, is the key for SocialActivity. This map has no
    // "/app/SocialActivity" entry, so that spelling finds no route here. The next line's
    // SocialListActivity and SocialPersonalActivity keep their class names unchanged.
    atlas.put("/app/SocialsActivity", RouteMeta.build(RouteType.ACTIVITY, SocialActivity.class, "/app/socialsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SpecialMeetingListActivity", RouteMeta.build(RouteType.ACTIVITY, SpecialMeetingListActivity.class, "/app/specialmeetinglistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UpdatePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePasswordActivity.class, "/app/updatepasswordactivity", "app", null, -1, -2147483648));
    // Last entry. Keys are written in alphabetical order of their text, which makes it easy to
    // place a new key and to check it is not already in use. A second put under an existing key
    // would silently replace the earlier route and leave the earlier class unreachable by that
    // path.
    atlas.put("/app/UserDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, UserDetailsActivity.class, "/app/userdetailsactivity", "app", null, -1, -2147483648));
  }
}
