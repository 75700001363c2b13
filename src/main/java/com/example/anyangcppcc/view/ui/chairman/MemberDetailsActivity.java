/*
 * Displays one member's duty scores and activity statistics for a chosen session. initDate reads
 * the auth token from SPUtils and the koji, user_id and userName intent extras, then asks the
 * presenter for the session list. getkoji turns that list into tabs, resolves kojiId and sends the
 * getScore and getRole requests, whose presenter callbacks fill the score texts and the statistic
 * sections. kojiId, token and the loading dialog are shared by all these steps, so initDate must
 * run before getkoji arrives. Tab changes and pull-to-refresh send new requests with the current
 * kojiId.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.StatisticsBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.MemberDutiesContract;
import com.example.anyangcppcc.customView.CircleProgress;
import com.example.anyangcppcc.presenter.MemberDutiesPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.FullyGridLayoutManager;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.SummarizeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * ARouter opens the screen by this path; callers supply the string extras koji, user_id and
 * userName that initDate reads.
 */
@Route(path = "/app/MemberDetailsActivity")
public class MemberDetailsActivity extends BaseMvpActivity<MemberDutiesPresenter> implements MemberDutiesContract.View, OnRefreshListener {

    @BindView(R.id.title_name)
    TextView titleName;        //标题
    @BindView(R.id.koji_tab)
    TabLayout kojiTab;          //届次
    @BindView(R.id.perform_duties_smart)SmartRefreshLayout performDutiesSmart;    //刷新控件
    @BindView(R.id.userRank)
    TextView userRank;          //排名
    @BindView(R.id.totalScore)
    TextView totalScore;        //总得分
    @BindView(R.id.social_noAdopt)
    TextView socialNoAdopt;     //不采纳数量
    @BindView(R.id.social_adopt)
    TextView socialAdopt;       //采纳数量
    @BindView(R.id.circle_social_adopt)
    CircleProgress circleSocialAdopt;        //委员社会数量分数占比采纳分数
    @BindView(R.id.circle_social_noAdopt)
    CircleProgress circleSocialNoAdopt;      //不采纳分数
    @BindView(R.id.socialScore)
    TextView socialScore;       //社会分数
    @BindView(R.id.socialCount)
    TextView socialCount;       //社会数量
    @BindView(R.id.proposalCount)
    TextView proposalCount;       //提案数量
    @BindView(R.id.proposalScore)
    TextView proposalScore;       //提案分数
    @BindView(R.id.proposal_lian)
    TextView proposalLian;       //立案数量
    @BindView(R.id.circle_proposal_lian)
    CircleProgress circleProposalLian;      //立案分数
    @BindView(R.id.proposal_no)
    TextView proposalNo;      //不立案数量
    @BindView(R.id.circle_proposal_no)
    CircleProgress circleProposalNo;        //不立案分数
    @BindView(R.id.meetingScore)
    TextView meetingScore;          //会议分数
    @BindView(R.id.meetingCount)
    TextView meetingCount;      //会议数量
    @BindView(R.id.specialMeetingScore)
    TextView specialMeetingScore;   //专题分数
    @BindView(R.id.specialMeetingCount)
    TextView specialMeetingCount;   //专题数量
    @BindView(R.id.activeScore)
    TextView activeScore;             //活动分数
    @BindView(R.id.activeCount)
    TextView activeCount;             //活动数量
    @BindView(R.id.debriefingScore)
    TextView debriefingScore;           //委员述职分数
    @BindView(R.id.debriefingCount)
    TextView debriefingCount;         //委员述职数量
    @BindView(R.id.declareScore)
    TextView declareScore;              //委员申报分数
    @BindView(R.id.declareCount)
    TextView declareCount;               //委员申报数量
    @BindView(R.id.lin_proposal)
    LinearLayout linProposal;         //提案
    @BindView(R.id.lin_social)
    LinearLayout linSocial;             //社情
    @BindView(R.id.lin_debriefing)
    LinearLayout linDebriefing;             //述职评议
    @BindView(R.id.lin_declare)
    LinearLayout linDeclare;             //委员申报
    @BindView(R.id.meetingRecycler)
    RecyclerView meetingRecycler;     //会议recycler
    @BindView(R.id.activeRecycler)
    RecyclerView activeRecycler;
    @BindView(R.id.specialMeetingRecycler)
    RecyclerView specialMeetingRecycler;

    @BindView(R.id.debriefing_adopt)
    TextView debriefingAdopt;       //述职采纳数量
    @BindView(R.id.debriefing_noAdopt)
    TextView debriefingNoAdopt;         //述职不采纳数量
    @BindView(R.id.declare_adopt)
    TextView declareAdopt;              //申报采纳数量
    @BindView(R.id.declare_noAdopt)
    TextView declareNoAdopt;            //申报不采纳数量
    @BindView(R.id.circle_debriefing_adopt)
    CircleProgress circleDebriefingAdopt;        //述职采纳占比
    @BindView(R.id.circle_debriefing_noAdopt)
    CircleProgress circleDebriefingNoAdopt;      //述职不采纳占比
    @BindView(R.id.circle_declare_adopt)
    CircleProgress circleDeclareAdopt;          //申报采纳占比
    @BindView(R.id.circle_declare_noAdopt)
    CircleProgress circleDeclareNoAdopt;        //申报不采纳占比

    private String user_id;     //用户ID
    private String userName;     //姓名
    /**
     * Created in initDate, dismissed by getScore and getRole, and shown again by onTabSelected
     * before each reload.
     */
    private Dialog dialog;      //请求弹窗
    private String token;       //token
    private String koji;      //届次名称
    /**
     * Stays "0" until a session title equals koji or a tab is picked; every score and statistics
     * request sends it as the session filter.
     */
    private String kojiId="0";      //届次ID

    @Override
    protected MemberDutiesPresenter createPresenter() {
        return new MemberDutiesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_duties;
    }

    @Override
    protected void initView() {
        // The four statistic blocks stay hidden until getRole has data to put in them.
        linProposal.setVisibility(View.GONE);
        linSocial.setVisibility(View.GONE);
        linDebriefing.setVisibility(View.GONE);
        linDeclare.setVisibility(View.GONE);
        // Content touches are blocked while refreshing; getScore or getRole stops the spinner.
        performDutiesSmart.setDisableContentWhenRefresh(true);
        performDutiesSmart.setOnRefreshListener(this);
    }

    @Override
    protected void initDate() {
        dialog= DialogUtils.openLoadingDialog(this,"加载中。。。");
        // Joins the stored type and token with one space, e.g. type "T" and token "x" give "T x";
        // this string goes to every presenter call.
        token=SPUtils.getParam("tokenType","").toString()+" "+SPUtils.getParam("token","").toString();
        koji=getIntent().getStringExtra("koji");
        user_id=getIntent().getStringExtra("user_id");
        userName=getIntent().getStringExtra("userName");
        titleName.setText(userName+"-履职评分");

        //获取届次
        mPresenter.getKoji(token);
    }

    /**
     * Only the return and score detail views have cases in the switch; clicks on the other listed
     * views do nothing.
     */
    @OnClick({2131296625, 2131296981, 2131296908, 2131296789, 2131296301, 2131297029, 2131296413, 2131296429})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.score_detail:
                // Passes the same user_id and userName on so the detail screen shows the same
                // member.
                ARouter.getInstance().build("/app/MemberScoringDetailActivity")
                        .withString("user_id",user_id)
                        .withString("userName",userName)
                        .navigation();
                break;
        }
    }

    @Override
    public void getScore(List<RankingBean.DataBean.ListBean> listScore) {
        // Dismissed first so the dialog closes even when the list is empty.
        dialog.dismiss();
        // Only the first list entry is read; an empty list shows zero scores and a dash in place
        // of the rank.
        if (listScore.size() > 0) {
            RankingBean.DataBean.ListBean listBean = listScore.get(0);
            totalScore.setText(listBean.getPractical_score_total() + "分");   //总得分
            userRank.setText("排行榜:" + "第" + listBean.getTop() + "名");     //排行榜
            proposalScore.setText(listBean.getType_1_score() + "分");         //提案得分
            meetingScore.setText(listBean.getType_2_score() + "分");          //会议得分
            specialMeetingScore.setText(listBean.getType_3_score() + "分");   //专题得分
            activeScore.setText(listBean.getType_4_score() + "分");           //活动得分
            declareScore.setText(listBean.getType_5_score() + "分");          //申报得分
            debriefingScore.setText(listBean.getType_6_score() + "分");       //委员述职得分
            socialScore.setText(listBean.getType_7_score() + "分");           //社情民意得分
        } else {
            totalScore.setText("0分");   //总得分
            userRank.setText("排行榜:" + "第-名");     //排行榜
            proposalScore.setText("0分");         //提案得分
            meetingScore.setText("0分");          //会议得分
            specialMeetingScore.setText( "0分");   //专题得分
            activeScore.setText("0分");           //活动得分
            socialScore.setText("0分");           //社情民意得分
            debriefingScore.setText("0分");       //委员述职得分
            declareScore.setText("0分");          //申报得分
        }
        // Ends the pull-to-refresh spinner once the score texts are set.
        performDutiesSmart.finishRefresh();
    }

    @Override
    public void getRole(StatisticsBean.DataBean rolesBean) {
        // Proposals, social, debriefing and declare each read one summary with total, accept and
        // not_accept, while meeting, activity and special meeting read a list of summaries.
        dialog.dismiss();
        // Stops the spinner started by onRefresh, which reloads only this data.
        performDutiesSmart.finishRefresh();
        // Reveals the blocks hidden in initView.
        linProposal.setVisibility(View.VISIBLE);
        linSocial.setVisibility(View.VISIBLE);
        linDebriefing.setVisibility(View.VISIBLE);
        linDeclare.setVisibility(View.VISIBLE);
        //提案
        StatisticsBean.ProposalBean proposalBean=rolesBean.getProposal();
        proposalCount.setText("提案"+proposalBean.getSummarize().getTotal()+"件");
        // Share of the total as a percentage, e.g. accept 3 of total 12: the float cast applies to
        // 3 before dividing, so 3f/12*100 gives 25.0 rather than integer 0. A zero count skips the
        // division and sets 0.
        if (proposalBean.getSummarize().getAccept()!=0){
            circleProposalLian.setValue((float) proposalBean.getSummarize().getAccept()/proposalBean.getSummarize().getTotal()*100);
        }else {
            circleProposalLian.setValue(0);
        }
        // Same rule for the not-accepted share; it is computed from the same total, not from the
        // accepted value.
        if (proposalBean.getSummarize().getNot_accept()!=0){
            circleProposalNo.setValue((float) proposalBean.getSummarize().getNot_accept()/proposalBean.getSummarize().getTotal()*100);
        }else {
            circleProposalNo.setValue(0);
        }
        proposalLian.setText("立案"+proposalBean.getSummarize().getAccept()+"件");
        proposalNo.setText("不立案"+proposalBean.getSummarize().getNot_accept()+"件");

        //社会
        StatisticsBean.SocialBean socialBean=rolesBean.getSocial();
        socialCount.setText("社情民意"+socialBean.getSummarize().getTotal()+"件");
        if (socialBean.getSummarize().getAccept()!=0){
            circleSocialAdopt.setValue((float)socialBean.getSummarize().getAccept()/socialBean.getSummarize().getTotal()*100);
        }else {
            circleSocialAdopt.setValue(0);
        }
        if (socialBean.getSummarize().getNot_accept()!=0){
            circleSocialNoAdopt.setValue((float)socialBean.getSummarize().getNot_accept()/socialBean.getSummarize().getTotal()*100);
        }else {
            circleSocialNoAdopt.setValue(0);
        }
        socialAdopt.setText("印发"+socialBean.getSummarize().getAccept()+"件");
        socialNoAdopt.setText("不采纳"+socialBean.getSummarize().getNot_accept()+"次");

        //会议
        StatisticsBean.MeetingBean meetingBean=rolesBean.getMeeting();
        List<StatisticsBean.SummarizeListBean> summarizeBeans=meetingBean.getSummarize();
        // Entry 0 of the meeting summary carries the overall attended count, so the list must hold
        // at least one entry.
        int meetings=summarizeBeans.get(0).getTotal_number(); //参加会议数量
        meetingCount.setText("会议"+meetings+"次");

        // Entry 0 is removed so the grid lists only the remaining entries; this changes the bean's
        // own list, while the total reaches the adapter as a separate argument.
        summarizeBeans.remove(0);
        // Four-column vertical grid; meetings use FullyGridLayoutManager while activities and
        // special meetings use the plain GridLayoutManager.
        FullyGridLayoutManager layoutManagers=new FullyGridLayoutManager(this,4, GridLayoutManager.VERTICAL,false);
        meetingRecycler.setLayoutManager(layoutManagers);
        SummarizeAdapter summarizeDutiesAdapter=new SummarizeAdapter(this,summarizeBeans,meetings);
        meetingRecycler.setAdapter(summarizeDutiesAdapter);

        //活动
        StatisticsBean.ActivityBean activityBean=rolesBean.getActivity();
        List<StatisticsBean.SummarizeListBean> activeBeans=activityBean.getSummarize();
        // Same handling as meetings: entry 0 is the total and is dropped before the adapter gets
        // the list.
        int active=activeBeans.get(0).getTotal_number();        //参加活动总数
        activeCount.setText("活动"+active+"次");
        activeBeans.remove(0);
        GridLayoutManager activeManagers=new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        activeRecycler.setLayoutManager(activeManagers);
        SummarizeAdapter activeAdapter=new SummarizeAdapter(this,activeBeans,active);
        activeRecycler.setAdapter(activeAdapter);

        //专题
        StatisticsBean.SpecialMeetingBean specialMeetingBean=rolesBean.getSpecialMeeting();
        List<StatisticsBean.SummarizeListBean> specialMeetingBeans=specialMeetingBean.getSummarize();
        // Same head-entry handling as meetings and activities.
        int special_meeting=specialMeetingBeans.get(0).getTotal_number();
        specialMeetingCount.setText("专题议政"+special_meeting+"次");
        specialMeetingBeans.remove(0);
        GridLayoutManager specialMeetingRecyclers=new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false);
        specialMeetingRecycler.setLayoutManager(specialMeetingRecyclers);
        SummarizeAdapter activeAdapters=new SummarizeAdapter(this,specialMeetingBeans,special_meeting);
        specialMeetingRecycler.setAdapter(activeAdapters);

        //委员述职
        StatisticsBean.DebriefingBean debriefingBean=rolesBean.getDebriefing();
        debriefingCount.setText("委员述职"+debriefingBean.getSummarize().getTotal()+"件");
        // Same percentage rule as proposals; here the adopt and not-adopt labels show bare counts
        // without a prefix.
        if (debriefingBean.getSummarize().getAccept()!=0){
            circleDebriefingAdopt.setValue((float)debriefingBean.getSummarize().getAccept()/debriefingBean.getSummarize().getTotal()*100);
        }else {
            circleDebriefingAdopt.setValue(0);
        }
        if (debriefingBean.getSummarize().getNot_accept()!=0){
            circleDebriefingNoAdopt.setValue((float)debriefingBean.getSummarize().getNot_accept()/debriefingBean.getSummarize().getTotal()*100);
        }else {
            circleDebriefingNoAdopt.setValue(0);
        }
        debriefingAdopt.setText(debriefingBean.getSummarize().getAccept()+"件");
        debriefingNoAdopt.setText(debriefingBean.getSummarize().getNot_accept()+"件");
        //委员申报
        StatisticsBean.DeclareBean declareBean=rolesBean.getDeclare();
        declareCount.setText("委员申报"+declareBean.getSummarize().getTotal()+"件");
        // Declare shares follow the same zero check and float division as the other summaries.
        if (declareBean.getSummarize().getAccept()!=0){
            circleDeclareAdopt.setValue((float)declareBean.getSummarize().getAccept()/declareBean.getSummarize().getTotal()*100);
        }else {
            circleDeclareAdopt.setValue(0);
        }
        if (declareBean.getSummarize().getNot_accept()!=0){
            circleDeclareNoAdopt.setValue((float)declareBean.getSummarize().getNot_accept()/declareBean.getSummarize().getTotal()*100);
        }else {
            circleDeclareNoAdopt.setValue(0);
        }
        declareAdopt.setText(declareBean.getSummarize().getAccept()+"件");
        declareNoAdopt.setText(declareBean.getSummarize().getNot_accept()+"件");
    }

    @Override
    public void getkoji(final List<TypeBean.DataBean> data) {
        // Clears old tabs so a repeated session list does not stack duplicates.
        kojiTab.removeAllTabs();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // TabLayout auto-selects the first tab added; the listener is attached only after
                // the loop, so neither that nor the explicit select below triggers a request.
                kojiTab.addTab(kojiTab.newTab().setText(data.get(i).getTitle()));
                // A title equal to the koji extra selects that tab and sets kojiId; if several
                // match, the last wins, and if none match kojiId keeps its earlier value.
                if (data.get(i).getTitle().equals(koji)){
                    kojiTab.getTabAt(i).select();
                    kojiId= data.get(i).getId()+"";
                }
            }
            //请求履职积分
            mPresenter.getScore(token,userName,kojiId);
            mPresenter.getRole(token,user_id,kojiId);
            // Only attached when the list is non-empty; an empty list adds no tabs and sends no
            // score or statistics requests.
            kojiTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    for (int i=0;i<data.size();i++){
                        // Maps the tab back to its id by title text, since the tab holds only the
                        // title; no match keeps the previous kojiId, and duplicate titles resolve
                        // to the last one.
                        if (data.get(i).getTitle().equals(tab.getText())){
                            kojiId=data.get(i).getId()+"";
                        }
                    }
                    // Reshows the loading dialog, which the score and statistics callbacks
                    // dismiss.
                    dialog.show();
                    mPresenter.getScore(token,userName,kojiId);
                    mPresenter.getRole(token,user_id,kojiId);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads only the statistics for the current kojiId; scores are not
        // fetched again, and getRole stops the spinner.
        mPresenter.getRole(token,user_id,kojiId);
    }
}
