/*
 * Lets the user write a declaration with a title, content, category and attachments, and sends it
 * to AddDeclarePresenter. It creates a new entry unless the launching Intent carries an id, in
 * which case it edits that entry; an optional DeclareDetailsBean.DataBean pre-fills the text
 * fields. Tapping the category asks the presenter for the types, which come back through
 * getDeclareType and open a popup that sets type_id. Attachments picked on another screen return
 * in onActivityResult and are uploaded one request per file. The results collect in enclosureList,
 * which submit joins into one string, and addSuccess closes the screen.
 */
package com.example.anyangcppcc.view.ui.declare;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.DeclareDetailsBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.AddDeclareContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddDeclarePresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@Route(path = "/app/AddDeclareActivity")
public class AddDeclareActivity extends BaseMvpActivity<AddDeclarePresenter> implements AddDeclareContract.View {
    @BindView(R.id.declare_type)
    TextView declareType;
    @BindView(R.id.declare_name)
    XEditText declareName;
    @BindView(R.id.declare_content)
    XEditText declareContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.add_declare)
    ConstraintLayout addDeclare;

    /**
     * Cleared and refilled each time getDeclareType runs, so the popup only shows the latest list
     * from the server.
     */
    private List<PopupTypeBean> popupList;
    /**
     * Holds successful upload results in arrival order; the upload callbacks add to it, the
     * adapter's click removes from it, and submit turns it into a string.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * type_id starts as "", but initDate replaces it with the "type" extra, which is null when
     * that extra is absent; choosing in the popup replaces it again.
     */
    private String token, type_id = "";
    private Dialog dialog, enclosureDialog;
    /**
     * Emptied at the start of every submit, so repeated taps never append to an earlier attempt's
     * text.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    private DeclareDetailsBean.DataBean detailsBeanData;
    /**
     * Set only when editing; a non-empty value makes submit call editDeclare instead of
     * addDeclare.
     */
    private String id;
    private EnclosureAdapter enclosureAdapter;//附件适配器

    @Override
    protected AddDeclarePresenter createPresenter() {
        return new AddDeclarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare_add;
    }

    @Override
    protected void initView() {
        // Two separate dialogs: addSuccess dismisses the submit one, and the last upload callback
        // dismisses the upload one.
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();
        // The authorization value is the token type and the token joined by a single space; for
        // example, stored values "T" and "x" give "T x".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");
        type_id = getIntent().getStringExtra("type");
        // Present only when the screen is opened to edit; it fills the category label and both
        // text fields, while attachments are not restored and enclosureList starts empty.
        detailsBeanData = (DeclareDetailsBean.DataBean) getIntent().getSerializableExtra("detailsBeanData");
        if(detailsBeanData!=null){
             declareType.setText(detailsBeanData.getType());
             declareName.setTextEx(detailsBeanData.getTitle());
             declareContent.setTextEx(detailsBeanData.getContent());
        }

    }

    /**
     * Runs after each upload batch ends and wraps a new adapter around the shared enclosureList;
     * while the list is empty it only sets the layout manager. A tap on an attachment removes it
     * from enclosureList, so the next submit no longer sends it.
     */
    private void initRecycler() {
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        if (enclosureList.size() > 0) {
            enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
            listEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    enclosureList.remove(i);
                    enclosureAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Converts each type to a PopupTypeBean, turning its id into a string by concatenation, and
     * opens the chooser anchored on the root layout.
     */
    @Override
    public void getDeclareType(List<TypeBean.DataBean> listBean) {
        popupList.clear();
        for (int i = 0; i < listBean.size(); i++) {
            PopupTypeBean bean = new PopupTypeBean();
            bean.setId(listBean.get(i).getId() + "");
            bean.setTitle(listBean.get(i).getTitle());
            popupList.add(bean);
        }
        // The picker sets the shown label and type_id together, so the category sent always
        // matches the label.
        PopupWindowUtil.openTypePopupWindow(this, this, addDeclare, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String typeName, String id) {
                declareType.setText(typeName);
                type_id = id;
            }
        });
    }

    /**
     * Called after an add or an edit succeeds; it closes the submit dialog, shows the server's
     * message and finishes the screen.
     */
    @Override
    public void addSuccess(String msg) {
        dialog.dismiss();
        ToastUtil.show(msg);
        finish();
    }

    @OnClick({R.id.img_return, R.id.declare_type, R.id.declare_enclosure, R.id.tv_submit_declare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.declare_type://提案类别
                mPresenter.getDeclareType(token);
                break;
            case R.id.declare_enclosure://添加附件
                // Request code 1003 has to match onActivityResult, which also expects the picker
                // to answer with result code 1003.
                ARouter.getInstance().build("/app/AddEnclosureActivity").navigation(this,1003);
                break;
            case R.id.tv_submit_declare://提交
                enclosureBuffer.setLength(0);
                // Each attachment becomes "proposal/" + original name + "ΩΩ" + stored name,
                // comma-separated with no trailing comma. For example, a.pdf stored as x1 and
                // b.png stored as x2 give "proposal/a.pdfΩΩx1,proposal/b.pngΩΩx2", and an empty
                // list gives "".
                for (int i=0;i<enclosureList.size();++i){
                    if(i==enclosureList.size()-1){
                        enclosureBuffer.append("proposal/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+ enclosureList.get(i).getFile_name());
                    }else {
                        enclosureBuffer.append("proposal/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name()+",");
                    }
                }
                // The title and content are required, but the category and attachments are not; a
                // failed check returns before the dialog is shown.
                if(StringUtils.isEmpty(declareName.getTextEx())){
                    ToastUtil.show("请输入标题");
                    return;
                }
                if(StringUtils.isEmpty(declareContent.getTextEx())){
                    ToastUtil.show("请输入内容");
                    return;
                }
                // Shown before the request is sent; addSuccess dismisses it.
                dialog.show();
                if(StringUtils.isEmpty(id)){
                    mPresenter.addDeclare(token,declareName.getTextEx(),declareContent.getTextEx(),type_id,enclosureBuffer.toString());
                }else {
                    mPresenter.editDeclare(token,declareName.getTextEx(),declareContent.getTextEx(),type_id,enclosureBuffer.toString(),id);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1003, so a cancelled or different result uploads nothing.
        if(requestCode ==1003 &&resultCode==1003){
            enclosureDialog.show();
            // Paths of the chosen files; each one is uploaded in its own request.
            final ArrayList<String> fileList=data.getStringArrayListExtra("fileList");
            // Counts finished uploads across both callbacks; it is an AtomicInteger so the count
            // stays correct if callbacks arrive on different threads.
            final AtomicInteger finished = new AtomicInteger();
            for (int i=0;i<fileList.size();++i){
                File file =new File(fileList.get(i));
                // Sends the local file name; the server's reply supplies the original_name and
                // file_name that submit uses later.
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/declare", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String s) {
                        Gson gson=new Gson();
                        UploadFileBean uploadFileBean = gson.fromJson(s, UploadFileBean.class);
                        // Only code 200 adds the returned entry, but other codes still count
                        // toward finishing the batch.
                        if(uploadFileBean.getCode()==200){
                            UploadFileBean.DataBean data=uploadFileBean.getData();
                            enclosureList.add(data);
                        }
                        // The last response to arrive, whatever its result, closes the dialog and
                        // rebuilds the list.
                        if(finished.incrementAndGet() ==fileList.size()){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }

                    }

                    @Override
                    public void OnFailed(Exception e) {
                        // A failed upload adds nothing but still counts, so the dialog closes even
                        // if every request fails.
                        ToastUtil.show("上传失败");
                        if(finished.incrementAndGet() ==fileList.size()){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }
}
