/*
 * Shows duty statistics for one term (koji) at a time, with the terms offered as tabs. initView
 * hides the four ring sections, and initDate opens a loading dialog, builds the auth token from
 * stored preferences and reads the user's stored term title. getKoji fetches the term list and
 * hands it to getkoji, which fills the tabs, picks the starting term and calls getScore; each
 * later tab change calls getScore again. getScore posts the term id, and a code-200 reply goes to
 * initScoreData, which fills the counts, progress rings and grids. The fields token, kojiId and
 * dialog are shared by all these callbacks, so token and dialog must be set before getKoji runs.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.StatisticsBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.customView.CircleProgress;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.FullyGridLayoutManager;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.SummarizeAdapter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ChairmanStatisticsActivity")
public class ChairmanStatisticsActivity extends BaseIActivity {
    /**
     * The views below are assigned by ChairmanStatisticsActivity_ViewBinding from the layout and
     * set to null by its unbind, so they can only be used between those two points.
     */
    @BindView(R.id.koji_tab)
    TabLayout kojiTab;
    @BindView(R.id.proposalScore)
    TextView proposalScore;
    @BindView(R.id.meetingScore)
    TextView meetingScore;
    @BindView(R.id.activeScore)
    TextView activeScore;
    @BindView(R.id.socialScore)
    TextView socialScore;
    @BindView(R.id.specialMeetingScore)
    TextView specialMeetingScore;
    @BindView(R.id.debriefingScore)
    TextView debriefingScore;
    @BindView(R.id.declareScore)
    TextView declareScore;
    /**
     * Each ring is paired with a text view: the ring takes a percentage of its section's total,
     * and the text shows the raw count.
     */
    @BindView(R.id.circle_proposal_lian)
    CircleProgress circleProposalLian;
    @BindView(R.id.circle_proposal_no)
    CircleProgress circleProposalNo;
    @BindView(R.id.proposal_lian)
    TextView proposalLian;
    @BindView(R.id.proposal_no)
    TextView proposalNo;
    @BindView(R.id.proposalCount)
    TextView proposalCount;
    @BindView(R.id.socialCount)
    TextView socialCount;
    @BindView(R.id.circle_social_adopt)
    CircleProgress circleSocialAdopt;
    @BindView(R.id.social_adopt)
    TextView socialAdopt;
    @BindView(R.id.circle_social_noAdopt)
    CircleProgress circleSocialNoAdopt;
    @BindView(R.id.social_noAdopt)
    TextView socialNoAdopt;
    @BindView(R.id.meetingCount)
    TextView meetingCount;
    @BindView(R.id.meetingRecycler)
    RecyclerView meetingRecycler;
    @BindView(R.id.activeCount)
    TextView activeCount;
    @BindView(R.id.activeRecycler)
    RecyclerView activeRecycler;
    @BindView(R.id.specialMeetingCount)
    TextView specialMeetingCount;
    @BindView(R.id.specialMeetingRecycler)
    RecyclerView specialMeetingRecycler;
    @BindView(R.id.debriefingCount)
    TextView debriefingCount;
    @BindView(R.id.circle_debriefing_adopt)
    CircleProgress circleDebriefingAdopt;
    @BindView(R.id.debriefing_adopt)
    TextView debriefingAdopt;
    @BindView(R.id.circle_debriefing_noAdopt)
    CircleProgress circleDebriefingNoAdopt;
    @BindView(R.id.debriefing_noAdopt)
    TextView debriefingNoAdopt;
    @BindView(R.id.declareCount)
    TextView declareCount;
    @BindView(R.id.circle_declare_adopt)
    CircleProgress circleDeclareAdopt;
    @BindView(R.id.declare_adopt)
    TextView declareAdopt;
    @BindView(R.id.circle_declare_noAdopt)
    CircleProgress circleDeclareNoAdopt;
    @BindView(R.id.declare_noAdopt)
    TextView declareNoAdopt;
    @BindView(R.id.current_koji)
    TextView currentKoji;
    @BindView(R.id.lin_proposal)
    LinearLayout linProposal;
    @BindView(R.id.lin_social)
    LinearLayout linSocial;
    @BindView(R.id.lin_debriefing)
    LinearLayout linDebriefing;
    @BindView(R.id.lin_declare)
    LinearLayout linDeclare;


    /**
     * Authorization value sent with every request. initDate builds it as the stored token type, a
     * space and the stored token, so type T and token abc give "T abc".
     */
    private String token;
    /**
     * koji holds the user's stored term title, used to choose the first selected tab. kojiId is
     * the id of the term on screen; it is rewritten on first load and on each tab change before
     * being passed to getScore.
     */
    private String koji, kojiId;
    /**
     * Loading dialog opened in initDate, shown again on each tab switch, and dismissed once a
     * response has been handled or a request has failed.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chairman_statistics;
    }

    @Override
    protected void initView() {
        // These four sections stay hidden until initScoreData handles a successful response, so a
        // failed first load shows none of them. The meeting, activity and special meeting grids
        // are not hidden here.
        linProposal.setVisibility(View.GONE);
        linSocial.setVisibility(View.GONE);
        linDebriefing.setVisibility(View.GONE);
        linDeclare.setVisibility(View.GONE);
    }

    @Override
    protected void initDate() {
        // Opened before any request so that every later path through getKoji and getScore, whether
        // it succeeds or fails, has a dialog to dismiss.
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // Reads the stored user information; its term title decides which tab is selected when the
        // tabs are first built.
        InformationBean informationBean = SPUtils.getBean(InformationBean.class);
        koji = informationBean.getKoji();
        getKoji();
    }

    @OnClick(R.id.img_return)
    public void onClick() {
        finish();
    }

    /*获取界次*/
    public void getKoji() {
        // Fetches the list of terms. A response code other than 200, or a network failure, only
        // closes the dialog: the tab bar stays empty and no statistics are requested.
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", token, new OnNetListener() {
            @Override
            public void OnSuccess(String jsonObject) {
                TypeBean typeBean = new Gson().fromJson(jsonObject, TypeBean.class);
                final int code = typeBean.getCode();
                if (code == 200) {
                    List<TypeBean.DataBean> data = typeBean.getData();
                    getkoji(data);
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the tabs from the term list and loads statistics for the starting term. With an
     * empty list no tab is added, no listener is attached and the dialog stays open. Example:
     * titles A, B and C with stored koji B give three tabs, with B selected, kojiId set to B's id
     * and the header showing B.
     */
    public void getkoji(final List<TypeBean.DataBean> data) {
        kojiTab.removeAllTabs();
        if (data.size() > 0) {
            // Defaults to the first term, so a kojiId exists even when no title matches the stored
            // one.
            kojiId = data.get(0).getId() + "";
            currentKoji.setText(data.get(0).getTitle());
            for (int i = 0; i < data.size(); i++) {
                kojiTab.addTab(kojiTab.newTab().setText(data.get(i).getTitle()));
                if (data.get(i).getTitle().equals(koji)) {
                    // If no title equals koji, no tab is chosen here and the first term, which the
                    // tab layout selects on its own, is kept and sent below.
                    kojiTab.getTabAt(i).select();
                    kojiId = data.get(i).getId() + "";
                    currentKoji.setText(data.get(i).getTitle());
                }
            }
            // Called directly because the listener is attached only afterwards, so neither the
            // automatic first-tab selection nor the select() above triggers a callback. Attaching
            // it earlier would start extra requests while the tabs are being built.
            getScore(kojiId);
            kojiTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Finds the term by comparing each title with the tab's text; if two terms
                    // share a title, the later one wins.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            kojiId = data.get(i).getId() + "";
                            currentKoji.setText(data.get(i).getTitle());
                        }
                    }
                    // Shown again because the previous load's success or failure path has already
                    // dismissed it.
                    dialog.show();
                    getScore(kojiId);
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

    /*获取履职统计*/
    public void getScore(String kojiId) {
        Map<String, String> map = new HashMap<>();
        // The term id is the only parameter that varies; user_id is always sent as "0".
        map.put("user_id", "0");
        map.put("koji_id", kojiId);
        // A code other than 200, or a failure, only closes the dialog, so after a tab change the
        // previous term's figures stay on screen.
        OkhttpUtils.getInstener().doPost("/api/public/resumption.statistics", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String jsonObject) {
                StatisticsBean statisticsBean = new Gson().fromJson(jsonObject, StatisticsBean.class);
                final int code = statisticsBean.getCode();
                if (code == 200) {
                    StatisticsBean.DataBean data = statisticsBean.getData();
                    initScoreData(data);
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
            }
        });
    }

    /*初始化分数*/
    private void initScoreData(StatisticsBean.DataBean data) {
        // Closing the dialog here ends the load started either by initDate or by a tab change.
        dialog.dismiss();
        linProposal.setVisibility(View.VISIBLE);
        linSocial.setVisibility(View.VISIBLE);
        linDebriefing.setVisibility(View.VISIBLE);
        linDeclare.setVisibility(View.VISIBLE);
        StatisticsBean.SummarizeBean summarize = data.getSummarize();
        // Each summary total is shown as the number followed by a unit character, 件 for items and
        // 次 for occurrences.
        proposalScore.setText(summarize.getProposal_total() + "件");
        meetingScore.setText(summarize.getMeeting_total() + "次");
        specialMeetingScore.setText(summarize.getSpecial_meeting_total() + "次");
        activeScore.setText(summarize.getActivity_total() + "次");
        socialScore.setText(summarize.getSocial_total() + "件");
        debriefingScore.setText(summarize.getDebriefing_total() + "件");
        declareScore.setText(summarize.getDeclare_total() + "件");
        /*提案*/
        StatisticsBean.ProposalBean proposal = data.getProposal();
        proposalCount.setText("提案" + proposal.getSummarize().getTotal() + "件");
        // The percentage is computed in float so that integer division does not truncate it:
        // accept 3 of total 12 gives 3 / 12 * 100 = 25. A zero count skips the division and sets
        // 0, which also avoids 0 / 0 when the total is 0.
        if (proposal.getSummarize().getAccept() != 0) {
            circleProposalLian.setValue((float) proposal.getSummarize().getAccept() / (float) proposal.getSummarize().getTotal() * 100f);
        } else {
            circleProposalLian.setValue(0f);
        }
        if (proposal.getSummarize().getNot_accept() != 0) {
            circleProposalNo.setValue((float) proposal.getSummarize().getNot_accept() / (float) proposal.getSummarize().getTotal() * 100f);
        } else {
            circleProposalNo.setValue(0f);
        }
        proposalLian.setText("立案" + proposal.getSummarize().getAccept() + "件");
        proposalNo.setText("不立" + proposal.getSummarize().getNot_accept() + "件");
        /*社情民意*/
        StatisticsBean.SocialBean social = data.getSocial();
        socialCount.setText("社情民意" + social.getSummarize().getTotal() + "件");
        // Same percentage rule as the proposal rings, here applied to the social section's total.
        if (social.getSummarize().getAccept() != 0) {
            circleSocialAdopt.setValue((float) social.getSummarize().getAccept() / (float) social.getSummarize().getTotal() * 100f);
        } else {
            circleSocialAdopt.setValue(0f);
        }
        if (social.getSummarize().getNot_accept() != 0) {
            circleSocialNoAdopt.setValue((float) social.getSummarize().getNot_accept() / (float) social.getSummarize().getTotal() * 100f);
        } else {
            circleSocialNoAdopt.setValue(0f);
        }
        socialAdopt.setText("印发" + social.getSummarize().getAccept() + "件");
        socialNoAdopt.setText("不采纳" + social.getSummarize().getNot_accept() + "次");
        /*会议*/
        List<StatisticsBean.SummarizeListBean> meetingSummarizeList = data.getMeeting().getSummarize();
        // The first entry of each summarize list holds the section's overall total_number. It is
        // read for the header and then removed, so the adapter gets only the remaining entries.
        // Example: five entries, the first with 20, give a header count of 20 and four cells. The
        // list must hold at least one entry, or get(0) throws.
        int meetingSummarizeTotal = meetingSummarizeList.get(0).getTotal_number();
        meetingCount.setText("会议" + meetingSummarizeTotal + "次");
        // remove(0) changes the list held by the response object, so it must run only once per
        // response.
        meetingSummarizeList.remove(0);
        // Four columns; the meeting grid uses FullyGridLayoutManager, while the activity and
        // special meeting grids below use the plain GridLayoutManager.
        meetingRecycler.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        meetingRecycler.setAdapter(new SummarizeAdapter(this, meetingSummarizeList, meetingSummarizeTotal));
        /*活动*/
        List<StatisticsBean.SummarizeListBean> activeSummarizeList = data.getActivity().getSummarize();
        // Same read-header-then-remove pattern as the meeting list, with the same need for at
        // least one entry.
        int activeSummarizeTotal = activeSummarizeList.get(0).getTotal_number();
        activeCount.setText("活动" + activeSummarizeTotal + "次");
        activeSummarizeList.remove(0);
        activeRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        activeRecycler.setAdapter(new SummarizeAdapter(this, activeSummarizeList, activeSummarizeTotal));
        /*专题议政*/
        List<StatisticsBean.SummarizeListBean> specialMeetingSummarizeList = data.getSpecialMeeting().getSummarize();
        int specialMeetingSummarizeTotal = specialMeetingSummarizeList.get(0).getTotal_number();
        specialMeetingCount.setText("专题议政" + specialMeetingSummarizeTotal + "次");
        specialMeetingSummarizeList.remove(0);
        specialMeetingRecycler.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        specialMeetingRecycler.setAdapter(new SummarizeAdapter(this, specialMeetingSummarizeList, specialMeetingSummarizeTotal));
        /*述职*/
        StatisticsBean.DebriefingBean debriefing = data.getDebriefing();
        debriefingCount.setText("委员述职" + debriefing.getSummarize().getTotal() + "件");
        // Same percentage rule as the proposal rings, applied to the debriefing total.
        if (debriefing.getSummarize().getAccept() != 0) {
            circleDebriefingAdopt.setValue((float) debriefing.getSummarize().getAccept() / (float) debriefing.getSummarize().getTotal() * 100f);
        } else {
            circleDebriefingAdopt.setValue(0f);
        }
        if (debriefing.getSummarize().getNot_accept() != 0) {
            circleDebriefingNoAdopt.setValue((float) debriefing.getSummarize().getNot_accept() / (float) debriefing.getSummarize().getTotal() * 100f);
        } else {
            circleDebriefingNoAdopt.setValue(0f);
        }
        // Unlike the proposal and social texts, these show only the count and unit, with no label
        // in front.
        debriefingAdopt.setText(debriefing.getSummarize().getAccept() + "件");
        debriefingNoAdopt.setText(debriefing.getSummarize().getNot_accept() + "件");
        /*申报*/
        StatisticsBean.DeclareBean declare = data.getDeclare();
        declareCount.setText("委员申报" + declare.getSummarize().getTotal() + "件");
        // Same percentage rule again, applied to the declare total; a zero count sets the ring to
        // 0.
        if (declare.getSummarize().getAccept() != 0) {
            circleDeclareAdopt.setValue((float) declare.getSummarize().getAccept() / (float) declare.getSummarize().getTotal() * 100f);
        } else {
            circleDeclareAdopt.setValue(0f);
        }
        if (declare.getSummarize().getNot_accept() != 0) {
            circleDeclareNoAdopt.setValue((float) declare.getSummarize().getNot_accept() / (float) declare.getSummarize().getTotal() * 100f);
        } else {
            circleDeclareNoAdopt.setValue(0f);
        }
        declareAdopt.setText(declare.getSummarize().getAccept() + "件");
        declareNoAdopt.setText(declare.getSummarize().getNot_accept() + "件");
    }
}
