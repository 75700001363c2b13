/*
 * Creates a new mrico entry or edits an existing one, collecting a title, content, a type and
 * uploaded attachments and sending them through AddMricoPresenter. Title and content come back
 * from a separate text editor screen in onActivityResult. The type is picked from a popup filled
 * by the presenter's getMricoType callback. Attachments are picked on another screen, uploaded
 * here one file at a time and kept in enclosureList for the adapter. When a mricoId extra is
 * present, the screen is filled from the intent and submitting edits the entry instead of adding
 * one.
 */
package com.example.anyangcppcc.view.ui.mrico;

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
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.AddMricoContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddMricoPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AddMricoActivity")
public class AddMricoActivity extends BaseMvpActivity<AddMricoPresenter> implements AddMricoContract.View {
    @BindView(R.id.mrico_name)
    TextView mricoName;
    @BindView(R.id.mrico_content)
    TextView mricoContent;
    @BindView(R.id.mrico_type)
    TextView mricoType;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.mrico_add)
    ConstraintLayout mricoAdd;
    private String token;
    /**
     * Id of the chosen type, sent on submit; set by the popup or, when editing, by matching
     * typeName against the loaded types.
     */
    private String type;
    private List<PopupTypeBean> popupList;
    /**
     * Shared with EnclosureAdapter, so it is changed in place and never replaced; its entries are
     * joined into the submit string.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private EnclosureAdapter enclosureAdapter;
    private Dialog dialog;
    private Dialog enclosureDialog;
    /**
     * Reused by every submit and emptied before each build, so repeated taps don't stack entries.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    /**
     * A non-empty value means edit mode and selects editMrico on submit.
     */
    private String mrico_id;
    /**
     * title and content are the values submitted; the text views are not read at submit time. They
     * are set from the intent when editing and from the editor results.
     */
    private String title;
    private String content;
    private String typeName;

    @Override
    protected AddMricoPresenter createPresenter() {
        return new AddMricoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mrico_add;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        mrico_id = getIntent().getStringExtra("mricoId");

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        typeName = getIntent().getStringExtra("type");
        ArrayList<String> enclosure = getIntent().getStringArrayListExtra("enclosure");

        // Edit mode: shows the old values, asks for the types with show=false so typeName can be
        // mapped to its id, and loads the existing attachment names, passing each non-empty name
        // as both constructor arguments.
        if (!StringUtils.isEmpty(mrico_id))//修改
        {
            mricoName.setText(title);
            mricoContent.setText(content);
            mricoType.setText(typeName);

            mPresenter.getMricoType(token, false);
            if (enclosure.size() > 0)
            {
                for (int i = 0; i < enclosure.size(); i++) {
                    if (!StringUtils.isEmpty(enclosure.get(i)))
                        enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i), enclosure.get(i)));
                }
                initRecycler();
            }
        }

    }

    @Override
    public void getMricoType(List<TypeBean.DataBean> dataBeans, boolean show) {
        // show=true comes from tapping the type field: the popup list is rebuilt each time, and
        // choosing an item sets both the shown name and the type id.
        if (show)
        {
            popupList.clear();
            for (int i = 0; i < dataBeans.size(); i++) {
                PopupTypeBean typeBean = new PopupTypeBean();
                typeBean.setId(dataBeans.get(i).getId() + "");
                typeBean.setTitle(dataBeans.get(i).getTitle());
                popupList.add(typeBean);
            }
            PopupWindowUtil.openTypePopupWindow(this, this, mricoAdd, popupList,
                    new PopupWindowUtil.OnClickItemListener() {
                        @Override
                        public void onClickItem(String position, String id) {
                            mricoType.setText(position);
                            type = id;
                        }
                    });
        } else
        {
            // Edit-mode lookup: the first type whose title equals typeName sets type and stops; if
            // none matches, type keeps its earlier value.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getTitle().equals(typeName))
                {
                    type = dataBeans.get(i).getId() + "";
                    return;
                }
            }
        }
    }

    @Override
    public void addSuccess(String msg) {
        // The submit dialog is closed here before the screen finishes.
        dialog.dismiss();
        ToastUtil.show("添加成功");
        finish();
    }

    @OnClick({R.id.img_return, R.id.mrico_name, R.id.mrico_content,
            R.id.mrico_type, R.id.tv_enclosure, R.id.tv_submit_mrico})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.mrico_name:
                // Opens the editor with label and request code 1000; onActivityResult expects
                // result code 1000 as well. Content uses 1001 and the attachment picker 1003.
                ARouter.getInstance()
                        .build("/app/EditorTextActivity")
                        .withInt("label", 1000)
                        .withString("text", mricoName.getText().toString())
                        .navigation(this, 1000);
                break;
            case R.id.mrico_content:
                ARouter.getInstance()
                        .build("/app/EditorTextActivity")
                        .withInt("label", 1001)
                        .withString("text", mricoContent.getText().toString())
                        .navigation(this, 1001);

                break;
            case R.id.mrico_type:
                mPresenter.getMricoType(token, true);
                break;
            case R.id.tv_enclosure:
                ARouter.getInstance()
                        .build("/app/AddEnclosureActivity")
                        .navigation(this, 1003);
                break;
            case R.id.tv_submit_mrico:
                //提交服务
                if (StringUtils.isEmpty(title))
                {
                    ToastUtil.show("请输入案由");
                    return;
                }
                if (StringUtils.isEmpty(content))
                {
                    ToastUtil.show("请输入内容");
                    return;
                }
                if (StringUtils.isEmpty(type))
                {
                    ToastUtil.show("请选择类型");
                    return;
                }
                // Builds a comma-separated string with one entry per attachment: "proposal/", the
                // original name, "ΩΩ", then the file name. Two attachments a.pdf stored as x1 and
                // b.png stored as x2 give "proposal/a.pdfΩΩx1,proposal/b.pngΩΩx2"; no attachments
                // give an empty string.
                enclosureBuffer.setLength(0);
                if (enclosureList.size() > 0)
                {
                    for (int i = 0; i < enclosureList.size(); i++) {
                        if (i == enclosureList.size() - 1)
                        {
                            enclosureBuffer.append("proposal/" + enclosureList.get(i).getOriginal_name()
                                    + "ΩΩ" + enclosureList.get(i).getFile_name());
                        } else
                        {
                            enclosureBuffer.append("proposal/" + enclosureList.get(i).getOriginal_name()
                                    + "ΩΩ" + enclosureList.get(i).getFile_name() + ",");
                        }
                    }
                } else
                {
                    enclosureBuffer.append("");
                }
                // Shown before either request; addSuccess dismisses it.
                dialog.show();
                if (!StringUtils.isEmpty(mrico_id))
                {
                    //修改
                    mPresenter.editMrico(token, title, content, type, enclosureBuffer.toString(), mrico_id);
                } else
                {
                    mPresenter.addMrico(token, title, content, type, enclosureBuffer.toString());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must match, so a cancelled or unrelated result is
        // ignored. The returned text is set on the view and then copied back into title.
        if (requestCode == 1000 && resultCode == 1000)
        {
            String text = data.getStringExtra("text");
            mricoName.setText(text);
            title = mricoName.getText().toString();
        } else if (requestCode == 1001 && resultCode == 1001)
        {
            String text = data.getStringExtra("text");
            mricoContent.setText(text);
            content = mricoContent.getText().toString();
        } else if (requestCode == 1003 && resultCode == 1003)
        {
            // One upload is sent per file. The dialog closes and the list refreshes once every
            // upload has reported back, whether it succeeded or not.
            enclosureDialog.show();
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            // The counter is a one-element array so the anonymous callbacks can update it. With 3
            // files, the third callback to arrive brings it to 3, which equals the list size, so
            // the dialog closes and the list is redrawn.
            final int[] finished = {0};
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                OkhttpUtils.getInstener()
                        .uploadFild("/api/public/upload/accessory/mrico", token, file.getName(),
                                file,
                                new OnNetListener() {
                                    @Override
                                    public void OnSuccess(String result) {
                                        UploadFileBean uploadFileBean = new Gson()
                                                .fromJson(result, UploadFileBean.class);
                                        // A response without code 200 adds no attachment but still
                                        // counts toward finished below.
                                        if (uploadFileBean.getCode() == 200)
                                        {
                                            UploadFileBean.DataBean dataBean = uploadFileBean.getData();
                                            enclosureList.add(dataBean);
                                        }
                                        if (++finished[0] == fileList.size())
                                        {
                                            enclosureDialog.dismiss();
                                            initRecycler();
                                        }

                                    }

                                    @Override
                                    public void OnFailed(Exception e) {
                                        // The toast names the file whose upload failed.
                                        ToastUtil.show("上传失败：" + file.getName());
                                        if (++finished[0] == fileList.size())
                                        {
                                            enclosureDialog.dismiss();
                                            initRecycler();
                                        }
                                    }
                                });
            }
        }
    }

    /**
     * The first call builds the adapter over enclosureList; later calls only notify it. Each call
     * sets the layout manager, adapter and click listener again, and a click removes that position
     * from the shared list and redraws it.
     */
    private void initRecycler() {
        listEnclosure.setLayoutManager(new LinearLayoutManager(AddMricoActivity.this));
        if (enclosureAdapter == null)
        {
            enclosureAdapter = new EnclosureAdapter(enclosureList, AddMricoActivity.this, true);
        } else
        {
            enclosureAdapter.notifyDataSetChanged();
        }
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }
}
