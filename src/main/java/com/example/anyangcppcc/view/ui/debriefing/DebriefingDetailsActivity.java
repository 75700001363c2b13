/*
 * Shows one debriefing record, loaded by id, and lets the user download its attachments or open it
 * for editing. initDate reads the id and type from the intent and builds the auth token from
 * stored preferences. These values must be set before the automatic refresh started in initView
 * reaches onRefresh and getDetail. getDetail posts the id, fills the text views from the JSON
 * reply and rebuilds the attachment list. Tapping an attachment calls download, which shows and
 * dismisses the loading dialog created in initView.
 */
package com.example.anyangcppcc.view.ui.debriefing;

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
import com.example.anyangcppcc.bean.DebriefingDetailsBean;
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

@Route(path = "/app/DebriefingDetailsActivity")
public class DebriefingDetailsActivity extends BaseIActivity implements OnRefreshListener {
    @BindView(R.id.debriefing_name)
    TextView debriefingName;
    @BindView(R.id.debriefing_type)
    TextView debriefingType;
    @BindView(R.id.debriefing_status)
    TextView debriefingStatus;
    @BindView(R.id.debriefing_feedback)
    TextView debriefingFeedback;
    @BindView(R.id.lin_feedback)
    LinearLayout linFeedback;
    @BindView(R.id.debriefing_content)
    TextView debriefingContent;
    @BindView(R.id.debriefing_examination)
    RecyclerView debriefingExamination;
    @BindView(R.id.tv_editor_debriefing)
    TextView tvEditorDebriefing;
    @BindView(R.id.debriefing_smart)
    SmartRefreshLayout debriefingSmart;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    /**
     * Record id taken from the intent extra "id". It is the only request parameter and is
     * forwarded to the edit screen.
     */
    private String id;
    private String type;
    /**
     * Attachments of the current record, rebuilt on each successful load. The adapter and the item
     * click handler read this same list, so a clicked index matches its order.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * Authorization value made of the stored token type, a space and the stored token; for
     * example, type "Bearer" and token "abc" give "Bearer abc".
     */
    private String token;
    /**
     * Stays null until a load returns code "200". The edit button passes whatever value is here
     * when it is tapped.
     */
    private DebriefingDetailsBean.DataBean detailsBeanData;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debriefing_details;
    }

    @Override
    protected void initView() {
        // A single loading dialog is created here; only the download callbacks show or dismiss it.
        dialog = DialogUtils.openLoadingDialog(DebriefingDetailsActivity.this, "下载中。。。");
        // Content stays hidden until a successful response makes it visible, so a failed first
        // load leaves only the refresh layout on screen.
        scrollContent.setVisibility(View.GONE);
        debriefingSmart.setDisableContentWhenRefresh(true);
        debriefingSmart.setOnRefreshListener(this);
        // Starts a refresh that calls onRefresh, which is where the first load of the record
        // happens.
        debriefingSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        token = SPUtils.getParam("tokenType","").toString()+" "+SPUtils.getParam("token","").toString();
        enclosureList = new ArrayList<>();
    }

    @OnClick({R.id.img_return,R.id.tv_editor_debriefing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_editor_debriefing:
                // The record goes as a Serializable extra, so DebriefingDetailsBean.DataBean must
                // stay serializable. finish() then closes this screen, so going back from the
                // editor does not return to it.
                ARouter.getInstance().build("/app/AddDebriefingActivity").withString("id",id).withString("type",type)
                        .withSerializable("detailsBeanData",detailsBeanData).navigation();
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDetail();
    }

    /**
     * @param:
     * @return:
     * @describe: 获取数据
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        // Posts the id to the detail endpoint with the auth token. Both callbacks end the refresh,
        // so the spinner stops whether or not the request succeeds.
        OkhttpUtils.getInstener().doPost("/api/debriefing/debriefing.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String msg) {
                debriefingSmart.finishRefresh();
                Gson gson = new Gson();
                DebriefingDetailsBean bean = gson.fromJson(msg,DebriefingDetailsBean.class);
                // Any other code ends the refresh but leaves the screen unchanged and shows no
                // message.
                if (bean.getCode().equals("200")){
                    scrollContent.setVisibility(View.VISIBLE);
                    detailsBeanData = bean.getData();
                    debriefingName.setText(detailsBeanData.getTitle());
                    debriefingContent.setText(detailsBeanData.getContent());
                    debriefingType.setText(detailsBeanData.getType());
                    String status = detailsBeanData.getStatus();
                    // Three display cases. "未通过" shows the feedback row, the edit button and a
                    // colored status with the examine time added. "待审核" shows the edit button and
                    // the plain status without a time. Any other status hides both and shows the
                    // status with the time, so status S and time T display as "S(T)".
                    if (status.equals("未通过")){
                        linFeedback.setVisibility(View.VISIBLE);
                        tvEditorDebriefing.setVisibility(View.VISIBLE);
                        debriefingStatus.setTextColor(Color.parseColor("#D81E06"));
                        debriefingStatus.setText(detailsBeanData.getStatus()+"("+detailsBeanData.getExamine_time()+")");
                    } else if (status.equals("待审核")){
                        linFeedback.setVisibility(View.GONE);
                        tvEditorDebriefing.setVisibility(View.VISIBLE);
                        debriefingStatus.setTextColor(Color.parseColor("#333333"));
                        debriefingStatus.setText(detailsBeanData.getStatus());
                    } else {
                        linFeedback.setVisibility(View.GONE);
                        debriefingStatus.setTextColor(Color.parseColor("#333333"));
                        tvEditorDebriefing.setVisibility(View.GONE);
                        debriefingStatus.setText(detailsBeanData.getStatus()+"("+detailsBeanData.getExamine_time()+")");
                    }
                    List<String> enclosure = detailsBeanData.getEnclosure();

                    // Cleared before refilling so repeated refreshes do not duplicate attachments.
                    enclosureList.clear();
                    for (int i = 0;i<enclosure.size();i++){
                        String s = enclosure.get(i);
                        // An entry containing the "ΩΩ" separator passes its second part, then its
                        // first part, to the constructor; for example, "aΩΩb" gives
                        // DataBean("b","a"). Parts after the second are ignored. An entry without
                        // the separator is used whole for both arguments.
                        String[] split = s.split("ΩΩ");
                        if (split.length>1){
                            enclosureList.add(new UploadFileBean.DataBean(split[1],split[0]));
                        } else {
                            enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i),enclosure.get(i)));
                        }


                    }
                    // Every successful load sets a new layout manager and adapter, replacing the
                    // previous ones.
                    debriefingExamination.setLayoutManager(new LinearLayoutManager(DebriefingDetailsActivity.this));
                    EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList,DebriefingDetailsActivity.this,false);
                    debriefingExamination.setAdapter(enclosureAdapter);
                    enclosureAdapter.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(int i) {
                            // The saved name is the last "/" segment of the original name, so
                            // "docs/x/report.pdf" gives "report.pdf", and a name without "/" is
                            // used as it is.
                            String s = enclosureList.get(i).getOriginal_name();
                            String[] split = s.split("/");
                            // The download address is a fixed base followed by the attachment's
                            // file name.
                            DebriefingDetailsActivity.this.download("https://files.example//statics/"+enclosureList.get(i).getFile_name(),split[split.length-1]);
                        }
                    });
                }
            }

            @Override
            public void OnFailed(Exception e) {
                // On a network failure the exception text is logged and shown, and content
                // visibility is left as it was.
                debriefingSmart.finishRefresh();
                LogUtils.d(e.toString());
                ToastUtil.show(e.toString());
            }
        });
    }
    /**
     * @param: url 下载地址
     * @param: name 保存的名字
     * @return:
     * @describe: 下载附件
     */
    private void download(String url, String name) {
        // The file request carries the same auth token as the detail request.
        DownloadUtils.get().download(url, token,name, new OnDownloadListener() {
            /**
             * 下载成功
             */
            @Override
            public void onDownloadSuccess(File file) {
                // Dismisses the shared dialog, then opens the saved file using the application
                // context.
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
                // Every progress update calls show. The dialog stays up until the success or
                // failure callback dismisses it.
                dialog.show();
            }

            /**
             * 下载失败
             */
            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                LogUtils.d(e.toString());
                ToastUtil.show(e.toString());
            }
        });
    }
}
