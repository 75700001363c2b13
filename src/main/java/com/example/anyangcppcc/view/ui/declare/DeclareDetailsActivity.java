/*
 * Shows one declaration fetched from the server by its id and lets the user download its
 * attachments or open it for editing. initDate reads the id, type and auth token from the intent
 * and preferences, and initView hides the content and starts an automatic pull-to-refresh whose
 * onRefresh callback calls getDetail. On a reply with code "200", getDetail fills the text fields,
 * status colour, edit button and attachment list. Tapping an attachment builds a file URL and
 * passes it to download, which shows the shared loading dialog while progress arrives. The fetched
 * data bean is kept so the edit button can hand it to the add screen.
 */
package com.example.anyangcppcc.view.ui.declare;

import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.DeclareDetailsBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.LogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/DeclareDetailsActivity")
public class DeclareDetailsActivity extends BaseIActivity implements OnRefreshListener {
    @BindView(R.id.declare_name)
    TextView             declareName;
    @BindView(R.id.declare_type)
    TextView             declareType;
    @BindView(R.id.declare_status)
    TextView             declareStatus;
    @BindView(R.id.declare_feedback)
    TextView             declareFeedback;
    @BindView(R.id.lin_feedback)
    LinearLayout         linFeedback;
    @BindView(R.id.declare_content)
    TextView             declareContent;
    @BindView(R.id.declare_examination)
    RecyclerView         declareExamination;
    @BindView(R.id.tv_editor_declare)
    TextView             tvEditorDeclare;
    @BindView(R.id.scroll_content)
    ScrollView           scrollContent;
    @BindView(R.id.declare_smart)
    SmartRefreshLayout   declareSmart;
    /**
     * Both come from the launching intent and are forwarded to the edit screen; id is also the
     * only parameter of the detail request.
     */
    private String       id;
    private String       type;
    /**
     * Authorization value built as token type, a space, then the token (preferences "T" and "x"
     * give "T x"); sent with both the detail request and every file download.
     */
    private String       token;
    /**
     * Attachments of the current detail, rebuilt on each successful refresh; the adapter and the
     * click handler both index into this same list.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * Null until a fetch succeeds; passed unchanged to the edit screen.
     */
    private DeclareDetailsBean.DataBean   detailsBeanData;
    /**
     * One loading dialog created in initView and reused by every download.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_details;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        // Content stays hidden until a code-200 reply arrives, so a failed first load never shows
        // empty fields.
        scrollContent.setVisibility(View.GONE);
        // Blocks touches on the content while refreshing; autoRefresh fires onRefresh, which
        // performs the load.
        declareSmart.setDisableContentWhenRefresh(true);
        declareSmart.setOnRefreshListener(this);
        declareSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // A missing preference falls back to the empty string, so a missing token type gives a
        // value with a leading space, e.g. " x".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        enclosureList = new ArrayList<>();
    }

    @OnClick({R.id.img_return, R.id.tv_editor_declare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_editor_declare:
                // Passes whatever detailsBeanData holds at the time of the tap along with id and
                // type.
                ARouter.getInstance().build("/app/AddDeclareActivity")
                        .withString("id", id)
                        .withString("type", type)
                        .withSerializable("detailsBeanData", detailsBeanData)
                        .navigation();
                // Finishing here leaves this screen off the back stack once the editor is open.
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDetail();
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/declare/declare.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                // Stops the spinner before parsing, so it ends for every reply; a code other than
                // "200" leaves the screen unchanged and shows no message.
                declareSmart.finishRefresh();
                DeclareDetailsBean detailsBean = new Gson().fromJson(result, DeclareDetailsBean.class);
                if (detailsBean.getCode().equals("200")) {
                    scrollContent.setVisibility(View.VISIBLE);
                    detailsBeanData = detailsBean.getData();
                    declareName.setText(detailsBeanData.getTitle());
                    declareContent.setText(detailsBeanData.getContent());
                    declareType.setText(detailsBeanData.getType());
                    String status = detailsBeanData.getStatus();
                    // The status text picks the layout: "未通过" shows the feedback row, the edit
                    // button and a red status with the examine time; "待审核" keeps the edit button
                    // but hides feedback and time; any other status hides both and appends the
                    // time.
                    if (status.equals("未通过")) {
                        linFeedback.setVisibility(View.VISIBLE);
                        tvEditorDeclare.setVisibility(View.VISIBLE);
                        declareStatus.setTextColor(Color.parseColor("#D81E06"));
                        declareStatus.setText(detailsBeanData.getStatus() + "(" + detailsBeanData.getExamine_time() + ")");
                    } else if (status.equals("待审核")) {
                        linFeedback.setVisibility(View.GONE);
                        tvEditorDeclare.setVisibility(View.VISIBLE);
                        declareStatus.setTextColor(Color.parseColor("#333333"));
                        declareStatus.setText(detailsBeanData.getStatus());
                    } else {
                        linFeedback.setVisibility(View.GONE);
                        declareStatus.setTextColor(Color.parseColor("#333333"));
                        tvEditorDeclare.setVisibility(View.GONE);
                        declareStatus.setText(detailsBeanData.getStatus() + "(" + detailsBeanData.getExamine_time() + ")");
                    }

                    List<String> enclosure = detailsBeanData.getEnclosure();
                    // Cleared first so repeated refreshes do not stack duplicate attachments.
                    enclosureList.clear();
                    for (int i = 0; i < enclosure.size(); i++) {
                        // entries are "file_nameΩΩoriginal_name"
                        String[] split = enclosure.get(i).split("ΩΩ");
                        // An entry containing the separator contributes its two halves as separate
                        // fields; one without it, e.g. "a.pdf", is used for both.
                        if (split.length > 1) {
                            enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                        } else {
                            enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i), enclosure.get(i)));
                        }
                    }
                    // A new layout manager and adapter are installed on every refresh rather than
                    // updating an existing adapter.
                    declareExamination.setLayoutManager(new LinearLayoutManager(DeclareDetailsActivity.this));
                    EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, DeclareDetailsActivity.this, false);
                    declareExamination.setAdapter(enclosureAdapter);
                    enclosureAdapter.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(int postion) {
                            // The saved file name is the last path segment of the original name,
                            // so "docs/x/report.pdf" is saved as "report.pdf"; the URL itself uses
                            // the stored file name.
                            String[] split = enclosureList.get(postion).getOriginal_name().split("/");
                            String url = "https://files.example//statics/" + enclosureList.get(postion).getFile_name();
                            download(url, split[split.length - 1]);
                        }
                    });
                }
            }

            @Override
            public void OnFailed(Exception e) {
                declareSmart.finishRefresh();
                LogUtils.d(e.toString());
                ToastUtil.show("加载失败");
            }
        });

    }

    /**
     * Sends the same auth token as the detail request; the dialog is shown from the progress
     * callback rather than before the request starts, and dismissed on success or failure.
     */
    private void download(String url, String filName) {
        DownloadUtils.get().download(url, token, filName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
            }

            @Override
            public void onDownloading(int progress) {
                // Called on each progress update with the one shared dialog instance.
                dialog.show();


            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                LogUtils.d(e.toString());
                ToastUtil.show("下载失败");
            }
        });
    }
}
