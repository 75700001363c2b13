/*
 * Shows the detail page for one social-opinion record, reloaded through pull-to-refresh. initDate
 * sets the record id and auth token. onRefresh asks the presenter for the detail, and the
 * presenter calls back into getSocialsDetail. That method fills the text fields and attachment
 * lists, then isVisibility opens the sections that fit the record's status. The bottom button
 * either opens the edit screen or submits an evaluation built from the two popup pickers. After a
 * successful submit, setEvaluate reloads the page. Tapping an attachment downloads it with the
 * same token and opens it.
 */
package com.example.anyangcppcc.view.ui.social;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.SocialDetailBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.SocialsDetailContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.SocialsDetailPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers this screen under this path. Other screens open it by path and pass the record
 * id as the "id" int extra.
 */
@Route(path = "/app/SocialPersonalActivity")
public class SocialPersonalActivity extends BaseMvpActivity<SocialsDetailPresenter> implements SocialsDetailContract.View, OnRefreshListener{

    @BindView(R.id.score_detail_personal)
    ConstraintLayout scoreDetailPersonal;
    @BindView(R.id.social_smart)
    SmartRefreshLayout socialSmart;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.social_name)
    TextView socialName;
    @BindView(R.id.social_user)
    TextView socialUser;
    @BindView(R.id.social_time)
    TextView socialTime;
    @BindView(R.id.social_content)
    TextView socialContent;
    @BindView(R.id.social_enclosure)
    RecyclerView socialEnclosure;
    @BindView(R.id.social_option)
    TextView socialOption;
    @BindView(R.id.social_status)
    TextView socialStatus;
    @BindView(R.id.social_reply)
    TextView socialReply;
    @BindView(R.id.social_handling_main)
    TextView socialHandlingMain;
    @BindView(R.id.handling_main_reply)
    TextView handlingMainReply;
    @BindView(R.id.handling_main_enclosure)
    RecyclerView handlingMainEnclosure;
    @BindView(R.id.evaluate_degree)
    TextView evaluateDegree;
    @BindView(R.id.evaluate_mode)
    TextView evaluateMode;
    @BindView(R.id.evaluate_opinion)
    XEditText evaluateOpinion;
    @BindView(R.id.social_user_evaluate)
    TextView socialUserEvaluate;
    @BindView(R.id.social_handling)
    LinearLayout socialHandling;
    @BindView(R.id.lin_main_return)
    LinearLayout linMainReturn;
    @BindView(R.id.lin_user_evaluate)
    LinearLayout linUserEvaluate;
    @BindView(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    @BindView(R.id.lin_social_status)
    LinearLayout linSocialStatus;
    @BindView(R.id.lin_social_reply)
    LinearLayout linSocialReply;
    /**
     * One list is reused by both popup pickers, so each picker clears it before adding its own
     * options.
     */
    private List<PopupTypeBean> popupList;
    /**
     * Holds -1 when the intent has no "id" extra, and the request then goes out for record "-1".
     */
    private int id;
    /**
     * Auth header value: the stored tokenType and token joined by a space, so "T" and "k" give "T
     * k". Both the detail requests and the downloads send it.
     */
    private String token;
    /**
     * Cached from the last detail response. isVisibility and the edit navigation read it, so they
     * must not run before the first response.
     */
    private SocialDetailBean.DataBean.DetailBean detail;
    private SocialDetailBean.DataBean.HandlingBean handling;
    /**
     * Built again from each response. The click listeners read from these lists by adapter
     * position, so the lists must stay in step with the adapters.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private List<UploadFileBean.DataBean> handlingEnclosureList;
    /**
     * One loading dialog is created up front and shared by every download. The download callbacks
     * show and dismiss it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_personal;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this,"下载中。。。");
        // The content stays hidden until the first detail arrives, so empty fields are never
        // shown.
        scrollContent.setVisibility(View.GONE);
        // Blocks touches on the content while a refresh is running, so the user can't tap stale
        // data.
        socialSmart.setDisableContentWhenRefresh(true);
        socialSmart.setOnRefreshListener(this);
        // Starts a refresh at once, which calls onRefresh. token and id must therefore already be
        // set by initDate before the refresh fires.
        socialSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        popupList = new ArrayList<PopupTypeBean>();
        enclosureList = new ArrayList<UploadFileBean.DataBean>();
        handlingEnclosureList = new ArrayList<UploadFileBean.DataBean>();
        id = getIntent().getIntExtra("id",-1);
        // A missing preference falls back to "", so with neither value stored the header is just a
        // single space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    protected SocialsDetailPresenter createPresenter() {
        return new SocialsDetailPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The int id is sent as a string, so 42 is sent as "42".
        mPresenter.getSocialsDetail(token,id+"");
    }

    @Override
    public void getSocialsDetail(SocialDetailBean.DataBean info) {
        // Every optional section is first reset to its default (hidden, or shown for the status
        // and reply rows). isVisibility then reopens the sections for the current status. Without
        // this reset, sections from an earlier load would stay visible after a reload.
        socialSmart.finishRefresh();
        scrollContent.setVisibility(View.VISIBLE);
        tvSubmitEvaluate.setVisibility(View.GONE);
        socialHandling.setVisibility(View.GONE);
        linMainReturn.setVisibility(View.GONE);
        linEvaluate.setVisibility(View.GONE);
        linUserEvaluate.setVisibility(View.GONE);
        linSocialStatus.setVisibility(View.VISIBLE);
        linSocialReply.setVisibility(View.VISIBLE);
        // Calls below such as getUsers().getMain() and getEnclosure() assume the response carries
        // non-null objects.
        detail = info.getDetail();
        handling = info.getHandling();
        socialName.setText(detail.getTitle());
        socialUser.setText(detail.getUsers().getMain().getName());
        socialTime.setText(detail.getCreated_at());
        socialContent.setText(detail.getContent());
        List<String> list = detail.getEnclosure();
        // When the enclosure list is empty, the adapter and the cached list are left as they were.
        if(list.size()>0){
            enclosureList.clear();
            for (int i = 0; i < list.size(); i++) {
                if(!StringUtils.isEmpty(list.get(i))){
                    // An entry with the separator is stored in reversed order: "aΩΩb" splits into
                    // ["a","b"], and the bean gets ("b","a"). An entry without it passes the whole
                    // string twice, and parts after a second separator are dropped. Empty entries
                    // are skipped.
                    String[] split = list.get(i).split("ΩΩ");
                    if(split.length>1){
                        enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                    }else {
                        enclosureList.add(new UploadFileBean.DataBean(list.get(i), list.get(i)));
                    }
                }
            }
            socialEnclosure.setLayoutManager(new LinearLayoutManager(SocialPersonalActivity.this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, SocialPersonalActivity.this, false);
            socialEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The local file name is the last "/" segment of the original name, so
                    // "docs/x/report.pdf" is saved as "report.pdf". The server path is built from
                    // the file name.
                    String[] split = enclosureList.get(position).getOriginal_name().split("/");
                    String url = "https://files.example//statics/" + enclosureList.get(position).getFile_name();
                    download(url,split[split.length-1]);
                }
            });
        }
        // Must run after the reset above and after detail is assigned, because it reads the status
        // and reopens sections.
        isVisibility();
        socialReply.setText(detail.getOption());
        socialUserEvaluate.setText(detail.getSdegree() + " " + detail.getReply_content());
        // The main handling block is filled only when it exists. The else branch runs after
        // isVisibility, so it hides the handling section even when the status had shown it.
        if(handling.getMain()!=null){
            socialHandlingMain.setText(handling.getMain().getIs_agree() + " " + handling.getMain().getName());
            handlingMainReply.setText(handling.getMain().getReply());

            List<String> enclosure_list = handling.getMain().getEnclosure_list();
            if(enclosure_list.size()>0){
                handlingEnclosureList.clear();
                for (int i = 0; i < enclosure_list.size(); i++) {
                    if(!StringUtils.isEmpty(enclosure_list.get(i))){
                        String[] split = enclosure_list.get(i).split("ΩΩ");
                        if(split.length>1){
                            handlingEnclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                        }else {
                            handlingEnclosureList.add(new UploadFileBean.DataBean(enclosure_list.get(i), enclosure_list.get(i)));
                        }
                    }
                }
                handlingMainEnclosure.setLayoutManager(new LinearLayoutManager(SocialPersonalActivity.this));
                EnclosureAdapter mainEnclosureAdapter = new EnclosureAdapter(handlingEnclosureList, SocialPersonalActivity.this, false);
                handlingMainEnclosure.setAdapter(mainEnclosureAdapter);
                mainEnclosureAdapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        String[] split = handlingEnclosureList.get(position).getOriginal_name().split("/");
                        String url = "https://files.example//statics/" + handlingEnclosureList.get(position).getFile_name();
                        download(url,split[split.length-1]);
                    }
                });
            }
        }else {
            // The earlier else-free path leaves socialHandling as isVisibility set it. Here a
            // missing main handler forces the section hidden.
            socialHandling.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvaluate() {
        ToastUtil.show("评价成功");
        // Reloads the detail, so the new status (for example "evaluated") re-runs isVisibility and
        // swaps the evaluation input for the stored evaluation.
        mPresenter.getSocialsDetail(token,id+"");
    }

    /**
     * Maps the status code (0 to 7) to a label and to the sections shown. Any other code keeps
     * only the defaults set in getSocialsDetail. The button text set for status 0 or 6 is what
     * onClick later checks to choose between editing and submitting.
     */
    private void isVisibility(){
        int status = detail.getStatus();
        if(status == 0){ //未审核
            socialOption.setText("未审核");
            linSocialStatus.setVisibility(View.GONE);
            linSocialReply.setVisibility(View.GONE);
            // Only status 0 and status 6 show the bottom button, and its text decides what a tap
            // does.
            tvSubmitEvaluate.setVisibility(View.VISIBLE);
            tvSubmitEvaluate.setText("编辑");
        }else if(status == 1){ //已采纳
            socialOption.setText("已采纳");
        }else if(status == 2){ //未采纳
            socialOption.setText("未采纳");
        }else if(status == 3){ //转承办
            socialOption.setText("转承办");
            // Statuses 3 to 7 all show the adoption line with adopt_time, and the handling
            // section.
            socialStatus.setText("已采纳" + " " + detail.getAdopt_time());
            socialHandling.setVisibility(View.VISIBLE);
        }else if(status == 4){ //已受理
            socialOption.setText("已受理");
            socialStatus.setText("已采纳" + " " + detail.getAdopt_time());
            socialHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
        }else if(status == 5){ //未受理
            socialOption.setText("未受理");
            socialStatus.setText("已采纳" + " " + detail.getAdopt_time());
            socialHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
        }else if(status == 6){ //待评价
            socialOption.setText("待评价");
            socialStatus.setText("已采纳"+ " " + detail.getAdopt_time());
            socialHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
            // Only status 6 shows the evaluation inputs, together with the submit button.
            linEvaluate.setVisibility(View.VISIBLE);
            tvSubmitEvaluate.setVisibility(View.VISIBLE);
            tvSubmitEvaluate.setText("提交评价");
        }else if(status == 7){ //已评价
            socialOption.setText("已评价");
            socialStatus.setText("已采纳" + " " + detail.getAdopt_time());
            socialHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
            linUserEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.evaluate_degree, R.id.evaluate_mode, R.id.img_return, R.id.tv_submit_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_evaluate:
                // The mode comes from the button's own text. If the label set in isVisibility
                // changes, this comparison must change with it.
                if (tvSubmitEvaluate.getText().toString().equals("编辑")) {
                    ARouter.getInstance().build("/app/AddSocialActivity")
                            .withString("socialId", id + "")
                            .withString("title", detail.getTitle())
                            .withString("content", detail.getContent())
                            .withString("type",detail.getType())
                            .withStringArrayList("enclosure", (ArrayList<String>) detail.getEnclosure())
                            .navigation();
                } else {
                    // 请求接口提交评价
                    mPresenter.setEvaluate(token,id+"",evaluateOpinion.getTextEx(),evaluateMode.getText().toString(),evaluateDegree.getText().toString());
                }
                break;
            case R.id.evaluate_degree:
                // Fills the shared list with degree options, each a code and a label. The callback
                // writes back only the code.
                popupList.clear();
                popupList.add(new PopupTypeBean("0","满意"));
                popupList.add(new PopupTypeBean("1","基本满意"));
                popupList.add(new PopupTypeBean("2","不满意"));
                PopupWindowUtil.openTypePopupWindow(SocialPersonalActivity.this, SocialPersonalActivity.this, scoreDetailPersonal, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String id, String description) {
                        evaluateDegree.setText(id); // 0为满意，1为基本满意，2为不满意
                    }
                });
                break;
            case R.id.evaluate_mode:
                popupList.clear();
                popupList.add(new PopupTypeBean("0","面谈"));
                popupList.add(new PopupTypeBean("1","电话联系"));
                popupList.add(new PopupTypeBean("2","邮件联系"));
                // The mode codes are sent exactly as listed.
                popupList.add(new PopupTypeBean("4","座谈会"));
                popupList.add(new PopupTypeBean("5","未联系委员"));
                PopupWindowUtil.openTypePopupWindow(SocialPersonalActivity.this, SocialPersonalActivity.this, scoreDetailPersonal, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String id, String description) {
                        evaluateMode.setText(id); // 0为面谈，1为电话联系，2为邮件联系,4为座谈会,5为未联系委员
                    }
                });
                break;
            case R.id.img_return:
                finish();
                break;
        }
    }

    // 用于下载文件
    private void download(String url,String localAddress){
        // The same token used for API calls is passed along with the download request. The file is
        // saved under the given local name.
        DownloadUtils.get().download(url, token, localAddress, new OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            /**
             * @param progress
             * 下载进度
             */
            @Override
            public void onDownloading(int progress) {
                // The dialog is shown only when a progress callback arrives. It is dismissed on
                // either success or failure.
                dialog.show();
            }

            /**
             * 下载异常信息
             */
            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the user sees only a toast. The exception is not shown.
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }
}
