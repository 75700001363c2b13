/*
 * Shows one mrico record loaded by id, lets the viewer download its attached files, and, depending
 * on its status, opens it for editing or submits an evaluation. Loading goes through the
 * pull-to-refresh control. initView starts an automatic refresh, onRefresh asks the presenter for
 * the detail, and the presenter calls back getMricoDetail. That method ends the refresh, sets
 * section visibility from the status, and fills the texts and attachment lists. The id and token
 * set in initDate go with every request. A successful evaluation comes back through setEvaluate,
 * which reloads the same record.
 */
package com.example.anyangcppcc.view.ui.mrico;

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
import com.example.anyangcppcc.bean.MricoDetailBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.MricoDetailContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.MricoDetailPresenter;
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

@Route(path = "/app/MricoDetailActivity")
public class MricoDetailActivity extends BaseMvpActivity<MricoDetailPresenter> implements MricoDetailContract.View, OnRefreshListener {

    @BindView(R.id.mrico_smart)
    SmartRefreshLayout mricoSmart;
    @BindView(R.id.mrico_name)
    TextView mricoName;
    @BindView(R.id.mrico_user)
    TextView mricoUser;
    @BindView(R.id.mrico_option)
    TextView mricoOption;
    @BindView(R.id.mrico_content)
    TextView mricoContent;
    @BindView(R.id.mrico_enclosure)
    RecyclerView mricoEnclosure;
    @BindView(R.id.mrico_status)
    TextView mricoStatus;
    @BindView(R.id.mrico_reply)
    TextView mricoReply;
    @BindView(R.id.mrico_handling)
    LinearLayout mricoHandling;
    @BindView(R.id.mrico_handling_main)
    TextView mricoHandlingMain;
    @BindView(R.id.handling_main_enclosure)
    RecyclerView handlingMainEnclosure;
    @BindView(R.id.handling_main_reply)
    TextView handlingMainReply;
    @BindView(R.id.lin_evaluate)
    LinearLayout linEvaluate;
    @BindView(R.id.lin_main_return)
    LinearLayout linMainReturn;
    @BindView(R.id.lin_mrico_detail)
    ConstraintLayout linMricoDetail;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.tv_submit_evaluate)
    TextView tvSubmitEvaluate;
    @BindView(R.id.evaluate_mode)
    TextView evaluateMode;
    @BindView(R.id.evaluate_degree)
    TextView evaluateDegree;
    @BindView(R.id.evaluate_opinion)
    XEditText evaluateOpinion;
    @BindView(R.id.lin_mrico_status)
    LinearLayout linMricoStatus;
    @BindView(R.id.lin_mrico_reply)
    LinearLayout linMricoReply;
    @BindView(R.id.mrico_user_evaluate)
    TextView mricoUserEvaluate;
    @BindView(R.id.lin_user_evaluate)
    LinearLayout linUserEvaluate;
    /**
     * Reused for both choice popups and cleared before each one is filled.
     */
    private List<PopupTypeBean> popupList;
    /**
     * -1 when the launching intent carries no "id" extra.
     */
    private int id;
    /**
     * The last loaded detail. isVisibility reads its status, and onClick passes its fields to the
     * edit screen.
     */
    private MricoDetailBean.DataBean.DetailBean detail;
    /**
     * Rebuilt on every load. The adapter's click callback looks up entries here by position, so
     * list and adapter must stay in step.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private MricoDetailBean.DataBean.HandlingBean handling;
    private List<UploadFileBean.DataBean> handlingEnclosureList;
    private String token;
    /**
     * One loading dialog, created once. It is shown from download progress and dismissed on
     * success or failure.
     */
    private Dialog dialog;


    @Override
    protected MricoDetailPresenter createPresenter() {
        return new MricoDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mrico_detail;
    }

    @Override
    protected void initView() {
        // Content stays hidden until the first result arrives; isVisibility makes it visible.
        scrollContent.setVisibility(View.GONE);
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        // Touches on the content are blocked while a refresh runs, so taps cannot act on the
        // record being replaced.
        mricoSmart.setDisableContentWhenRefresh(true);
        mricoSmart.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which sends the first detail request.
        mricoSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();
        handlingEnclosureList = new ArrayList<>();
        id = getIntent().getIntExtra("id", -1);
        // Joins type and value with a space; for example, tokenType "Bearer" and token "abc" give
        // "Bearer abc". This string goes to the presenter and to downloads.
        token = SPUtils.getParam("tokenType", "").toString() + " " +
                SPUtils.getParam("token", "").toString();
    }

    @Override
    public void getMricoDetail(MricoDetailBean.DataBean data) {
        // The spinner is stopped before the view is filled, so it also ends if filling throws.
        mricoSmart.finishRefresh();
        detail = data.getDetail();
        handling = data.getHandling();
        // Must run after detail is assigned because it reads the status from it.
        isVisibility();
        mricoName.setText(detail.getTitle());
        mricoUser.setText(detail.getPublisher().getName());
        mricoContent.setText(detail.getContent());
        List<String> listEnclosure = detail.getEnclosure_list();
        // Clearing the list and detaching the adapter means a reload does not append to old
        // entries or leave them on screen when the new list is empty.
        enclosureList.clear();
        mricoEnclosure.setAdapter(null);
        if (listEnclosure.size() > 0) {
            for (int i = 0; i < listEnclosure.size(); i++) {
                // Empty entries are skipped, so positions in enclosureList can differ from those
                // in the server list.
                if (!StringUtils.isEmpty(listEnclosure.get(i))) {
                    // An entry such as "a.pdfΩΩup/x.pdf" splits into "a.pdf" and "up/x.pdf", which
                    // are passed as split[1] then split[0]. An entry without the separator is
                    // passed whole for both arguments.
                    String[] split = listEnclosure.get(i).split("ΩΩ");
                    if (split.length > 1) {
                        enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                    } else {
                        enclosureList.add(new UploadFileBean.DataBean(listEnclosure.get(i), listEnclosure.get(i)));
                    }
                }
            }
            mricoEnclosure.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this, false);
            mricoEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Only the last segment after "/" becomes the saved file name;
                    // "up/2/report.pdf" gives "report.pdf", and a name with no slash is used
                    // whole.
                    String[] split = enclosureList.get(position).getOriginal_name().split("/");
                    // The download address is a fixed statics base followed by the entry's file
                    // name.
                    String url = "https://mrico.example//statics/" + enclosureList.get(position).getFile_name();
                    download(url, split[split.length - 1]);
                }
            });
        }
        mricoReply.setText(detail.getOption());
        // Shows degree and reply text joined by one space.
        mricoUserEvaluate.setText(detail.getSdegree() + " " + detail.getReply_content());
        // isVisibility has already run, so when there is no main handling entry this hides the
        // handling section even for statuses that showed it.
        if (handling.getMain() != null) {
            mricoHandlingMain.setText(handling.getMain().getIs_agree() + " " + handling.getMain().getName());
            handlingMainReply.setText(handling.getMain().getReply());
            List<String> handlingListEnclosure = handling.getMain().getEnclosure_list();
            if (handlingListEnclosure.size() > 0) {
                // This list is cleared and rebound only when the new list has entries. Each
                // non-empty string is used for both constructor arguments, with no separator
                // split.
                handlingEnclosureList.clear();
                for (int i = 0; i < handlingListEnclosure.size(); i++) {
                    if (!StringUtils.isEmpty(handlingListEnclosure.get(i))) {
                        handlingEnclosureList.add(new UploadFileBean.DataBean(handlingListEnclosure.get(i), handlingListEnclosure.get(i)));
                    }
                }
                handlingMainEnclosure.setLayoutManager(new LinearLayoutManager(this));
                EnclosureAdapter handlingAdapter = new EnclosureAdapter(handlingEnclosureList, this, false);
                handlingMainEnclosure.setAdapter(handlingAdapter);
                handlingAdapter.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        String[] split = handlingEnclosureList.get(position).getOriginal_name().split("/");
                        String url = "https://mrico.example//statics/" + handlingEnclosureList.get(position).getFile_name();
                        download(url, split[split.length - 1]);
                    }
                });
            }
        } else {
            mricoHandling.setVisibility(View.GONE);
        }

    }

    @Override
    public void setEvaluate() {
        ToastUtil.show("评价成功");
        // Reloading moves the screen to the record's new status, so the evaluation form and submit
        // button are hidden again.
        mPresenter.getMricoDetail(token, "" + id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and every reload send the same id and token, with the id as a string.
        mPresenter.getMricoDetail(token, "" + id);
    }

    /**
     * 控件是否可见
     */
    private void isVisibility() {
        // Every optional section is reset first, so a refresh after a status change leaves
        // nothing from the previous status visible.
        scrollContent.setVisibility(View.VISIBLE);
        linMricoStatus.setVisibility(View.VISIBLE);
        linMricoReply.setVisibility(View.VISIBLE);
        tvSubmitEvaluate.setVisibility(View.GONE);
        mricoHandling.setVisibility(View.GONE);
        linMainReturn.setVisibility(View.GONE);
        linEvaluate.setVisibility(View.GONE);
        linUserEvaluate.setVisibility(View.GONE);
        // For example, status 6 shows handling, return details, the evaluation form and a submit
        // button labelled 提交评价. Values outside 0–7 keep the reset layout and leave mricoOption's
        // text unchanged.
        int status = detail.getMrico_status();
        if (status == 0) {//未审核
            mricoOption.setText("未审核");
            linMricoStatus.setVisibility(View.GONE);
            linMricoReply.setVisibility(View.GONE);
            tvSubmitEvaluate.setVisibility(View.VISIBLE);
            // This label is what onClick checks to choose editing over submitting an evaluation.
            tvSubmitEvaluate.setText("编辑");
        } else if (status == 1) {//已采纳
            mricoOption.setText("已采纳");
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
        } else if (status == 2) {//未采纳
            mricoOption.setText("未采纳");
            mricoStatus.setText("未采纳 " + detail.getAudit_time());
        } else if (status == 3) {//转承办
            mricoOption.setText("转承办");
            // Statuses 3 to 7 all show the accepted text with the audit time in the status line.
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
            mricoHandling.setVisibility(View.VISIBLE);
        } else if (status == 4) {//已受理
            mricoOption.setText("已受理");
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
            mricoHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
        } else if (status == 5) {//未受理
            mricoOption.setText("未受理");
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
            mricoHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
        } else if (status == 6) {//待评价
            mricoOption.setText("待评价");
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
            mricoHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
            linEvaluate.setVisibility(View.VISIBLE);
            tvSubmitEvaluate.setVisibility(View.VISIBLE);
            tvSubmitEvaluate.setText("提交评价");
        } else if (status == 7) {//已评价
            mricoOption.setText("已评价");
            mricoStatus.setText("已采纳 " + detail.getAudit_time());
            mricoHandling.setVisibility(View.VISIBLE);
            linMainReturn.setVisibility(View.VISIBLE);
            linUserEvaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The token is sent with the download. The dialog is shown from progress callbacks rather than
     * before the call, and both outcomes dismiss it.
     */
    private void download(String url, String name) {
        DownloadUtils.get().download(url, token, name, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                // Opened with the application context after the success toast.
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                dialog.show();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    @OnClick({R.id.evaluate_mode, R.id.evaluate_degree, R.id.tv_submit_evaluate,R.id.img_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_mode:
                // Cleared first so the mode options do not pile up on the degree options from an
                // earlier popup.
                popupList.clear();
                popupList.add(new PopupTypeBean("0", "面谈"));
                popupList.add(new PopupTypeBean("1", "电话联系"));
                popupList.add(new PopupTypeBean("2", "邮件联系"));
                popupList.add(new PopupTypeBean("4", "座谈会"));
                popupList.add(new PopupTypeBean("5", "未联系委员"));
                PopupWindowUtil.openTypePopupWindow(this, this, linMricoDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String type, String name) {
                        // The code is shown, not the label; picking 电话联系 puts "1" here, and that
                        // text is later sent as the mode.
                        evaluateMode.setText(type);
                    }
                });
                break;
            case R.id.evaluate_degree:
                popupList.clear();
                popupList.add(new PopupTypeBean("0", "满意"));
                popupList.add(new PopupTypeBean("1", "基本满意"));
                popupList.add(new PopupTypeBean("2", "不满意"));
                PopupWindowUtil.openTypePopupWindow(this, this, linMricoDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String type, String name) {
                        // Also stores the code, for example "2" for 不满意, which setEvaluate sends
                        // as the degree.
                        evaluateDegree.setText(type);
                    }
                });
                break;
            case R.id.tv_submit_evaluate:
                // The label set by isVisibility decides the action; only status 0 produces 编辑.
                if (tvSubmitEvaluate.getText().toString().equals("编辑")) {
                    // Opens the edit screen with the current detail. The enclosure list must
                    // really be an ArrayList, or the cast throws.
                    ARouter.getInstance().build("/app/AddMricoActivity")
                            .withString("mricoId", "" + id)
                            .withString("title",detail.getTitle())
                            .withString("content",detail.getContent())
                            .withString("type",detail.getType())
                            .withStringArrayList("enclosure",(ArrayList<String>) detail.getEnclosure_list())
                            .navigation();
                } else {
                    // Sends the opinion text, plus mode and degree as whatever codes their text
                    // views hold. The reply arrives through setEvaluate.
                    mPresenter.setEvaluate(token, "" + id, evaluateOpinion.getTextEx(), evaluateMode.getText().toString(), evaluateDegree.getText().toString());
                }
                break;
            case R.id.img_return:
                // Closes this screen and returns to the previous one.
                finish();
                break;
        }
    }
}
