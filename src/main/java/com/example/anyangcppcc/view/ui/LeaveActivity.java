/*
 * Lets a user submit a leave request for a meeting, special meeting or activity, chosen by the
 * integer "label" from the launching Intent. initDate reads the label, the target id and the
 * stored auth token. Files come back from a picker started with request code 1003; each one is
 * uploaded to a label-specific endpoint, and its returned record is appended to enclosureList,
 * which initRecycler displays. On submit the file names are joined with commas and posted with the
 * reason to one of three endpoints. A code 200 reply sets result 1004 and closes the screen.
 */
package com.example.anyangcppcc.view.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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

/**
 * 请假界面
 */
@Route(path = "/app/LeaveActivity")
public class LeaveActivity extends BaseIActivity {

    @BindView(R.id.leave_name)
    TextView leaveName;
    @BindView(R.id.leave_time)
    TextView leaveTime;
    @BindView(R.id.leave_content)
    XEditText leaveContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    /**
     * -1 comes from initDate when the Intent carries no label, and it matches none of the three
     * values.
     */
    private int label;//label为0 会议请假  label为1 议题请假 label为2 活动请假
    private String apiUrl;
    /**
     * Holds the returned record for each uploaded attachment, in the order the uploads complete;
     * both the submit join and the adapter read it.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private EnclosureAdapter enclosureAdapter;
    /**
     * Rebuilt from enclosureList on every submit, so attachments removed from the list are left
     * out; the same buffer is reused rather than reallocated.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    private String id;
    private String token;
    private String api_participation;

    @Override
    protected void initView() {
        // Only labels 0, 1 and 2 set a title; any other value leaves leaveName with its layout
        // text.
        if (label == 0) {
            leaveName.setText("会议请假");
        } else if (label == 1) {
            leaveName.setText("议题请假");
        } else if (label == 2) {
            leaveName.setText("活动请假");
        }
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();

        enclosureBuffer.delete(0, enclosureBuffer.length());

        Intent intent = getIntent();
        label = intent.getIntExtra("label", -1);
        id = intent.getStringExtra("id");
        // The token is the stored tokenType, a space, then the stored token, e.g. "type" and "tok"
        // give "type tok"; when neither is stored it is a single space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave;
    }

    @OnClick({R.id.leave_time, R.id.leave_enclosure, R.id.tv_submit_leave, R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_return:
                finish();
                break;
            //添加附件
            case R.id.leave_enclosure:
                ARouter.getInstance().build("/app/AddEnclosureActivity")
                        .navigation(LeaveActivity.this, 1003);
                break;
            //提交请假
            case R.id.tv_submit_leave:
                enclosureBuffer.delete(0, enclosureBuffer.length());
                // Joins file names with commas and none after the last, e.g. a.pdf and b.jpg give
                // "a.pdf,b.jpg"; an empty list leaves the buffer empty.
                for (int i = 0; i < enclosureList.size(); i++) {
                    if (i == (enclosureList.size() - 1)) {
                        //最后一个
                        enclosureBuffer.append(enclosureList.get(i).getFile_name());
                    } else {
                        enclosureBuffer.append(enclosureList.get(i).getFile_name() + ",");
                    }
                }
                if (StringUtils.isEmpty(enclosureBuffer.toString())) {
                    enclosureBuffer.append("");
                }
                // The reason is checked after the join, so an empty reason stops submission before
                // any request is sent.
                if (StringUtils.isEmpty(leaveContent.getTextEx())) {
                    ToastUtil.show("请输入请假原因");
                    return;
                }
                //活动请假
                if (label == 2) {
                    setActiveLeave();
                } else {
                    setLeave();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both request and result code 1003; a cancelled picker or any other result code
        // is ignored.
        if (requestCode == 1003 && resultCode == 1003) {
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            if (label == 0) {
                apiUrl = "/api/public/upload/accessory/meeting";
            } else if (label == 1) {
                apiUrl = "/api/public/upload/accessory/special_meeting";
            } else if (label == 2) {
                apiUrl = "/api/public/upload/accessory/activity";
            }
            // Starts one upload per selected path. Each success adds its record and redraws the
            // list, so entries appear in completion order; a failed upload only shows a toast.
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                OkhttpUtils.getInstener().uploadFild(apiUrl, token, file.getName(), file, new
                        OnNetListener() {
                            @Override
                            public void OnSuccess(String json) {
                                UploadFileBean uploadFileBean = new Gson().fromJson(json, UploadFileBean.class);
                                if (uploadFileBean.getCode() == 200) {
                                    UploadFileBean.DataBean data = uploadFileBean.getData();
                                    enclosureList.add(data);
                                    initRecycler();
                                }
                            }

                            @Override
                            public void OnFailed(Exception e) {
                                ToastUtil.show("附件上传失败");
                            }
                        });
            }
            // Runs before any upload callback, so with no earlier attachments the list is still
            // empty here and initRecycler returns without an adapter.
            initRecycler();
        }

    }

    /**
     * 附件展示
     */
    private void initRecycler() {
        // A new adapter replaces the shown one whenever the list is non-empty; once any adapter
        // exists, the remove listener is attached to the current one.
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        if (enclosureList.size() > 0) {
            enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
            listEnclosure.setAdapter(enclosureAdapter);
        }
        if (enclosureAdapter == null) {
            return;
        }
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Removing an entry here also drops it from the next submit, because the submit
                // join reads enclosureList.
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 活动请假
     */
    private void setActiveLeave() {
        // Activity leave sends id, status "3", the reason and the comma-joined attachment names to
        // the activity operation endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", "3");
        map.put("leave_reason", leaveContent.getTextEx());
        map.put("leave_attachment", enclosureBuffer.toString());

        OkhttpUtils.getInstener().doPost("/api/activity/activity.operation", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(json, OperateTwoBean.class);
                // Only code 200 counts as success; any other code closes nothing and shows no
                // message.
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("提交请假成功");
                    Intent intent = new Intent();
                    setResult(1004, intent);
                    finish();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                ToastUtil.show("提交请假失败");
            }
        });
    }

    /**
     * 会议请假
     */
    private void setLeave() {
        Map<String, String> map = new HashMap<>();
        map.put("meeting_id", id);
        map.put("status", "3");
        map.put("accessory", enclosureBuffer.toString());
        map.put("reason_for_leave", leaveContent.getTextEx());
        // Meeting leave sends an empty id_code; label 1 selects the special meeting endpoint and
        // any other label the regular meeting one.
        map.put("id_code", "");

        if (label == 1) {
            //1专题会议
            api_participation = "/api/special_meeting/special_participation.meeting";
        } else {
            //0会议
            api_participation = "/api/meeting/participation.meeting";
        }
        OkhttpUtils.getInstener().doPost(api_participation, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(json, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("提交请假成功");
                    Intent intent = new Intent();
                    // Result code 1004 tells the caller the request was accepted before this
                    // screen finishes.
                    setResult(1004, intent);
                    finish();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                ToastUtil.show("提交请假失败");
            }
        });
    }
}
