/*
 * Screen for creating a new social opinion or editing an existing one, depending on whether a
 * socialId extra is present. Title and content are edited on a separate screen and come back
 * through onActivityResult. Joint people and attachments also come back that way, and attachments
 * are uploaded one file per request. The type is chosen from a list the presenter loads. In edit
 * mode the same load maps the passed type name to its id. On submit, attachments and joint-user
 * ids are joined into comma-separated strings and sent to the presenter's edit or add call, and
 * addSuccess closes the screen.
 */
package com.example.anyangcppcc.view.ui.social;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.AddOpinionsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddOpinionsPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.AddJointAdapter;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Launched through this router path; the edit-mode extras socialId, title, content, type and
 * enclosure are read in initDate.
 */
@Route(path = "/app/AddSocialActivity")
public class AddSocialActivity extends BaseMvpActivity<AddOpinionsPresenter> implements AddOpinionsContract.View {


    @BindView(R.id.opinion_add)
    ConstraintLayout opinionAdd;
    @BindView(R.id.opinion_name)
    TextView opinionName;
    @BindView(R.id.opinion_type)
    TextView opinionType;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.list_joint)
    RecyclerView listJoint;
    @BindView(R.id.opinion_content)
    TextView opinionContent;

    /**
     * Two loading dialogs are created once and reused: one around submit, the other while
     * attachments upload.
     */
    private Dialog dialog;
    private Dialog enclosureDialog;

    private String title;
    /**
     * Holds the type id sent on submit. It is set from the popup choice, or, in edit mode, by
     * matching typeName against the loaded types.
     */
    private String type;
    private String content;
    private String typeName;

    private List<PopupTypeBean> popupList;
    private List<UserListBean.DataBean> selectList;
    private List<UploadFileBean.DataBean> enclosureList;

    private EnclosureAdapter enclosureAdapter;
    private AddJointAdapter addJointAdapter;

    private String token;
    /**
     * A non-empty value switches the screen to edit mode, both when it loads and when it submits.
     */
    private String social_id;
    /**
     * These buffers are reused across submits and are emptied at the start of each one.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    private StringBuffer jointBuffer = new StringBuffer();
    private String is_join = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_add;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        popupList = new ArrayList<>();
        selectList = new ArrayList<>();
        enclosureList = new ArrayList<>();

        // Combines the two stored values with a space, so a tokenType of "Bearer" and a token of
        // "abc" give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();

        social_id = getIntent().getStringExtra("socialId");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        typeName = getIntent().getStringExtra("type");
        List<String> enclosure = getIntent().getStringArrayListExtra("enclosure");
        // Edit mode fills the fields from the extras. type stays unset until getSocialType(false)
        // resolves typeName to an id. Until then, submitting is blocked by the type check.
        if (!StringUtils.isEmpty(social_id)){
            opinionName.setText(title);
            opinionContent.setText(content);
            opinionType.setText(typeName);
            mPresenter.getSocialType(token,false);

            // Each non-empty attachment path becomes a list entry, with the same string passed for
            // both constructor arguments. The list view is built only when there is at least one
            // path.
            if (enclosure.size()>0){
                for (int i = 0; i < enclosure.size(); i ++){
                    if (!StringUtils.isEmpty(enclosure.get(i))){
                        enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i), enclosure.get(i)));
                    }
                }
                initRecycler();
            }

            }

    }

    @OnClick({R.id.img_return, R.id.opinion_name, R.id.opinion_joint, R.id.tv_enclosure, R.id.opinion_type, R.id.opinion_content, R.id.tv_submit_opinion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.opinion_name:
                // The label and the request code share the value 1000, so the reply can be matched
                // in onActivityResult.
                ARouter.getInstance().build("/app/EditorTextActivity")
                        .withInt("label", 1000)
                        .withString("text", opinionName.getText().toString())
                        .navigation(this, 1000);
                break;
            case R.id.opinion_content:
                ARouter.getInstance().build("/app/EditorTextActivity")
                        .withInt("label", 1001)
                        .withString("text", opinionContent.getText().toString())
                        .navigation(this, 1001);
                break;
            case R.id.opinion_joint:
                ARouter.getInstance().build("/app/AddJointPeopleActivity").navigation(this,1002);
                break;
            case R.id.tv_enclosure:
                ARouter.getInstance().build("/app/AddEnclosureActivity").navigation(this,1003);
                break;
            case R.id.opinion_type:
                // Passing true makes the type response open the selection popup, instead of only
                // matching a name.
                mPresenter.getSocialType(token,true);
                break;
            case R.id.tv_submit_opinion:
                // Checks title, content and type in that order and stops at the first one missing,
                // showing one toast.
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.show("请输入案由");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                if (StringUtils.isEmpty(type)) {
                    ToastUtil.show("请选择类型");
                    return;
                }
                // Clearing the buffers first keeps a retry from appending to the strings built by
                // an earlier attempt.
                enclosureBuffer.setLength(0);
                jointBuffer.setLength(0);
                // Two attachments a.pdf/x and b.doc/y give "proposal/a.pdfΩΩx,proposal/b.docΩΩy",
                // with no trailing comma after the last entry.
                if (enclosureList.size()>0){
                    for (int i =0 ; i< enclosureList.size(); i ++){
                        if (i == enclosureList.size() -1){
                            enclosureBuffer.append("proposal/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name());
                        }else {
                            enclosureBuffer.append("proposal/"+enclosureList.get(i).getOriginal_name()+"ΩΩ"+enclosureList.get(i).getFile_name()+",");
                        }
                    }
                }else {
                    enclosureBuffer.append("");
                }
                // Selected users with ids 3 and 7 give "3,7" and set is_join to "1". An empty
                // selection sends "" and "0".
                if (selectList.size()>0){
                    for (int i =0 ; i< selectList.size(); i ++){
                        if (i == selectList.size() -1){
                            jointBuffer.append(selectList.get(i).getId());
                        }else {
                            jointBuffer.append(selectList.get(i).getId()+",");
                        }
                    }
                    is_join = "1";
                } else {
                    is_join = "0";
                    jointBuffer.append("");
                }

                // The submit dialog is dismissed in addSuccess, which is also where the screen
                // closes.
                dialog.show();
                // The same built strings go to the edit call with social_id, or to the add call
                // without it.
                if (!StringUtils.isEmpty(social_id)){
                    mPresenter.editSocial(token, title, content, type,enclosureBuffer.toString(),jointBuffer.toString(),is_join,social_id);
                } else {
                    mPresenter.addSocial(token, title, content, type,enclosureBuffer.toString(),jointBuffer.toString(),is_join);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply whose result code equals its request code is handled; any other reply is
        // ignored. The field is re-read from the TextView after the text is set.
        if (requestCode == 1000 && resultCode == 1000) {
            String s = data.getStringExtra("text");
            opinionName.setText(s);
            title = opinionName.getText().toString();
        } else if (requestCode == 1001 && resultCode == 1001) {
            String s = data.getStringExtra("text");
            opinionContent.setText(s);
            content = opinionContent.getText().toString();
        } else if (requestCode == 1002 && resultCode == 1002) {
            // The returned list replaces the whole selection rather than adding to it.
            selectList.clear();
            selectList.addAll((List<UserListBean.DataBean>) data.getSerializableExtra("jointUser"));
            initJoint();
        }else if (requestCode == 1003 && resultCode == 1003){
            // Each file is uploaded in its own request. The dialog closes and the list refreshes
            // once every request has finished.
            enclosureDialog.show();
            ArrayList<String> fileList =  data.getStringArrayListExtra("fileList");
            // A one-element array works as a mutable counter that the anonymous callbacks can
            // change. Failed uploads also count, so with 3 files and one failure the counter still
            // reaches 3 and two new entries appear.
            final int[] finished = {0};
            for (int i =0; i < fileList.size(); i++){
                File file = new File(fileList.get(i));
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/social", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String result) {
                        UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);
                        // A response whose code is not 200 adds nothing but still counts toward
                        // completion, in the statement below.
                        if (uploadFileBean.getCode() == 200) {
                            UploadFileBean.DataBean data1 = uploadFileBean.getData();
                            enclosureList.add(data1);
                        }
                        finished[0]++;
                        if (finished[0] == fileList.size()){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }

                    @Override
                    public void OnFailed(Exception e) {
                        ToastUtil.show("上传失败");
                        finished[0]++;
                        if (finished[0] == fileList.size()){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }

    private void initJoint() {
        // The layout manager is replaced on every call. The adapter is created once over
        // selectList itself, so later changes to that list only need a notify.
        listJoint.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        if (addJointAdapter == null) {
            addJointAdapter = new AddJointAdapter(selectList, this, true);
        } else {
            addJointAdapter.notifyDataSetChanged();
        }
        listJoint.setAdapter(addJointAdapter);
        // Removing by position changes selectList directly, so the removed person is left out of
        // the next submit.
        addJointAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                selectList.remove(position);
                addJointAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycler() {
        // Same pattern as initJoint: the adapter wraps enclosureList, and later calls only notify
        // it.
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        if (enclosureAdapter == null) {
            enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
        } else {
            enclosureAdapter.notifyDataSetChanged();
        }
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // A removed attachment is also left out of the enclosure string built on the next
                // submit.
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected AddOpinionsPresenter createPresenter() {
        return new AddOpinionsPresenter();
    }

    @Override
    public void getSocialType(List<TypeBean.DataBean> socialTypeList,boolean isClick) {
        if (isClick){
            popupList.clear();
            for (int i =0; i < socialTypeList.size(); i++){
                PopupTypeBean popupTypeBean = new PopupTypeBean();
                popupTypeBean.setId(socialTypeList.get(i).getId()+"");
                popupTypeBean.setTitle(socialTypeList.get(i).getTitle());
                popupList.add(popupTypeBean);
            }
            PopupWindowUtil.openTypePopupWindow(this,this,opinionAdd,popupList, new PopupWindowUtil.OnClickItemListener() {
                @Override
                public void onClickItem(String name, String id) {
                    opinionType.setText(name);
                    type = id;
                }
            });
        } else {
            for (int i =0; i < socialTypeList.size(); i++){
                if (socialTypeList.get(i).getTitle().equals(typeName)){
                    type = socialTypeList.get(i).getId()+"";
                    break;
                }
            }
        }

    }

    @Override
    public void addSuccess(String message) {
        dialog.dismiss();
        ToastUtil.show("添加成功");
        finish();
    }
}
