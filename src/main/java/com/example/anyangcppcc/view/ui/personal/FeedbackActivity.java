/*
 * Collects feedback text plus optional attachments and posts them to the server. The attachment
 * button opens a picker screen for a result. Each returned file path is uploaded on its own, and
 * each successful upload's data is added to enclosureList, which backs a list where items can be
 * removed. Submitting joins the attachment file names with commas, requires non-empty text, and
 * posts the content and accessory fields; a success code closes the screen. The token, the list
 * and the name buffer are set up in initDate and reused by every handler.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/FeedbackActivity")
public class FeedbackActivity extends BaseIActivity {
    @BindView(R.id.feedback_content)
    XEditText feedbackContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;

    //token
    private String token;
    /**
     * Server records of uploaded files. Upload callbacks add items, and tapping an item in the
     * list removes it.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private EnclosureAdapter enclosureAdapter;
    /**
     * Comma-joined file names from enclosureList, rebuilt just before each submit.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {
        // The auth token is tokenType, a space, then token, read from stored preferences and sent
        // with each upload and the final post.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();

        enclosureList = new ArrayList<>();
        enclosureBuffer.delete(0, enclosureBuffer.length());
    }

    @OnClick({R.id.img_return, R.id.feedback_enclosure, R.id.tv_submit_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.feedback_enclosure:
                // Request code 1003 is matched in onActivityResult, which also expects result code
                // 1003 from the picker.
                ARouter.getInstance().build("/app/AddEnclosureActivity").navigation(this, 1003);
                break;
            case R.id.tv_submit_feedback:
                // rebuild the attachment list on every submit
                enclosureBuffer.delete(0, enclosureBuffer.length());
                // Joins the names with commas and no trailing comma; the names a.jpg and b.pdf
                // give "a.jpg,b.pdf". An empty list leaves the buffer empty.
                for (int i = 0; i < enclosureList.size(); i++) {
                    if (i == enclosureList.size() - 1) {
                        enclosureBuffer.append(enclosureList.get(i).getFile_name());
                    } else {
                        enclosureBuffer.append(enclosureList.get(i).getFile_name() + ",");
                    }
                }
                if (StringUtils.isEmpty(enclosureBuffer.toString())) {
                    enclosureBuffer.append("");
                }

                // Empty content stops here with a toast, and no request is sent.
                if (StringUtils.isEmpty(feedbackContent.getTextEx())) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }

                postFeedback();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == 1003) {
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            // Each chosen path is uploaded separately; only uploads answering code 200 are added
            // to the list, and network failures show a message.
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/feedback", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String result) {
                        UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);
                        if (uploadFileBean.getCode() == 200) {
                            UploadFileBean.DataBean dataBean = uploadFileBean.getData();
                            enclosureList.add(dataBean);

                            // The list view is rebuilt after each successful upload so the new
                            // attachment appears.
                            initRecycler();
                        }
                    }

                    @Override
                    public void OnFailed(Exception exception) {
                        ToastUtil.show("附件上传失败");
                    }
                });
            }

            // Refreshes the list with the attachments already held; each successful upload
            // refreshes it again from its own callback.
            initRecycler();
        }
    }

    /**
     * Each call sets a new layout manager and, when there are attachments, a new adapter; with an
     * empty list the previous adapter stays in place.
     */
    private void initRecycler() {
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        if (enclosureList.size() > 0) {
            enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
            listEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Removing an item changes what the next submit sends, because the name buffer
                    // is rebuilt from enclosureList.
                    enclosureList.remove(position);
                    enclosureAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void postFeedback() {
        // Sends the content from the edit text and the accessory field as the comma-joined names,
        // which is empty when nothing is attached.
        Map<String, String> feedbackMap = new HashMap<>();
        feedbackMap.put("content", feedbackContent.getTextEx());
        feedbackMap.put("accessory", enclosureBuffer.toString());

        OkhttpUtils.getInstener().doPost("/api/feedback/user.add", token, feedbackMap, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(result, OperateTwoBean.class);
                // Only code 200 shows the server message and closes the screen; other codes leave
                // it open silently, and network failures show a message.
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show(operateTwoBean.getMsg());
                    finish();
                }
            }

            @Override
            public void OnFailed(Exception exception) {
                ToastUtil.show("反馈提交失败");
            }
        });
    }
}
