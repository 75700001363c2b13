/*
 * Lets a user write a titled suggestion for a special meeting, attach uploaded files, and post
 * everything to the server. Files are picked on a separate route started for a result;
 * onActivityResult uploads each path, adds successful server records to enclosureList and redraws
 * the list through initRecycler once every upload has returned. On submit, onClick turns the
 * records into enclosureBuffer, requires both title and content, then calls addSuggestion, which
 * posts four fields and closes the screen on code 200. initView and initDate must run first, since
 * the dialogs, token, id and list come from them.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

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

@Route(path = "/app/AddSpecialSuggestionActivity")
public class AddSpecialSuggestionActivity extends BaseIActivity {


    /**
     * Suggestion title, sent as suggestion_title; it must not be empty.
     */
    @BindView(R.id.special_name)
    XEditText specialName;
    /**
     * Suggestion body, sent as suggestion; it must not be empty.
     */
    @BindView(R.id.special_content)
    XEditText specialContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    /**
     * Uploaded attachment records; they are added by upload callbacks, removed by the adapter's
     * delete click, and serialized at submit time.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private String token;
    private EnclosureAdapter enclosureAdapter;
    /**
     * dialog covers the submit request and enclosureDialog covers a batch of uploads.
     */
    private Dialog dialog, enclosureDialog;
    /**
     * Meeting id read from the intent's "id" extra.
     */
    private String id;
    /**
     * Holds the attachment string sent as suggestion_accessory; submit clears it and refills it
     * each time.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_add_suggestion;
    }

    @Override
    protected void initView() {
        // Both loading dialogs are created once here and only shown or dismissed elsewhere.
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        // The auth value joins the stored token type and token with a space, with "" as the
        // default for each. For example, "T" and "x" give "T x".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @OnClick({R.id.img_return, R.id.tv_enclosure, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_enclosure:
                // Request code 1003 is the one onActivityResult checks for.
                ARouter.getInstance().build("/app/AddEnclosureActivity")
                        .navigation(AddSpecialSuggestionActivity.this, 1003);
                break;
            case R.id.tv_submit:
                // rebuild the attachment list on every submit attempt
                enclosureBuffer.setLength(0);
                // Entries take the form "special_meeting/" + original name + "ΩΩ" + stored file
                // name, joined by commas with none after the last. One record (a.pdf, x1) gives
                // "special_meeting/a.pdfΩΩx1"; no records give an empty string.
                for (int i = 0; i < enclosureList.size(); i++) {
                    if (i==enclosureList.size()-1){
                        enclosureBuffer.append("special_meeting/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name());
                    }else {
                        enclosureBuffer.append("special_meeting/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name()+",");
                    }
                }
                if (StringUtils.isEmpty(enclosureBuffer.toString())){
                    enclosureBuffer.append("");
                }
                // The title is checked before the content, so when both are empty only the title
                // prompt is shown.
                if (StringUtils.isEmpty(specialName.getTextEx())){
                    ToastUtil.show("请输入建议案标题");
                    return;
                }
                if (StringUtils.isEmpty(specialContent.getTextEx())){
                    ToastUtil.show("请输入建议案内容");
                    return;
                }
                addSuggestion();
                break;
        }
    }

    private void addSuggestion() {
        // Shows the submit dialog, which both callbacks dismiss, then posts meeting id, title,
        // content and attachments with the auth token.
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("meeting_id",id);
        map.put("suggestion_title",specialName.getTextEx());
        map.put("suggestion",specialContent.getTextEx());
        map.put("suggestion_accessory",enclosureBuffer.toString());
        OkhttpUtils.getInstener().doPost("/api/special_meeting/create.suggestion", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String mess) {
                dialog.dismiss();
                OperateTwoBean operateTwoBean = new Gson().fromJson(mess, OperateTwoBean.class);
                // Only code 200 closes the screen; any other code shows the server's message and
                // keeps the form.
                if (operateTwoBean.getCode()==200){
                    ToastUtil.show("提交成功");
                    finish();
                }else {
                    ToastUtil.show(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("提交失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1003: the request code from the picker launch and the result code the
        // picker sets.
        if (requestCode == 1003 && resultCode == 1003) {
            //上传附件，显示list
            enclosureDialog.show();
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            // A one-element array gives the anonymous callbacks one shared, changeable count of
            // finished uploads.
            final int[] finished = {0};
            for (int i = 0; i < fileList.size(); i++) {
                File uploadFile = new File(fileList.get(i));
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/special_meeting", token, uploadFile.getName(), uploadFile, new OnNetListener() {
                    @Override
                    public void OnSuccess(String mess) {
                        UploadFileBean uploadFileBean = new Gson().fromJson(mess, UploadFileBean.class);
                        // Only code 200 adds a record; any other code shows the failure toast but
                        // still counts as finished below.
                        if (uploadFileBean.getCode() == 200) {
                            UploadFileBean.DataBean data = uploadFileBean.getData();
                            enclosureList.add(data);
                        } else {
                            ToastUtil.show("上传失败");
                        }
                        // The dialog closes and the list is redrawn when every upload in
                        // fileList has finished.
                        if (++finished[0] == fileList.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }

                    @Override
                    public void OnFailed(Exception e) {
                        ToastUtil.show("上传失败");
                        // The pre-increment compares the updated count. For example, the last of
                        // three uploads raises it from 2 to 3, which closes the dialog even if
                        // this upload failed.
                        if (++finished[0] == fileList.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }


    /**
     * Makes a new adapter over enclosureList on each call, so the list redraws after every upload
     * batch.
     */
    private void initRecycler() {
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Removing from enclosureList itself keeps the deleted file out of the next
                // submit.
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }
}
