/*
 * Shows the details of one proposal, loaded through ProposalDetailsPresenter and rebuilt on every
 * pull-to-refresh. Each response arrives in getPresenterDetail, which hides every optional
 * section, fills the basic fields and attachment lists, and then shows sections by the numeric
 * proposal status; initEvaluate adds review, undertaker and evaluation data. The bottom button's
 * action depends on both the stored status and its current label: it sends an agree/disagree
 * choice, opens the edit screen, or submits an evaluation. These paths share the token, id, status
 * and is_agree fields, and setEvaluate reloads the details after a submission.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.ProposalDetailsBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.ProposalDetailsContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.ProposalDetailsPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.ProposalJointlyAdapter;
import com.example.anyangcppcc.view.adapter.UnderetakeAsstisAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人提案详情
 */
@Route(path = "/app/ProposalPersonalActivity")
public class ProposalPersonalActivity extends BaseMvpActivity<ProposalDetailsPresenter> implements ProposalDetailsContract.View, OnRefreshListener,RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.proposal_name)
    TextView proposalName;
    @BindView(R.id.proposal_user)
    TextView proposalUser;
    @BindView(R.id.proposal_number)
    TextView proposalNumber;
    @BindView(R.id.proposal_time)
    TextView proposalTime;
    @BindView(R.id.proposal_content)
    TextView proposalContent;
    @BindView(R.id.proposal_enclosure)
    RecyclerView proposalEnclosure;
    @BindView(R.id.lin_examination)
    LinearLayout linExamination;
    @BindView(R.id.proposal_examination)
    TextView proposalExamination;
    @BindView(R.id.proposal_start)
    TextView proposalStart;
    @BindView(R.id.proposal_personal)
    ConstraintLayout proposalPersonal;
    @BindView(R.id.lin_undertake_main)
    LinearLayout linUndertakeMain;
    @BindView(R.id.proposal_undertake_main)
    TextView proposalUndertakeMain;
    @BindView(R.id.proposal_reply)
    TextView proposalReply;
    @BindView(R.id.proposal_reply_examination)
    RecyclerView proposalReplyExamination;
    @BindView(R.id.lin_reply)
    LinearLayout linReply;
    @BindView(R.id.lin_undertake_asstis)
    LinearLayout linUndertakeAsstis;
    @BindView(R.id.proposal_undertake_asstis)
    RecyclerView proposalUndertakeAsstis;
    @BindView(R.id.lin_user_evaluate)
    LinearLayout linUserEvaluate;
    @BindView(R.id.proposal_user_evaluate)
    TextView proposalUserEvaluate;
    @BindView(R.id.evaluate_degree)
    TextView evaluateDegree;
    @BindView(R.id.evaluate_mode)
    TextView evaluateMode;
    @BindView(R.id.evaluate_opinion)
    XEditText evaluateOpinion;
    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    @BindView(R.id.proposal_jointly)
    RecyclerView proposalJointly;
    @BindView(R.id.lin_jointly)
    LinearLayout linJointly;
    @BindView(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @BindView(R.id.social_smart)
    SmartRefreshLayout socialSmart;
    @BindView(R.id.lin_proposal_jointly)
    LinearLayout linProposalJointly;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    /**
     * Co-proposers of the proposal; a non-empty list shows the co-proposer grid and, at status 0,
     * decides between the edit and agree actions.
     */
    private List<ProposalDetailsBean.DataBean.UsersBean> users;//提案人
    private ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean undertake;
    private ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean.MainBean mainBean;
    private ProposalDetailsBean.DataBean.UserBean user;
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * is_agree stays null until a radio button is checked, then holds "1" for agree or "2" for
     * disagree; id comes from the launching intent.
     */
    private String id, token, userName,is_agree;
    /**
     * dialog covers attachment downloads, while evaluateDialog covers both submit actions and is
     * dismissed in setEvaluate.
     */
    private Dialog dialog, evaluateDialog;
    private List<PopupTypeBean> popupList;
    private ProposalDetailsBean.DataBean.HappeningBean.ProposalCommitteeBean proposal_committee;
    private List<ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean.AsstisBean> asstisBeanList;
    private ProposalDetailsBean.DataBean.HappeningBean.EvaluateBean evaluate;
    /**
     * Holds the last loaded proposal status, which onClick reads to decide what the submit button
     * does; it is 0 until a detail response arrives.
     */
    private int status;
    private ProposalDetailsBean.DataBean.ProposalBean proposal;
    private ProposalDetailsBean.DataBean.HappeningBean happening;

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        evaluateDialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        // The content stays hidden until the first detail response makes it visible, so no empty
        // fields are shown while loading.
        scrollContent.setVisibility(View.GONE);
        socialSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        socialSmart.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which sends the detail request with the token and id that
        // initDate stores.
        socialSmart.autoRefresh();

        // Checking a radio button only records the choice in is_agree; nothing is sent until the
        // submit button is pressed.
        rgType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        popupList = new ArrayList<>();
        // The header value joins the stored type and the token with one space, e.g. type "Bearer"
        // and token "abc" give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " +
                SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");
        // getPresenterDetail compares this stored name with the proposal author's name to tell the
        // lead proposer from a co-proposer.
        userName = ((InformationBean) SPUtils.getBean(InformationBean.class)).getName();
    }

    @OnClick({R.id.img_return, R.id.evaluate_degree, R.id.evaluate_mode, R.id.tv_submit_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_return:
                finish();
                break;
            //满意度
            case R.id.evaluate_degree:
                // Both pickers share popupList, so it is cleared before each fill to keep the
                // other picker's options out.
                popupList.clear();
                popupList.add(new PopupTypeBean("0", "满意"));
                popupList.add(new PopupTypeBean("1", "基本满意"));
                popupList.add(new PopupTypeBean("2", "不满意"));
                PopupWindowUtil.openTypePopupWindow(this, this, proposalPersonal, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String data, String name) {
                        // The chosen value is written into the view text, and the submit path
                        // later reads that text back as the satisfaction value.
                        evaluateDegree.setText(data);
                    }
                });
                break;
            //沟通方式
            case R.id.evaluate_mode:
                popupList.clear();
                popupList.add(new PopupTypeBean("0", "面谈"));
                popupList.add(new PopupTypeBean("1", "电话联系"));
                popupList.add(new PopupTypeBean("2", "邮件联系"));
                popupList.add(new PopupTypeBean("3", "座谈会"));
                popupList.add(new PopupTypeBean("4", "未联系委员"));
                PopupWindowUtil.openTypePopupWindow(this, this, proposalPersonal, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String data, String name) {
                        // Like the satisfaction picker, the text set here is what setEvaluate
                        // later sends as the communication mode.
                        evaluateMode.setText(data);
                    }
                });
                break;
            //确定
            case R.id.tv_submit_evaluate:
                // At status 0 the label set in getPresenterDetail selects the action: "提交" sends
                // the agreement choice and "编辑" opens the editor.
                if (status == 0) {
                    if (tvSubmitEvaluate.getText().equals("提交")) {
                        // A co-proposer must pick agree or disagree first; without a choice, a
                        // toast is shown and no request is sent.
                        if (is_agree == null) {
                            ToastUtil.show("请选择同意或不同意");
                            return;
                        }
                        evaluateDialog.show();
                        mPresenter.setAgree(token, "" + id,is_agree);
                    } else if (tvSubmitEvaluate.getText().equals("编辑")) {
                        // The editor receives the title, content and attachment paths of the most
                        // recently loaded proposal along with its id.
                        ARouter.getInstance().build("/app/AddProposalActivity").withString("id", id)
                               .withString("title",proposal.getTitle()).withString("content",proposal.getContent())
                                .withStringArrayList("annex", (ArrayList<String>) proposal.getAnnex())
                                .navigation();
                    }
                } else {
                    // For any other status, a click does something only when the label is "提交评价",
                    // which getPresenterDetail sets just for status 10.
                    if (tvSubmitEvaluate.getText().toString().equals("提交评价")) {
                        evaluateDialog.show();
                        // The satisfaction and mode values are taken from the picker-filled text
                        // views, and the opinion from the edit text's getTextEx.
                        mPresenter.setEvaluate(token, "" + id, evaluateDegree.getText().toString(),
                                evaluateMode.getText().toString(), evaluateOpinion.getTextEx());
                    }
                }

                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_personal;
    }

    @Override
    protected ProposalDetailsPresenter createPresenter() {
        return new ProposalDetailsPresenter();
    }

    @Override
    public void getPresenterDetail(ProposalDetailsBean.DataBean bean) {
        // Every optional section is hidden first, so a refresh after a status change does not
        // leave sections from the earlier status visible.
        scrollContent.setVisibility(View.VISIBLE);
        linExamination.setVisibility(View.GONE);
        linUndertakeMain.setVisibility(View.GONE);
        linUndertakeAsstis.setVisibility(View.GONE);
        linUserEvaluate.setVisibility(View.GONE);
        linEvaluate.setVisibility(View.GONE);
        tvSubmitEvaluate.setVisibility(View.GONE);
        linJointly.setVisibility(View.GONE);
        linProposalJointly.setVisibility(View.GONE);

        proposal = bean.getProposal();
        happening = bean.getHappening();
        user = bean.getUser();
        users = bean.getUsers();
        proposalName.setText(proposal.getTitle());
        proposalUser.setText(user.getName());
        // A proposal number of 0 is shown as an empty field rather than "0".
        if (String.valueOf(proposal.getNumber()).equals("0")) {
            proposalNumber.setText("");
        } else {
            proposalNumber.setText(String.valueOf(proposal.getNumber()));
        }
        proposalTime.setText(proposal.getDate());
        // The proposal body is HTML and is rendered with Html.fromHtml instead of being shown as
        // raw markup.
        proposalContent.setText(Html.fromHtml(proposal.getContent()));
        List<String> annex = proposal.getAnnex();
        // Each non-empty attachment path is stored together with its last path segment, e.g.
        // "a/b/report.doc" is paired with "report.doc".
        if (annex.size() > 0) {
            // The shared list is cleared before it is refilled, so repeated refreshes do not
            // duplicate entries.
            enclosureList.clear();
            for (int i = 0; i < annex.size(); i++) {
                if (!StringUtils.isEmpty(annex.get(i))) {
                    String[] split = annex.get(i).split("/");
                    enclosureList.add(new UploadFileBean.DataBean(annex.get(i), split[split.length - 1]));
                }
            }
            proposalEnclosure.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this, false);
            proposalEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int v) {
                    String name = enclosureList.get(v).getOriginal_name();
                    // The download address is a fixed prefix plus the entry's file name, and the
                    // file is saved under the entry's original name.
                    download("https://files.example//statics/" + enclosureList.get(v).getFile_name(), name);
                }
            });
        }
        if (users.size() > 0) {
            // Co-proposers are laid out in a two-column vertical grid, with nested scrolling off
            // because the grid sits inside the ScrollView.
            proposalJointly.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            ProposalJointlyAdapter proposalJointlyAdapter = new ProposalJointlyAdapter(this, users);
            proposalJointly.setNestedScrollingEnabled(false);
            proposalJointly.setAdapter(proposalJointlyAdapter);
        }

        status = proposal.getProposal_status();
        if (users.size()>0){
            linProposalJointly.setVisibility(View.VISIBLE);
        }
        // Status decides which sections appear, e.g. 7 shows review and main undertaker, 10 adds
        // the evaluation form, and 11 shows the submitted evaluation.
        switch (status) {
            case 0:
                tvSubmitEvaluate.setVisibility(View.VISIBLE);
                // With joint proposers, only someone other than the lead proposer gets the
                // agreement section and the "提交" action; the lead proposer gets "编辑". This
                // compares the proposal's user name with the name saved in preferences.
                if (users.size() > 0) {
                    if (user.getName().equals(userName)) {
                        tvSubmitEvaluate.setText("编辑");
                    } else {
                        linJointly.setVisibility(View.VISIBLE);
                        tvSubmitEvaluate.setText("提交");
                    }
                } else {
                    tvSubmitEvaluate.setText("编辑");
                }
                break;
            // Statuses 1, 2, 3, 5 and 6 show only the committee review section.
            case 1:
            case 2:
            case 5:
            case 6:
                linExamination.setVisibility(View.VISIBLE);
                break;
            case 3:
                linExamination.setVisibility(View.VISIBLE);
                break;
            // Statuses 7 to 9 show the review and the main undertaker section, with the assisting
            // undertakers hidden at this point.
            case 7:
            case 8:
            case 9:
                linExamination.setVisibility(View.VISIBLE);
                linUndertakeMain.setVisibility(View.VISIBLE);
                linUndertakeAsstis.setVisibility(View.GONE);
                break;
            // Status 10 shows the evaluation form and the button, labelled so that onClick submits
            // an evaluation.
            case 10:
                linExamination.setVisibility(View.VISIBLE);
                linUndertakeMain.setVisibility(View.VISIBLE);
                linEvaluate.setVisibility(View.VISIBLE);
                tvSubmitEvaluate.setVisibility(View.VISIBLE);
                tvSubmitEvaluate.setText("提交评价");
                break;
            // Status 11 shows the evaluation already submitted, which initEvaluate fills from the
            // happening data.
            case 11:
                linExamination.setVisibility(View.VISIBLE);
                linUndertakeMain.setVisibility(View.VISIBLE);
                linUserEvaluate.setVisibility(View.VISIBLE);
                break;

        }
        // For status 10 the shown status text is replaced by "待评价" instead of the server's status
        // string.
        if (status == 10) {
            proposalStart.setText("待评价");
        } else {
            proposalStart.setText(proposal.getStatus());
        }
        // initEvaluate runs after the status switch and can make sections visible again, e.g. the
        // main undertaker appears whenever the data has one, whatever the status.
        initEvaluate();
        // The refresh indicator is closed here, once the response has filled the views.
        socialSmart.finishRefresh();
    }

    @Override
    public void setEvaluate() {
        // After a submission succeeds, the details are loaded again so the new status and sections
        // are shown.
        evaluateDialog.dismiss();
        mPresenter.getPresenterDetail(token, "" + id);
    }

    /**
     * 初始化评价信息
     */
    private void initEvaluate() {
        // With no happening data, none of the review, undertaker or evaluation views are touched
        // and they keep what the status switch set.
        if (happening != null) {
            proposal_committee = happening.getProposal_committee();
            proposalExamination.setText(proposal_committee.getReview_opinion());
            undertake = happening.getUndertake();
            if (undertake != null) {
                mainBean = undertake.getMain();
                if (mainBean != null) {
                    // These views are shown whenever a main undertaker exists, overriding the GONE
                    // set at the start of getPresenterDetail.
                    linUndertakeMain.setVisibility(View.VISIBLE);
                    proposalUndertakeMain.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(mainBean.getHandling_result())) {
                        // The undertaker name and handling result are joined by two tabs; without
                        // a result, only the name is shown.
                        proposalUndertakeMain.setText(mainBean.getName() + "\t\t" + mainBean.getHandling_result());
                    } else {
                        proposalUndertakeMain.setText(mainBean.getName());
                    }
                    // The reply section appears only when the reply text is non-empty and is
                    // hidden otherwise.
                    if (!StringUtils.isEmpty(mainBean.getReply())) {
                        linReply.setVisibility(View.VISIBLE);
                        proposalReply.setText(mainBean.getReply());
                    } else {
                        linReply.setVisibility(View.GONE);
                    }
                    List<String> annex = mainBean.getAnnex();
                    List<UploadFileBean.DataBean> mainEnclosureList = new ArrayList<>();
                    if (annex.size() > 0) {
                        mainEnclosureList.clear();
                        for (int i = 0; i < annex.size(); i++) {
                            if (!StringUtils.isEmpty(annex.get(i))) {
                                // Each reply attachment uses its full path for both values, and
                                // the click handler takes the last path segment as the saved file
                                // name.
                                mainEnclosureList.add(new UploadFileBean.DataBean(annex.get(i), annex.get(i)));
                            }
                        }
                        proposalReplyExamination.setLayoutManager(new LinearLayoutManager(this));
                        EnclosureAdapter enclosureAdapter = new EnclosureAdapter(mainEnclosureList, this, false);
                        proposalReplyExamination.setAdapter(enclosureAdapter);
                        enclosureAdapter.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(int v) {
                                String[] split1 = mainEnclosureList.get(v).getOriginal_name().split("/");
                                String name = "https://files.example//statics/" + mainEnclosureList.get(v).getFile_name();
                                // A path such as "x/y/answer.pdf" is saved as "answer.pdf",
                                // fetched from the fixed prefix plus the stored file name.
                                download(name, split1[split1.length - 1]);
                            }
                        });
                    }
                }

                asstisBeanList = undertake.getAsstis();
                // A null assisting list leaves that section's visibility unchanged; an empty list
                // hides it.
                if (asstisBeanList != null) {
                    if (asstisBeanList.size() > 0) {
                        linUndertakeAsstis.setVisibility(View.VISIBLE);
                        proposalUndertakeAsstis.setLayoutManager(new LinearLayoutManager(this));
                        UnderetakeAsstisAdapter underetakeAsstisAdapter = new UnderetakeAsstisAdapter(this, asstisBeanList);
                        proposalUndertakeAsstis.setAdapter(underetakeAsstisAdapter);
                    } else {
                        linUndertakeAsstis.setVisibility(View.GONE);
                    }
                }
            } else {
                // With no undertake data, both the main undertaker text and the assisting section
                // are hidden.
                proposalUndertakeMain.setVisibility(View.GONE);
                linUndertakeAsstis.setVisibility(View.GONE);
            }
            evaluate = happening.getEvaluate();
            if (evaluate != null) {
                // The evaluation is shown as three labelled lines: satisfaction, communication
                // mode and evaluation content.
                proposalUserEvaluate.setText("满意度：" + evaluate.getHandling() + "\n" +
                        "沟通方式：" + evaluate.getCmode() + "\n" +
                        "评价内容：" + evaluate.getReply());
            }
        }
    }

    //下载文件。
    private void download(String name, final String oldName) {
        // The authorization token is sent with the download request, and the file is saved under
        // oldName.
        DownloadUtils.get().download(name, token, oldName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                // On success the loading dialog is closed and the file is opened through
                // DownloadUtils with the application context.
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                // The loading dialog is shown on each progress report and is dismissed in both the
                // success and failure callbacks.
                dialog.show();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull-to-refresh requests the full detail again, and the result is rendered by
        // getPresenterDetail.
        mPresenter.getPresenterDetail(token, "" + id);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids other than the two radio buttons leave is_agree as it was.
        switch (i){
            case R.id.rb_agree:
                is_agree = "1";
                break;
            case R.id.rb_noAgree:
                is_agree = "2";
                break;
        }
    }
}
