/*
 * Lets the user write rostrum text for a meeting, attach files and submit both. Attachments are
 * picked in another screen opened for result. Each returned path is uploaded separately, the
 * upload results collect in enclosureList, and the list view is rebuilt once every upload callback
 * is in. Submitting joins enclosureList into one string and posts it with the text and the meeting
 * id taken from the launching intent.
 */
package com.example.anyangcppcc.view.ui.meeting;

import android.app.Dialog;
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
import com.example.anyangcppcc.utils.DialogUtils;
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

@Route(path = "/app/AddRostrumActivity")
public class AddRostrumActivity extends BaseIActivity {

    @BindView(R.id.rosturm_content)
    XEditText rosturmContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    /**
     * Two loading dialogs are created up front: one covers the submit request, the other the
     * attachment uploads.
     */
    private Dialog dialog;
    private Dialog enclosureDialog;
    /**
     * Holds the server's record for each successful upload; submit builds the attachment string
     * from it, and deleting a row removes the entry here.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private EnclosureAdapter enclosureAdapter;
    private String id, token;
    /**
     * Reused between submits and cleared at the start of each one, so entries never pile up across
     * attempts.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        // The authorization value is the stored token type, a space, then the token, each
        // defaulting to empty when nothing is stored.
        token = SPUtils.getParam("tokenType", "").toString()
                + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_add_rosturm;
    }

    @OnClick({R.id.img_return, R.id.tv_enclosure, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_enclosure:
                // Request code 1003 must match the check in onActivityResult, which also expects
                // the picker to return result code 1003.
                ARouter.getInstance().build("/app/AddEnclosureActivity").navigation(this, 1003);
                break;
            case R.id.tv_submit:
                enclosureBuffer.setLength(0);
                // Comma-separated entries of "meeting/<original name>ΩΩ<stored file name>"
                for (int i = 0; i < enclosureList.size(); i++) {
                    // Only the last entry omits the trailing comma; for a.pdf stored as x1 and
                    // b.doc stored as y2 this yields meeting/a.pdfΩΩx1,meeting/b.docΩΩy2, and with
                    // no files the string stays empty.
                    if (i == enclosureList.size() - 1) {
                        enclosureBuffer.append("meeting/" + enclosureList.get(i).getOriginal_name()
                                + "ΩΩ" + enclosureList.get(i).getFile_name());
                    } else {
                        enclosureBuffer.append("meeting/" + enclosureList.get(i).getOriginal_name()
                                + "ΩΩ" + enclosureList.get(i).getFile_name() + ",");
                    }
                }
                if (StringUtils.isEmpty(enclosureBuffer.toString())) {
                    enclosureBuffer.append("");
                }
                // The text is checked after the attachment string is built; empty text shows a
                // toast and sends nothing.
                if (StringUtils.isEmpty(rosturmContent.getTextEx())) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                addRosturm();
                break;
        }
    }

    private void addRosturm() {
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("meeting_id", id);
        map.put("rostrum", rosturmContent.getTextEx());
        map.put("rostrum_accessory", enclosureBuffer.toString());
        OkhttpUtils.getInstener().doPost("/api/meeting/create.rostrum", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                dialog.dismiss();
                OperateTwoBean operateTwoBean = new Gson().fromJson(result, OperateTwoBean.class);
                // Only code 200 closes the screen; any other code keeps the input and shows the
                // server's message, while a network failure just closes the dialog.
                if (operateTwoBean.getCode() == 200) {
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    ToastUtil.show(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == 1003) {
            enclosureDialog.show();
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            // A one-element array serves as a counter the anonymous callbacks can increment, since
            // they cannot assign a captured local.
            final int[] finished = {0};
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/meeting", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String result) {
                        UploadFileBean fileBean = new Gson().fromJson(result, UploadFileBean.class);
                        if (fileBean.getCode() == 200) {
                            UploadFileBean.DataBean dataBean = fileBean.getData();
                            // Entries are appended as success callbacks run, so their order
                            // follows completion, not the order of fileList.
                            enclosureList.add(dataBean);
                        }
                        // The upload dialog is dismissed and the list shown once the callback
                        // for every path in fileList has arrived.
                        if (++finished[0] == fileList.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }

                    @Override
                    public void OnFailed(Exception e) {
                        ToastUtil.show("上传失败：" + file.getName());
                        if (++finished[0] == fileList.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }

    private void initRecycler() {
        // Builds a fresh adapter over enclosureList each time, so files added earlier stay listed
        // alongside the new ones.
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Removes the entry from enclosureList, which submit reads, then refreshes the
                // adapter.
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }
}
