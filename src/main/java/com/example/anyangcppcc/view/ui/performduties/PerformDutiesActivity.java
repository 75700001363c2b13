/*
 * Shows the user's duty-performance score for one koji, chosen by tab, with a total, a rank,
 * per-category scores and ring charts of how each category's items split. A refresh asks the
 * presenter for the koji list; getkoji rebuilds one tab per entry, preselects the tab whose title
 * equals the user's stored koji, and requests role and score data for that id. getRole and
 * getScore then fill the views from the results. kojiId, rank and score_total are shared between
 * these callbacks, the tab listener and the ranking button, and the loading dialog is dismissed by
 * whichever callback finishes a load.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.RoleIndexBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.PerformDutiesContract;
import com.example.anyangcppcc.customView.CircleProgress;
import com.example.anyangcppcc.presenter.PerformDutiesPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 履职评分详情
 */
@Route(path = "/app/PerformDutiesActivity")
public class PerformDutiesActivity extends BaseMvpActivity<PerformDutiesPresenter> implements PerformDutiesContract.View, OnRefreshListener {
    @BindView(R.id.social_adopt)
    TextView socialAdopt;
    @BindView(R.id.circle_proposal_lian)
    CircleProgress circleProposalLian;
    @BindView(R.id.circle_proposal_bing)
    CircleProgress circleProposalBing;
    @BindView(R.id.circle_proposal_zhuan)
    CircleProgress circleProposalZhuan;
    @BindView(R.id.circle_proposal_no)
    CircleProgress circleProposalNo;
    @BindView(R.id.circle_meeting_chuxi)
    CircleProgress circleMeetingChuxi;
    @BindView(R.id.circle_meeting_quexi)
    CircleProgress circleMeetingQuexi;
    @BindView(R.id.circle_meeting_qingjia)
    CircleProgress circleMeetingQingjia;
    @BindView(R.id.circle_active_chuxi)
    CircleProgress circleActiveChuxi;
    @BindView(R.id.circle_active_quexi)
    CircleProgress circleActiveQuexi;
    @BindView(R.id.circle_active_qingjia)
    CircleProgress circleActiveQingjia;
    @BindView(R.id.circle_social_adopt)
    CircleProgress circleSocialAdopt;
    @BindView(R.id.circle_social_noAdopt)
    CircleProgress circleSocialNoAdopt;
    @BindView(R.id.circle_debriefing_adopt)
    CircleProgress circleDebriefingAdopt;
    @BindView(R.id.circle_debriefing_noAdopt)
    CircleProgress circleDebriefingNoAdopt;
    @BindView(R.id.circle_declare_adopt)
    CircleProgress circleDeclareAdopt;
    @BindView(R.id.circle_declare_noAdopt)
    CircleProgress circleDeclareNoAdopt;
    @BindView(R.id.totalScore)
    TextView totalScore;
    @BindView(R.id.userRank)
    TextView userRank;
    @BindView(R.id.proposalScore)
    TextView proposalScore;
    @BindView(R.id.proposalCount)
    TextView proposalCount;
    @BindView(R.id.proposal_lian)
    TextView proposalLian;
    @BindView(R.id.proposal_bing)
    TextView proposalBing;
    @BindView(R.id.proposal_zhuan)
    TextView proposalZhuan;
    @BindView(R.id.proposal_no)
    TextView proposalNo;
    @BindView(R.id.meetingScore)
    TextView meetingScore;
    @BindView(R.id.meetingCount)
    TextView meetingCount;
    @BindView(R.id.meeting_chuxi)
    TextView meetingChuxi;
    @BindView(R.id.meeting_quexi)
    TextView meetingQuexi;
    @BindView(R.id.meeting_qingjia)
    TextView meetingQingjia;
    @BindView(R.id.specialMeetingScore)
    TextView specialMeetingScore;
    @BindView(R.id.activeScore)
    TextView activeScore;
    @BindView(R.id.activeCount)
    TextView activeCount;
    @BindView(R.id.active_chuxi)
    TextView activeChuxi;
    @BindView(R.id.active_quexi)
    TextView activeQuexi;
    @BindView(R.id.active_qingjia)
    TextView activeQingjia;
    @BindView(R.id.socialScore)
    TextView socialScore;
    @BindView(R.id.socialCount)
    TextView socialCount;
    @BindView(R.id.social_noAdopt)
    TextView socialNoAdopt;
    @BindView(R.id.debriefingScore)
    TextView debriefingScore;
    @BindView(R.id.debriefingCount)
    TextView debriefingCount;
    @BindView(R.id.debriefing_adopt)
    TextView debriefingAdopt;
    @BindView(R.id.debriefing_noAdopt)
    TextView debriefingNoAdopt;
    @BindView(R.id.declareScore)
    TextView declareScore;
    @BindView(R.id.declareCount)
    TextView declareCount;
    @BindView(R.id.declare_adopt)
    TextView declareAdopt;
    @BindView(R.id.declare_noAdopt)
    TextView declareNoAdopt;
    @BindView(R.id.perform_duties_smart)
    SmartRefreshLayout performDutiesSmart;
    @BindView(R.id.koji_tab)
    TabLayout kojiTab;
    /**
     * rank and score_total are set only by getScore from a non-empty list and are passed to the
     * ranking screen, so they stay null until then. koji is the user's stored koji title that
     * getkoji compares with each tab title.
     */
    private String token, rank, score_total, koji;
    /**
     * kojiId starts as "0" and is the id sent with every role and score request. It changes only
     * when a tab title matches, so if no title matches it keeps its earlier value: "0" on the
     * first load, or the last selected id on a later refresh.
     */
    private String userName, kojiId = "0";
    /**
     * Created in initDate. It is dismissed by getScore, by getRole and by getkoji when the list is
     * empty, and shown again on each tab change.
     */
    private Dialog dialog;
    /**
     * Section beans from the latest getRole call. Each one is replaced on every call and read only
     * inside that method.
     */
    private RoleIndexBean.DataBean.ProposalBean proposal;
    private RoleIndexBean.DataBean.MeetingBean meeting;
    private RoleIndexBean.DataBean.ActivityBean activity;
    private RoleIndexBean.DataBean.SocialBean social;
    private RoleIndexBean.DataBean.DebriefingBean debriefing;
    private RoleIndexBean.DataBean.DeclareBean declare;

    @Override
    protected PerformDutiesPresenter createPresenter() {
        return new PerformDutiesPresenter();
    }

    @Override
    protected void initView() {
        // While a refresh is running, touches on the content are blocked, so the tabs cannot be
        // tapped while getkoji rebuilds them.
        performDutiesSmart.setDisableContentWhenRefresh(true);
        performDutiesSmart.setOnRefreshListener(this);
        // The first load starts the refresh, which calls onRefresh, so opening the screen follows
        // the same path as a pull-down.
        performDutiesSmart.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perform_duties;
    }

    @Override
    protected void initDate() {
        // onRefresh and the view callbacks read dialog, token, userName and koji, so these must be
        // set here before any of them runs.
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
        // The stored token type and token are joined with one space into the value sent with each
        // presenter request.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        userName = SPUtils.getBean(InformationBean.class).getName();
        koji = SPUtils.getBean(InformationBean.class).getKoji();
    }

    @OnClick({2131296625, 2131296981, 2131296898, 2131296908, 2131296789, 2131296301, 2131297029, 2131296413,
            2131296429})
    public void onClick(View view) {
        // Only the return, ranking and score-detail ids do anything; any other clicked id reaches
        // default and is ignored.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.perform_duties_ranking:
                // The ranking screen receives the values from the last successful getScore and the
                // currently selected kojiId.
                ARouter.getInstance().build("/app/RankingActivity")
                        .withString("score", score_total)
                        .withString("rank", rank)
                        .withString("koji", kojiId)
                        .navigation();
                break;
            case R.id.score_detail:
                ARouter.getInstance().build("/app/ScoringDetailActivity")
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void getScore(List<RankingBean.DataBean.ListBean> list) {
        dialog.dismiss();
        // The score request is sent with userName and kojiId, and only the first row of the result
        // is read as this user's entry.
        if (list.size() > 0) {
            RankingBean.DataBean.ListBean data = list.get(0);
            score_total = data.getPractical_score_total();
            totalScore.setText(score_total + "分");
            rank = data.getTop() + "";
            userRank.setText("排行榜:第" + rank + "名");
            // The type numbers map to the labels as follows: 1 proposal, 2 meeting, 3 special
            // meeting, 4 activity, 5 declare, 6 debriefing and 7 social.
            proposalScore.setText(data.getType_1_score() + "分");
            meetingScore.setText(data.getType_2_score() + "分");
            specialMeetingScore.setText(data.getType_3_score() + "分");
            activeScore.setText(data.getType_4_score() + "分");
            declareScore.setText(data.getType_5_score() + "分");
            debriefingScore.setText(data.getType_6_score() + "分");
            socialScore.setText(data.getType_7_score() + "分");
        }else {
            // This branch resets only the labels. score_total and rank keep their earlier values,
            // so the ranking button still passes the last non-empty result.
            totalScore.setText( "0分");
            userRank.setText("排行榜:第-名");
            proposalScore.setText("0分");
            meetingScore.setText("0分");
            specialMeetingScore.setText("0分");
            activeScore.setText("0分");
            socialScore.setText("0分");
            debriefingScore.setText("0分");
            declareScore.setText("0分");
        }
        // The pull-down indicator is stopped here and not in getRole, so a refresh ends when the
        // score result arrives.
        performDutiesSmart.finishRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getRole(RoleIndexBean.DataBean data) {
        dialog.dismiss();
        proposal = data.getProposal();
        // Each ring shows its count as a percentage of the section total. When the count is zero
        // the ring is set to 0 without dividing, which also avoids 0f/0 (NaN) when the total is
        // zero.
        proposalCount.setText("提案" + proposal.getTotal() + "件");
        //提案
        if (proposal.getAccept() != 0) {
            // Worked example: with accept 3 and total 12, the value is 3f/12 = 0.25, times 100
            // gives 25. The float cast keeps integer division from truncating this to 0.
            circleProposalLian.setValue(((float) proposal.getAccept() / proposal.getTotal()) * 100);
        } else circleProposalLian.setValue(0);
        if (proposal.getPut_cases_together() != 0) {
            circleProposalBing.setValue(((float) proposal.getPut_cases_together() / proposal.getTotal()) * 100);
        } else circleProposalBing.setValue(0);
        if (proposal.getSocial() != 0) {
            circleProposalZhuan.setValue(((float) proposal.getSocial() / proposal.getTotal()) * 100);
        } else circleProposalZhuan.setValue(0);
        if (proposal.getNot_accept() != 0) {
            circleProposalNo.setValue(((float) proposal.getNot_accept() / proposal.getTotal()) * 100);
        } else circleProposalNo.setValue(0);
        // The text labels show the raw counts, while the rings above show them as shares of the
        // total.
        proposalLian.setText(proposal.getAccept() + "件");
        proposalBing.setText(proposal.getPut_cases_together() + "件");
        proposalZhuan.setText(proposal.getSocial() + "件");
        proposalNo.setText(proposal.getNot_accept() + "件");
        //会议
        meeting = data.getMeeting();
        meetingCount.setText("会议" + meeting.getTotal() + "次");
        // Same guarded percentage as proposals: for example, 4 present out of 5 meetings gives a
        // value of 80.
        if (meeting.getBe_present() != 0) {
            circleMeetingChuxi.setValue(((float) meeting.getBe_present() / meeting.getTotal()) * 100);
        } else circleMeetingChuxi.setValue(0);
        if (meeting.getAbsent() != 0) {
            circleMeetingQuexi.setValue(((float) meeting.getAbsent() / meeting.getTotal()) * 100);
        } else circleMeetingQuexi.setValue(0);
        if (meeting.getLeave() != 0) {
            circleMeetingQingjia.setValue(((float) meeting.getLeave() / meeting.getTotal()) * 100);
        } else circleMeetingQingjia.setValue(0);
        meetingChuxi.setText(meeting.getBe_present() + "次");
        meetingQuexi.setText(meeting.getAbsent() + "次");
        meetingQingjia.setText(meeting.getLeave() + "次");

        //活动
        activity = data.getActivity();
        activeCount.setText("活动" + activity.getTotal() + "次");
        // Activities use the same present/absent/leave split and guard as meetings.
        if (activity.getBe_present() != 0) {
            circleActiveChuxi.setValue(((float) activity.getBe_present() / activity.getTotal()) * 100);
        } else circleActiveChuxi.setValue(0);
        if (activity.getAbsent() != 0) {
            circleActiveQuexi.setValue(((float) activity.getAbsent() / activity.getTotal()) * 100);
        } else circleActiveQuexi.setValue(0);
        if (activity.getLeave() != 0) {
            circleActiveQingjia.setValue(((float) activity.getLeave() / activity.getTotal()) * 100);
        } else circleActiveQingjia.setValue(0);
        activeChuxi.setText(activity.getBe_present() + "次");
        activeQuexi.setText(activity.getAbsent() + "次");
        activeQingjia.setText(activity.getLeave() + "次");

        //社情民意
        social = data.getSocial();
        socialCount.setText("社情民意" + social.getTotal() + "件");
        // The social section has only accepted and not-accepted shares, each taken out of
        // social.getTotal().
        if (social.getAccept() != 0) {
            circleSocialAdopt.setValue(((float) social.getAccept() / social.getTotal()) * 100);
        } else circleSocialAdopt.setValue(0);
        if (social.getNot_accept() != 0) {
            circleSocialNoAdopt.setValue(((float) social.getNot_accept() / social.getTotal()) * 100);
        } else circleSocialNoAdopt.setValue(0);
        socialAdopt.setText(social.getAccept() + "件");
        socialNoAdopt.setText(social.getNot_accept() + "件");
        //述职
        debriefing = data.getDebriefing();
        debriefingCount.setText("述职" + debriefing.getTotal() + "件");
        // Debriefing and declare both split into pass and not_pass, using the same zero-count
        // guard.
        if (debriefing.getPass() != 0) {
            circleDebriefingAdopt.setValue(((float) debriefing.getPass() / debriefing.getTotal()) * 100);
        } else circleDebriefingAdopt.setValue(0);
        if (debriefing.getNot_pass() != 0) {
            circleDebriefingNoAdopt.setValue(((float) debriefing.getNot_pass() / debriefing.getTotal()) * 100);
        } else circleDebriefingNoAdopt.setValue(0);
        debriefingAdopt.setText(debriefing.getPass() + "件");
        debriefingNoAdopt.setText(debriefing.getNot_pass() + "件");
        //申报
        declare = data.getDeclare();
        declareCount.setText("申报" + declare.getTotal() + "件");
        if (declare.getPass() != 0) {
            circleDeclareAdopt.setValue(((float) declare.getPass() / declare.getTotal()) * 100);
        } else circleDeclareAdopt.setValue(0);
        if (declare.getNot_pass() != 0) {
            circleDeclareNoAdopt.setValue(((float) declare.getNot_pass() / declare.getTotal()) * 100);
        } else circleDeclareNoAdopt.setValue(0);
        declareAdopt.setText(declare.getPass() + "件");
        declareNoAdopt.setText(declare.getNot_pass() + "件");
    }

    /**
     * 获取界别列表
     */
    @Override
    public void getkoji(List<TypeBean.DataBean> data) {
        // Tabs and the last refresh's listener are cleared first so each refresh rebuilds the list
        // instead of appending to it, and the rebuilt tabs' selection sends no request.
        kojiTab.clearOnTabSelectedListeners();
        kojiTab.removeAllTabs();
        // With an empty list no tabs are built and no role or score request is sent, so the else
        // branch has to end the dialog and the refresh itself.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                kojiTab.addTab(kojiTab.newTab().setText(data.get(i).getTitle()));
                // The tab whose title equals the stored koji is selected and supplies kojiId. If
                // titles repeat, the last match wins.
                if (data.get(i).getTitle().equals(koji)){
                    kojiTab.getTabAt(i).select();
                    kojiId = data.get(i).getId()+"";
                }
            }
            // Both requests go out once with the preselected kojiId. Their results call dismiss
            // and, for the score, finishRefresh.
            mPresenter.getRole(token, kojiId);
            mPresenter.getScore(token, userName, kojiId);
            kojiTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The selected tab's text is matched back to an entry by title to find its id.
                    // The entries are read from this call's data list.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            kojiId = data.get(i).getId() + "";
                        }
                    }
                    // The dialog is reshown for every tab change because both result callbacks
                    // dismiss it.
                    dialog.show();
                    mPresenter.getRole(token, kojiId);
                    mPresenter.getScore(token, userName, kojiId);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Nothing else will end this refresh when the list is empty, so it is finished here.
            dialog.dismiss();
            performDutiesSmart.finishRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh starts by fetching the koji list, so a pull-down also rebuilds the tabs
        // and reloads both the role data and the score.
        mPresenter.getKoji(token);
    }
}
