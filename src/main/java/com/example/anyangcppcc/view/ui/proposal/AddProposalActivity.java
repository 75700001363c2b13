/*
 * Runs the proposal form screen, used both to create a proposal and, when started with an "id"
 * extra, to edit one. Taps on the bound views reach onClick, which opens editor screens, option
 * popups or presenter lookups; the form's values are held in the String fields. Results come back
 * through onActivityResult, keyed by request codes 1000 to 1003, and through the presenter's view
 * callbacks, which fill popupList and open a popup. Submitting checks title, content and type,
 * joins the attachment names and co-proposer ids into comma lists, and calls the presenter's
 * editProposal or addProposal. The three dialogs made in initView must exist before any click or
 * callback uses them.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.ProposalNoticeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.AddProposalContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddProposalPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.AddJointAdapter;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.ProposalNoticeAdapter;
import com.google.gson.Gson;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The ARouter path lets other screens open this one by route. As the MVP view it receives
 * presenter results through the AddProposalContract.View callbacks, and as the checked-change
 * listener it serves both radio groups.
 */
@Route(path = "/app/AddProposalActivity")
public class AddProposalActivity extends BaseMvpActivity<AddProposalPresenter>
        implements AddProposalContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.proposal_name)
    TextView proposalName;
    @BindView(R.id.proposal_content)
    TextView proposalContent;
    @BindView(R.id.proposal_type)
    TextView proposalType;
    @BindView(R.id.proposal_company)
    TextView proposalCompany;
    @BindView(R.id.proposal_number)
    TextView proposalNumber;
    @BindView(R.id.proposal_joint)
    LinearLayout proposalJoint;
    @BindView(R.id.list_joint)
    RecyclerView listJoint;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.rg_isPublic)
    RadioGroup rgIsPublic;
    @BindView(R.id.proposal_add)
    ConstraintLayout proposalAdd;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.proposal_self_evaluation)
    TextView proposalSelfEvaluation;
    @BindView(R.id.proposal_keyword)
    XEditText proposalKeyword;
    @BindView(R.id.proposal_notice)
    RecyclerView proposalNotice;
    /**
     * Attachments shown in listEnclosure and sent on submit. It is seeded from the "annex" extra
     * in edit mode and grows with each successful upload.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * A single popup option list shared by every popup; each opener clears it before filling it,
     * so only one popup's options are held at a time.
     */
    private List<PopupTypeBean> popupList;
    /**
     * Both buffers are reused and reset to zero length on every submit, so a repeated submit does
     * not pile up old values.
     */
    private StringBuffer enclosureBuffer = new StringBuffer();
    private StringBuffer jointBuffer = new StringBuffer();
    /**
     * "tokenType token" joined with one space, built in initDate and passed to every presenter
     * call and upload.
     */
    private String token;

    private String title;
    private String content;
    private String type;
    /**
     * Sent as "0" unless a company is picked in the getSupervise popup, which stores that option's
     * id here.
     */
    private String supervise = "0";
    private String is_public = "0";     //是否公开
    /**
     * Set by rgType through onCheckedChanged, where "2" goes with rb_open and "1" with rb_down.
     */
    private String category = "2";
    private String num = "1";           //第几次提案
    private String is_join = "0";       //共同提案,
    private String selfEvaluation;

    private AddJointAdapter addJointAdapter;

    /**
     * Co-proposers picked in AddJointPeopleActivity. The ids of these entries are the ones joined
     * into jointBuffer, so removing one from the grid also drops it from the submission.
     */
    private List<UserListBean.DataBean> selectList = new ArrayList<>();
    /**
     * The "id" extra. When it is non-empty the screen is in edit mode, and submit calls
     * editProposal instead of addProposal.
     */
    private String id;
    /**
     * dialog covers submission and closes in addSuccess, dialogLoading covers the type and company
     * lookups, and enclosureDialog covers uploads.
     */
    private Dialog dialog;
    private Dialog dialogLoading;
    private Dialog enclosureDialog;

    /**
     * Receives every click that the view binding attaches, so each id listed here needs a case in
     * the switch.
     */
    @OnClick({R.id.tv_enclosure, R.id.proposal_number, R.id.proposal_self_evaluation,
            R.id.img_return, R.id.proposal_name, R.id.proposal_content,
            R.id.proposal_type, R.id.proposal_company,
            R.id.proposal_joint, R.id.tv_submit_proposal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.proposal_name:
                // Opens the text editor with the current title. The label and request code 1000
                // pair with the 1000 branch of onActivityResult, which stores the returned text.
                ARouter.getInstance()
                        .build("/app/EditorTextActivity")
                        .withInt("label", 1000)
                        .withString("text", proposalName.getText().toString())
                        .navigation(this, 1000);
                break;
            case R.id.proposal_content:
                ARouter.getInstance()
                        .build("/app/EditorTextActivity")
                        .withInt("label", 1001)
                        .withString("text", proposalContent.getText().toString())
                        .navigation(this, 1001);
                break;
            case R.id.proposal_type:
                // The loading dialog stays up until the presenter answers in getProposalType,
                // which dismisses it and opens the popup.
                dialogLoading.show();
                mPresenter.getProposalType(token);
                break;
            case R.id.proposal_company:
                dialogLoading.show();
                mPresenter.getSupervise(token);
                break;
            case R.id.proposal_number: //提案次数
                // The three options are fixed here, and the popup callback stores the picked id in
                // num, which is "1" until something is picked.
                popupList.clear();
                popupList.add(new PopupTypeBean("1", "首次"));
                popupList.add(new PopupTypeBean("2", "两次"));
                popupList.add(new PopupTypeBean("3", "三次及以上"));
                PopupWindowUtil.openTypePopupWindow(this, this, proposalAdd, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String title, String id) {
                        proposalNumber.setText(title);
                        num = id;
                    }
                });
                break;
            case R.id.proposal_self_evaluation:
                // The picked id goes into selfEvaluation, but submit sends the visible label text
                // of proposalSelfEvaluation instead.
                popupList.clear();
                popupList.add(new PopupTypeBean("1", "优秀"));
                popupList.add(new PopupTypeBean("2", "一般"));
                PopupWindowUtil.openTypePopupWindow(this, this, proposalAdd, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String title, String id) {
                        proposalSelfEvaluation.setText(title);
                        selfEvaluation = id;
                    }
                });
                break;
            case R.id.proposal_joint: //共同提案
                ARouter.getInstance()
                        .build("/app/AddJointPeopleActivity")
                        .navigation(this, 1002);
                break;
            case R.id.tv_enclosure: //提案附件
                // Asks the picker for local file paths. They come back as "fileList" under request
                // code 1003 and are uploaded there.
                ARouter.getInstance()
                        .build("/app/AddEnclosureActivity")
                        .withInt("maxNum", 1)
                        .withBoolean("isSelect", false)
                        .navigation(this, 1003);
                break;

            case R.id.tv_submit_proposal:   //提交
                // Only title, content and type are required, and they are checked in that order;
                // the first empty one shows a toast and stops the submit before any dialog
                // appears.
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.show("标题未填写，请完善后再次提交");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("内容未填写，请完善后再次提交");
                    return;
                }
                if (StringUtils.isEmpty(type)) {
                    ToastUtil.show("类别未填写，请完善后再次提交");
                    return;
                }

                // The comma goes after every name except the last, so no trailing separator is
                // sent. An empty list leaves the buffer empty.
                enclosureBuffer.setLength(0);
                jointBuffer.setLength(0);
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

                // Example: picked users with ids 3 and 7 give "3,7", and a single pick gives just
                // its id.
                for (int i = 0; i < selectList.size(); i++) {
                    if (i == selectList.size() - 1) {
                        jointBuffer.append(selectList.get(i).getId());
                    } else {
                        jointBuffer.append(selectList.get(i).getId() + ",");
                    }
                }

                // is_join is derived from the joined ids, not kept as user input: "1" when any
                // co-proposer is left in selectList, otherwise "0".
                if (StringUtils.isEmpty(jointBuffer.toString())) {
                    jointBuffer.append("");
                    is_join = "0";
                } else {
                    is_join = "1";
                }
                dialog.show();
                String keyword = proposalKeyword.getTextEx();
                String selfEvaluation_ToString = "";
                // If the label still reads the literal compared here, the self-evaluation is sent
                // empty.
                if (proposalSelfEvaluation.getText().toString().equals("请选择")) {
                    selfEvaluation_ToString = "";
                } else {
                    selfEvaluation_ToString = proposalSelfEvaluation.getText().toString();
                }

                // Both calls carry the same fields in the same order; the edit call also carries
                // id, placed between category and keyword.
                if (!StringUtils.isEmpty(id)) {
                    mPresenter.editProposal(
                            token,                          //token
                            title,                          //标题
                            content,                        //内容
                            type,                           //类别
                            supervise,
                            is_public,                      //公开状态
                            num,                            //第几次提案
                            jointBuffer.toString(),         //共同提案id,
                            is_join,                        //共同提案状态
                            enclosureBuffer.toString(),     //file
                            category,
                            id + "",                     //编辑id
                            keyword,                         //关键词
                            selfEvaluation_ToString);        //自评
                } else {

                    mPresenter.addProposal(
                            token,                          //token
                            title,                          //标题
                            content,                        //内容
                            type,                           //类别
                            supervise,
                            is_public,                      //公开状态
                            num,                            //第几次提案
                            jointBuffer.toString(),         //共同提案id,
                            is_join,                        //共同提案状态
                            enclosureBuffer.toString(),     //file
                            category,
                            keyword,                         //关键词
                            selfEvaluation_ToString);        //自评
                }


                break;

        }
    }

    @Override
    protected AddProposalPresenter createPresenter() {
        return new AddProposalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_add;
    }

    @Override
    protected void initView() {
        // One listener serves both groups, which works because the four radio ids are distinct and
        // one switch in onCheckedChanged tells them apart.
        rgIsPublic.setOnCheckedChangeListener(this);
        rgType.setOnCheckedChangeListener(this);
        dialog = DialogUtils.openLoadingDialog(this, "提交中。。。");
        dialogLoading = DialogUtils.openLoadingDialog(this, "加载中。。。");
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @Override
    protected void initDate() {
        // The token is read from SharedPreferences as two parts and joined with a space, for
        // example "Bearer abc".
        String mTokenType = SPUtils.getParam("tokenType", "").toString();
        String mToken = SPUtils.getParam("token", "").toString();
        token = mTokenType + " " + mToken;
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();
        // In edit mode the title and content extras fill the form fields, so submitting unchanged
        // resends them.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        List<String> annex = getIntent().getStringArrayListExtra("annex");
        if (!StringUtils.isEmpty(id)) {
            //编辑状态
            proposalName.setText(title);
            // The view shows the HTML rendered, while the content field keeps the raw extra until
            // the editor returns new text.
            proposalContent.setText(Html.fromHtml(content));
            if (annex.size() > 0) {
                // Empty annex entries are skipped. Each kept entry becomes a DataBean made from
                // the same string passed twice, so the existing attachments are resent by that
                // value on submit.
                for (int i = 0; i < annex.size(); i++) {
                    if (!StringUtils.isEmpty(annex.get(i))) {
                        enclosureList.add(new UploadFileBean.DataBean(annex.get(i), annex.get(i)));
                    }
                }
                initRecycler();
            }
        }
        // The notice list is requested in both add and edit mode.
        mPresenter.getProposalNotice(token);
    }

    @Override
    public void getProposalType(List<TypeBean.DataBean> list) {
        dialogLoading.dismiss();
        popupList.clear();
        // Each option's numeric id is turned into a String for the popup, and the chosen id
        // becomes type, which is one of the three required fields on submit.
        for (int i = 0; i < list.size(); i++) {
            PopupTypeBean popupTypeBean = new PopupTypeBean();
            popupTypeBean.setId(list.get(i).getId() + "");
            popupTypeBean.setTitle(list.get(i).getTitle());
            popupList.add(popupTypeBean);
        }
        PopupWindowUtil.openTypePopupWindow(this, this, proposalAdd, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                proposalType.setText(title);
                type = id;
            }
        });

    }

    @Override
    public void getSupervise(List<TypeBean.DataBean> list) {
        dialogLoading.dismiss();
        popupList.clear();
        // Same conversion as the type lookup, but the chosen id goes into supervise and the label
        // into proposalCompany.
        for (int i = 0; i < list.size(); i++) {
            PopupTypeBean popupTypeBean = new PopupTypeBean();
            popupTypeBean.setId(list.get(i).getId() + "");
            popupTypeBean.setTitle(list.get(i).getTitle());
            popupList.add(popupTypeBean);
        }
        PopupWindowUtil.openTypePopupWindow(this, this, proposalAdd, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                proposalCompany.setText(title);
                supervise = id;
            }
        });
    }

    @Override
    public void addSuccess(String code) {
        dialog.dismiss();
        ToastUtil.show("提交成功");
        finish();
    }

    @Override
    public void getProposalNotice(List<ProposalNoticeBean.ListBean> listBean) {
        // The layout manager is set in every case, but an adapter is attached only when notices
        // exist, so an empty result leaves the list blank.
        proposalNotice.setLayoutManager(new LinearLayoutManager(this));
        if (listBean.size() > 0) {
            ProposalNoticeAdapter adapter = new ProposalNoticeAdapter(this, listBean);
            proposalNotice.setAdapter(adapter);
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Tapping a notice opens a dialog built from that notice's own bean.
                    DialogUtils.openProposalNotice(AddProposalActivity.this,
                            listBean.get(position)).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires the result code to equal its request code, so the called screens
        // must return the same number.
        if (requestCode == 1000 && resultCode == 1000) {
            String text = data.getStringExtra("text");
            proposalName.setText(text);
            // title is read back from the TextView, so it holds exactly what the view shows.
            title = proposalName.getText().toString();
        } else if (requestCode == 1001 && resultCode == 1001) {
            String text = data.getStringExtra("text");
            proposalContent.setText(text);
            content = proposalContent.getText().toString();
        } else if (requestCode == 1002 && resultCode == 1002) {
            // Picks are appended to those already chosen, and the list is not deduplicated here.
            // The extra is cast unchecked to a list of DataBean.
            selectList.addAll((List<UserListBean.DataBean>) data.getSerializableExtra("jointUser"));
            initJoint();
        } else if (requestCode == 1003 && resultCode == 1003) {
            enclosureDialog.show();
            ArrayList<String> fileList = data.getStringArrayListExtra("fileList");
            // max captures the count, so the callbacks can tell when every file has answered.
            final int max = fileList.size();
            // A one-element array lets the anonymous callbacks change the count, because captured
            // locals must be effectively final. For example, with three files where two succeed
            // and one fails, the count reaches 3 on the last reply in whatever order the replies
            // arrive, and the list shows two new entries.
            final int[] finished = {0};
            for (int i = 0; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                // Each file is uploaded separately under its own file name with the same token,
                // and the replies may arrive in any order.
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/proposal", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String result) {
                        // The reply is parsed with Gson, and only code 200 adds its data to
                        // enclosureList. Any other code is counted as answered but adds nothing.
                        UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);
                        if (uploadFileBean.getCode() == 200){
                            UploadFileBean.DataBean data = uploadFileBean.getData();
                            enclosureList.add(data);
                        } else {
                            ToastUtil.show("上传失败");
                        }
                        // The loading dialog closes and the list redraws once every upload has
                        // answered.
                        if (++finished[0] == max){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }

                    // A failed upload adds nothing and shows a message.
                    @Override
                    public void OnFailed(Exception e) {
                        ToastUtil.show("上传失败");
                        if (++finished[0] == max){
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }

    private void initJoint() {
        // A fresh two-column grid manager and click listener are set on every call. The adapter is
        // made once over selectList, and later calls only tell it that the data changed.
        listJoint.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        if (addJointAdapter == null) {
            addJointAdapter = new AddJointAdapter(selectList, this, true);
        } else {
            addJointAdapter.notifyDataSetChanged();
        }
        listJoint.setAdapter(addJointAdapter);
        addJointAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Removing by adapter position edits selectList itself, which the next submit
                // reads.
                selectList.remove(position);
                addJointAdapter.notifyDataSetChanged();
            }
        });
    }

    //附件展示
    private void initRecycler() {
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over the same enclosureList is made on every call, so a redraw shows
        // additions from uploads as well as removals.
        final EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each group only sets its own field: rb_open and rb_down set category, rb_public and
        // rb_noPublic set is_public, and any other id leaves both as they are.
        switch (checkedId) {
            case R.id.rb_open:
                category = "2";
                break;
            case R.id.rb_down:
                category = "1";
                break;
            case R.id.rb_public:
                is_public = "1";
                break;
            case R.id.rb_noPublic:
                is_public = "0";
                break;
        }
    }
}
