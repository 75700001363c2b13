/*
 * Shows one notice's title, creation time, content and attachment list. The data comes from a POST
 * to /api/notice/notice.my.detail, sent with the id from the launching intent and the saved token.
 * Loading is driven by the refresh layout: initView calls autoRefresh, its onRefresh runs
 * getDetail, and both a response and a failure end the refresh. Tapping an attachment builds a
 * download URL from its file name and downloads it through DownloadUtils. A loading dialog shows
 * while progress arrives, and the file is opened once the download succeeds.
 */
package com.example.anyangcppcc.view.ui.notice;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.NoticeDetailBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.DialogUtils;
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

@Route(path = "/app/NoticeDetailActivity")
public class NoticeDetailActivity extends BaseIActivity implements OnRefreshListener {
        @BindView(R.id.notice_name)
        TextView noticeName;
        @BindView(R.id.notice_time)
        TextView noticeTime;
        @BindView(R.id.notice_content)
        TextView noticeContent;
        @BindView(R.id.notice_examination)
        RecyclerView noticeExamination;
        @BindView(R.id.scroll_content)
        ScrollView scrollContent;
        @BindView(R.id.meeting_smart)
        SmartRefreshLayout meetingSmart;
        /**
         * Same format as the list screen: the token type, a space, then the token, both read from
         * SPUtils.
         */
        private String token;
        /**
         * Created once in initView; it is shown from the download progress callback and dismissed
         * on success or failure.
         */
        private Dialog dialog;

        /**
         * Taken from the string extra named id in the launching intent.
         */
        private String id;
        /**
         * Filled from the latest response. The adapter and its click handler both read this same
         * list, so it is cleared and refilled in place rather than replaced.
         */
        private List<UploadFileBean.DataBean> enclosureList;

        @Override
        protected void initView() {
                dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");

                // The content stays hidden until a response with code 200 arrives.
                scrollContent.setVisibility(View.GONE);
                meetingSmart.setDisableContentWhenRefresh(true);
                meetingSmart.setOnRefreshListener(this);
                meetingSmart.autoRefresh();
        }

        @Override
        protected void initDate() {
                enclosureList = new ArrayList<>();
                id = getIntent().getStringExtra("id");
                token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        }

        @Override
        protected int getLayoutId() {
                return R.layout.notice_detail;
        }

        @OnClick(R.id.img_return)
        public void onClick() {
                finish();
        }

        /*获取详情*/
        private void getDetail() {
                Map<String, String> map = new HashMap<>();
                map.put("id", id + "");
                OkhttpUtils.getInstener().doPost("/api/notice/notice.my.detail", token, map, new OnNetListener() {
                        @Override
                        public void OnSuccess(String result) {
                                meetingSmart.finishRefresh();
                                NoticeDetailBean bean = new Gson().fromJson(result, NoticeDetailBean.class);
                                // Only code 200 fills the screen. Any other code ends the refresh
                                // silently and leaves the content hidden.
                                if (bean.getCode() == 200) {
                                        scrollContent.setVisibility(View.VISIBLE);

                                        bean.getData().getType();

                                                NoticeDetailBean.DataBean noticeBean = bean.getData();
                                                noticeName.setText(noticeBean.getTitle());//标题
                                                noticeTime.setText(noticeBean.getCreated_at());//创建时间
                                                noticeContent.setText(noticeBean.getContent());//简介
                                                List<String> files = noticeBean.getEnclosure();//附件
                                                // When the response has no attachments, the list and
                                                // its adapter are left as they were.
                                                if(files.size()>0){
                                                        enclosureList.clear();
                                                        for(int i=0;i<files.size();i++){
                                                        // An entry with the ΩΩ separator is split in two,
                                                        // and its parts are passed to the constructor in
                                                        // reverse order (second part first). An entry
                                                        // without the separator passes the whole string as
                                                        // both arguments.
                                                        String[] split = files.get(i).split("ΩΩ");
                                                                if(split.length>1){
                                                                        enclosureList.add(new UploadFileBean.DataBean(split[1],split[0]));
                                                                }else {
                                                                        enclosureList.add(new UploadFileBean.DataBean(files.get(i),files.get(i)));
                                                                }
                                                    
                                                        }
                                                        // A new layout manager and adapter are attached on
                                                        // every successful refresh that has attachments.
                                                        noticeExamination.setLayoutManager(new LinearLayoutManager(NoticeDetailActivity.this));
                                                        EnclosureAdapter adapter = new EnclosureAdapter(enclosureList, NoticeDetailActivity.this, false);
                                                        noticeExamination.setAdapter(adapter);
                                                
                                                        adapter.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(int position) {
                                                        // The saved file name is the last path segment of
                                                        // the original name, for example docs/report.pdf
                                                        // gives report.pdf. The download URL is a fixed base
                                                        // URL followed by the file name.
                                                        String[] split = enclosureList.get(position).getOriginal_name().split("/");
                                                        String url = "https://files.example//statics/"+enclosureList.get(position).getFile_name();
                                                        download(url, split[split.length - 1]);
                                                }
                                        });
                                                }

                                }
                        }

                        @Override
                        public void OnFailed(Exception e) {
                                // A failure ends the refresh and shows a toast, but leaves the
                                // content visibility as it was.
                                meetingSmart.finishRefresh();
                                ToastUtil.show("加载失败");
                        }
                });
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every pull, including the automatic one from initView, fetches the detail again.
                getDetail();
        }

        private void download(String url, String filename) {
                // The token is sent with the download; only the listener callbacks below change
                // the dialog.
                DownloadUtils.get().download(url, token, filename, new OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                                //下载完成
                                dialog.dismiss();
                                ToastUtil.show("下载成功");
                                // The downloaded file is opened with the application context
                                // rather than this activity.
                                DownloadUtils.openFile(getApplicationContext(), file);
                        }

                        @Override
                        public void onDownloading(int progress) {
                                // The dialog is shown on every progress update; repeated calls
                                // keep it visible until success or failure dismisses it.
                                dialog.show();
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                                dialog.dismiss();
                                ToastUtil.show("下载失败");
                        }
                });
        }
}
