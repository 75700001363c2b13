/*
 * Form screen that creates a new debriefing or, when the launching intent carries an id, edits an
 * existing one. initDate reads the auth token, the id, the type id and any detail bean from the
 * intent, and prefills the fields from that bean. Tapping the type field asks the presenter for
 * types, which come back to getDebriefingType and open a popup whose choice sets type_id. The
 * attachment button opens another screen for request code 1003; each path it returns is uploaded,
 * and successful uploads go into enclosureList. Submit joins the attachments into one string and
 * calls add or edit on the presenter, and addSuccess closes the dialog and the screen.
 */
package com.example.anyangcppcc.view.ui.debriefing;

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
import com.example.anyangcppcc.bean.DebriefingDetailsBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.AddDebriefingContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddDebriefingPresenter;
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

/**
 * 功能：民情通报---发表民情通报
 **/
@Route(path = "/app/AddDebriefingActivity")
public class AddDebriefingActivity extends BaseMvpActivity<AddDebriefingPresenter> implements AddDebriefingContract.View {
    @BindView(R.id.debriefing_type)
    TextView debriefingType;
    @BindView(R.id.debriefing_name)
    XEditText debriefingName;
    @BindView(R.id.debriefing_content)
    XEditText debriefingContent;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.add_debriefing)
    ConstraintLayout addDebriefing;
    /**
     * Authorization value: the saved token type, a space, then the saved token, built once in
     * initDate.
     */
    private String token;
    private List<PopupTypeBean> popupList;
    /**
     * Type id sent on submit. initDate overwrites the "" start value with the intent's "type"
     * extra, and picking a type in the popup replaces it again.
     */
    private String type_id = "";
    /**
     * Uploaded attachments, in the order their upload callbacks added them; initRecycler renders
     * this list and submit serializes it.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private EnclosureAdapter enclosureAdapter;
    /**
     * Reused across submits, so it is emptied before each build.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    private Dialog dialog;
    /**
     * A non-empty value puts the screen in edit mode, so submit calls editDebriefing with this id.
     */
    private String id;
    private Dialog enclosureDialog;
    private DebriefingDetailsBean.DataBean detailsBeanData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_debriefing_add;
    }

    @Override
    protected void initView() {
       // Both dialogs are created once; the submit dialog is dismissed in addSuccess, and the
       // upload dialog after the last upload callback.
       dialog= DialogUtils.openLoadingDialog(this,"提交中。。。");
       enclosureDialog= DialogUtils.openLoadingDialog(this,"上传中。。。");
    }

    @Override
    protected void initDate() {
        popupList=new ArrayList<>();
        enclosureList=new ArrayList<>();
        token= SPUtils.getParam("tokenType","").toString()+" "+SPUtils.getParam("token","").toString();
        id=getIntent().getStringExtra("id");
        type_id=getIntent().getStringExtra("type");
        // The bean only prefills the three visible fields; the type id that is sent still comes
        // from the "type" extra.
        detailsBeanData= (DebriefingDetailsBean.DataBean) getIntent().getSerializableExtra("detailsBeanData");
        if (detailsBeanData!=null){
            debriefingType.setText(detailsBeanData.getType());
            debriefingName.setTextEx(detailsBeanData.getTitle());
            debriefingContent.setTextEx(detailsBeanData.getContent());
        }
    }

    /**
     * Each call with a non-empty list builds a fresh adapter over the whole list and replaces the
     * old one. With an empty list no adapter is set, so any earlier adapter stays attached.
     */
    private void initRecycler(){
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        if (enclosureList.size()>0){
            enclosureAdapter=new EnclosureAdapter(enclosureList,this,true);
            listEnclosure.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The adapter's click is treated as a delete request: the item is dropped from
                    // the shared list, so it is also left out of the next submit.
                    enclosureList.remove(position);
                    enclosureAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @OnClick({R.id.img_return, R.id.debriefing_type,R.id.debriefing_enclosure,R.id.tv_submit_debriefing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.debriefing_enclosure:
                // The picked files come back through onActivityResult under this request code.
                ARouter.getInstance().build("/app/AddEnclosureActivity").navigation(AddDebriefingActivity.this,1003);

                break;
            case R.id.debriefing_type:
                // The type list is returned asynchronously through getDebriefingType.
                mPresenter.getDebriefingType(token);
                break;
            case R.id.tv_submit_debriefing:
                // Example: two attachments (a.pdf saved as x1, b.doc saved as x2) give
                // "debriefing/a.pdfΩΩx1,debriefing/b.docΩΩx2"; commas go only between items, and
                // an empty list gives "".
                enclosureBuffer.setLength(0);
                for (int i = 0; i < enclosureList.size(); i++) {
                    if (i== enclosureList.size()-1){
                        enclosureBuffer.append("debriefing/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name());
                    }else {
                        enclosureBuffer.append("debriefing/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name()+",");
                    }

                }
                dialog.show();
                // An empty or null id means a new debriefing; otherwise the same fields plus the
                // id go to the edit call.
                if (StringUtils.isEmpty(id)){
                    mPresenter.addDebriefing(token,debriefingName.getTextEx(),debriefingContent.getTextEx(),type_id,enclosureBuffer.toString());
                }else {
                    mPresenter.editDebriefing(token,debriefingName.getTextEx(),debriefingContent.getTextEx(),type_id,enclosureBuffer.toString(),id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1003 before the returned file list is
        // read.
        if (requestCode==1003&&resultCode==1003){
            enclosureDialog.show();
            ArrayList<String> fileList=data.getStringArrayListExtra("fileList");
            // A one-element array lets every anonymous upload callback increment the same counter.
            final int[] finishedCount={0};
            for (int i = 0; i < fileList.size(); i++) {
                File file=new File(fileList.get(i));
                // Each upload sends the file under its own name together with the auth token.
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/debriefing", token,
                        file.getName(), file, new OnNetListener() {
                            @Override
                            public void OnSuccess(String msg) {
                                UploadFileBean uploadFileBean=new Gson().fromJson(msg,UploadFileBean.class);
                                // Only code 200 adds the file. The dialog is closed and the list
                                // redrawn only when every picked file has finished uploading.
                                if (uploadFileBean.getCode()==200){
                                    UploadFileBean.DataBean dataBean=uploadFileBean.getData();
                                    enclosureList.add(dataBean);
                                }
                                finishedCount[0]++;
                                if (finishedCount[0]==fileList.size()){
                                    enclosureDialog.dismiss();
                                    initRecycler();
                                }

                            }

                            @Override
                            public void OnFailed(Exception e) {
                                ToastUtil.show("上传失败");
                                // A failed upload still counts toward the total, so the dialog
                                // closes. Example: three files with one failure reach a count of 3
                                // and add two items to the list.
                                finishedCount[0]++;
                                if (finishedCount[0]==fileList.size()){
                                    enclosureDialog.dismiss();
                                    initRecycler();
                                }
                            }
                        });
            }

        }
    }

    @Override
    protected AddDebriefingPresenter createPresenter() {
        return new AddDebriefingPresenter();
    }

    /**
     * 获取类型成功回调
     *
     * @param typeList
     */
    @Override
    public void getDebriefingType(List<TypeBean.DataBean> typeList) {
        // Cleared first so that tapping the type field again does not duplicate entries.
        popupList.clear();
        for (int i = 0; i < typeList.size(); i++) {
            PopupTypeBean bean = new PopupTypeBean();
            // The numeric id is turned into a string for the popup bean.
            bean.setId(typeList.get(i).getId()+"");
            bean.setTitle(typeList.get(i).getTitle());
            popupList.add(bean);
        }
        // The popup is anchored to the root layout, and the chosen title and id update the label
        // and type_id.
        PopupWindowUtil.openTypePopupWindow(this,this,addDebriefing, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                debriefingType.setText(title);
                type_id=id;
            }
        });

    }

    @Override
    public void addSuccess(String msg) {
        // The submit dialog opened on submit is closed here before the message is shown and the
        // screen finishes.
        dialog.dismiss();
        ToastUtil.show(msg);
        finish();
    }
}
