/*
 * Collects a new meeting's subject, organizer, details, type, start and end hour, place,
 * co-signing members and attachments, then hands them to AddMeetingPresenter to submit. The text
 * fields come from the bound views. The type comes from a popup and the times from a time picker.
 * The subject, members and attachments come from sub-screens whose results return through
 * onActivityResult by request code. Chosen members and uploaded attachments live in selectList and
 * enclosureList, which feed the RecyclerView adapters and are flattened into comma-separated
 * strings on submit. The presenter answers through getMeetingType, which caches the type list and
 * opens the popup, and getAddMeeting, which closes the screen.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.AddMeetingContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.AddMeetingPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.AddJointAdapter;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.google.gson.Gson;
import com.xw.repo.XEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Callers reach this screen through the router path shown, not the class name. Sub-screens opened
 * from here must return a result code equal to the request code, or onActivityResult ignores their
 * result.
 */
@Route(path = "/app/AddMeetingActivity")
public class AddMeetingGLActivity extends BaseMvpActivity<AddMeetingPresenter> implements AddMeetingContract.View {

    /**
     * These fields are filled in by AddMeetingGLActivity_ViewBinding, which looks up each view by
     * id and casts it to the declared type.
     */
    @BindView(R.id.proposal_name)
    TextView proposalName;
    @BindView(R.id.xed_organizers)
    XEditText xedOrganizers;
    @BindView(R.id.xet_details)
    XEditText xetDetails;
    @BindView(R.id.tv_meeting_type)
    TextView tvMeetingType;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.xet_address)
    XEditText xetAddress;
    @BindView(R.id.list_enclosure)
    RecyclerView listEnclosure;
    @BindView(R.id.list_joint)
    RecyclerView listJoint;
    @BindView(R.id.proposal_add)
    LinearLayout proposalAdd;

    private String token; // token
    private List<PopupTypeBean> popupList; // 会议类型
    private AddJointAdapter addJointAdapter; // 联名人适配器
    private List<UserListBean.DataBean> selectList = new ArrayList<>(); // 选择的用户
    private List<UploadFileBean.DataBean> enclosureList; // 附件list
    /**
     * Holds the type code passed back by the popup, while tvMeetingType shows its display text;
     * the empty string means nothing has been chosen and blocks submission.
     */
    private String strMeetingType = ""; // 会议类型
    /**
     * Both time strings use the year-month-day-hour pattern from getTime and stay empty until the
     * picker returns a value.
     */
    private String strStartTime = "";   // 开始时间
    private String strEndTime = "";       // 结束时间
    private StringBuffer sbJoint = new StringBuffer(); // 联名委员
    private StringBuffer enclosureBuffer = new StringBuffer(); // 附件转化
    private Dialog enclosureDialog;   // 上传附件dialog

    @Override
    protected AddMeetingPresenter createPresenter() {
        return new AddMeetingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_meeting;
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initView() {
        // The auth value is the stored token type and the token, joined by one space, and is sent
        // with every presenter call and upload.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        popupList = new ArrayList<>();
        enclosureList = new ArrayList<>();

        // Built once and reused: it is shown when attachment uploads start and dismissed after the
        // last response.
        enclosureDialog = DialogUtils.openLoadingDialog(this, "上传中。。。");
    }

    @OnClick({R.id.img_return, R.id.tv_meeting_type, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_enclosure,
            R.id.proposal_name, R.id.proposal_joint, R.id.tv_add_meeting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_meeting_type:
                // The type list is fetched only on the first tap. The presenter's reply goes to
                // getMeetingType, which opens the popup, and later taps reuse the cached list.
                if (popupList.size() == 0) {
                    mPresenter.getMeetingType(token);
                } else {
                    getTypeDialog();
                }
                break;
            case R.id.tv_start_time:
                getSETime("start");
                break;
            case R.id.tv_end_time:
                getSETime("end");
                break;
            case R.id.tv_enclosure:
                // Request code 1003 here and the upload branch in onActivityResult depend on each
                // other; maxNum and isSelect are extras read by the picker screen.
                ARouter.getInstance().build("/app/AddEnclosureActivity")
                        .withInt("maxNum", 1)
                        .withBoolean("isSelect", false)
                        .navigation(this, 1003);
                break;
            case R.id.proposal_name:
                // Label 1000 and the current subject are passed so the editor can prefill; the
                // edited text comes back under code 1000.
                ARouter.getInstance().build("/app/EditorTextActivity")
                        .withInt("label", 1000)
                        .withString("text", proposalName.getText().toString())
                        .navigation(this, 1000);
                break;
            case R.id.proposal_joint:
                ARouter.getInstance().build("/app/AddJointPeopleActivity")
                        .navigation(this, 1002);
                break;
            case R.id.tv_add_meeting:
                // Checks run in form order and stop at the first missing value with a toast. The
                // request is sent only when every text field, the type, both times, the place and
                // at least one member are set; attachments stay optional.
                if (StringUtils.isEmpty(proposalName.getText().toString())) {
                    ToastUtil.show("请输入会议主题");
                    return;
                }
                if (StringUtils.isEmpty(xedOrganizers.getTextEx())) {
                    ToastUtil.show("请输入举办方");
                    return;
                }
                if (StringUtils.isEmpty(xetDetails.getTextEx())) {
                    ToastUtil.show("请输入通知详情");
                    return;
                }
                if (StringUtils.isEmpty(strMeetingType)) {
                    ToastUtil.show("请选择会议类型");
                    return;
                }
                if (StringUtils.isEmpty(strStartTime)) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (StringUtils.isEmpty(strEndTime)) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                if (StringUtils.isEmpty(xetAddress.getTextEx())) {
                    ToastUtil.show("请输入会议地点");
                    return;
                }
                if (selectList.size() == 0) {
                    ToastUtil.show("请输选择联名委员");
                    return;
                }
                // The buffer is a field reused across taps, so it is cleared first. Member ids are
                // joined with commas and no trailing comma, e.g. ids 5, 9 and 12 give "5,9,12".
                sbJoint.setLength(0);
                for (int i = 0; i < selectList.size(); i++) {
                    if (i == selectList.size() - 1) {
                        sbJoint.append("" + selectList.get(i).getId());
                    } else {
                        sbJoint.append(selectList.get(i).getId() + ",");
                    }
                }

                // Each attachment becomes "proposal/" + original name + "ΩΩ" + stored name, joined
                // by commas. For example, a.pdf stored as x1 and b.doc stored as x2 give
                // "proposal/a.pdfΩΩx1,proposal/b.docΩΩx2", and no attachments give an empty
                // string.
                enclosureBuffer.setLength(0);
                if (enclosureList.size() > 0) {
                    for (int j = 0; j < enclosureList.size(); j++) {
                        if (j == enclosureList.size() - 1) {
                            enclosureBuffer.append("proposal/" + enclosureList.get(j).getOriginal_name() + "ΩΩ" + enclosureList.get(j).getFile_name());
                        } else {
                            enclosureBuffer.append("proposal/" + enclosureList.get(j).getOriginal_name() + "ΩΩ" + enclosureList.get(j).getFile_name() + ",");
                        }
                    }
                } else {
                    enclosureBuffer.append("");
                }
                mPresenter.getAddMeeting(token, proposalName.getText().toString(), xedOrganizers.getTextEx(), xetDetails.getTextEx(),
                        strMeetingType, strStartTime, strEndTime, xetAddress.getTextEx(), sbJoint.toString(), enclosureBuffer.toString());
                break;
            default:
                break;
        }
    }

    /**
     * @describe 获取会议时间
     */
    private void getSETime(final String type) {
        // The callback fills both the visible label and the string sent on submit, choosing start
        // or end by the type argument.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type.equals("start")) {
                    tvStartTime.setText(getTime(date));
                    strStartTime = getTime(date);
                } else {
                    tvEndTime.setText(getTime(date));
                    strEndTime = getTime(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call, and the pattern drops minutes: a moment picked at
        // 14:30 renders with hour 14 only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires resultCode to equal requestCode. Code 1000 returns the edited
        // subject, 1002 returns the chosen members and 1003 returns local file paths to upload.
        if (requestCode == 1000 && resultCode == 1000) {
            String text = data.getStringExtra("text");
            proposalName.setText(text);
        } else if (requestCode == 1002 && resultCode == 1002) {
            // The returned members are appended to those already chosen rather than replacing
            // them, then the grid is refreshed.
            selectList.addAll((List<UserListBean.DataBean>) data.getSerializableExtra("jointUser"));
            initJoint();
        } else if (requestCode == 1003 && resultCode == 1003) {
            enclosureDialog.show();
            ArrayList<String> list = data.getStringArrayListExtra("fileList");
            // A one-element array lets the anonymous callbacks share and increment a counter,
            // which a plain local variable captured by them could not be.
            final int[] doneCount = {0};
            for (int i = 0; i < list.size(); i++) {
                String filePath = list.get(i);
                File file=new File(filePath);
                // Each file is uploaded in its own request with the auth value. A response with
                // code 200 adds its data to enclosureList; any other code shows a toast.
                OkhttpUtils.getInstener().uploadFild("/api/public/upload/accessory/meetting", token, file.getName(), file, new OnNetListener() {
                    @Override
                    public void OnSuccess(String s) {
                        UploadFileBean uploadFileBean = new Gson().fromJson(s,UploadFileBean.class);
                        if(uploadFileBean.getCode()==200){
                            UploadFileBean.DataBean dataBeans = uploadFileBean.getData();
                            enclosureList.add(dataBeans);
                        } else {
                            ToastUtil.show("上传失败");
                        }
                        // The dialog closes and the list redraws only once every picked file
                        // has had its response, in whatever order they arrive.
                        if (++doneCount[0] == list.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }

                    @Override
                    public void OnFailed(Exception exception) {
                        ToastUtil.show("上传失败");
                        // Failures count toward the total as well, so the dialog still closes when
                        // some uploads fail.
                        if (++doneCount[0] == list.size()) {
                            enclosureDialog.dismiss();
                            initRecycler();
                        }
                    }
                });
            }
        }
    }

    /**
     * @describe 初始化用户适配器
     */
    private void initJoint() {
        // Lays the members out in a two-column vertical grid. The adapter is built once over
        // selectList itself, so later calls only notify it of changes.
        listJoint.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        if (addJointAdapter == null) {
            addJointAdapter = new AddJointAdapter(selectList, this, true);
        } else {
            addJointAdapter.notifyDataSetChanged();
        }
        listJoint.setAdapter(addJointAdapter);
        // A tap on an item removes that member from selectList, which also drops its id from the
        // joined string on the next submit.
        addJointAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                selectList.remove(position);
                addJointAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @describe 初始化附件列表
     */
    private void initRecycler() {
        // A new adapter is built on every call over the shared enclosureList and replaces the
        // previous one.
        listEnclosure.setLayoutManager(new LinearLayoutManager(this));
        EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this, true);
        listEnclosure.setAdapter(enclosureAdapter);
        enclosureAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Removing the item here also removes the attachment from the string built on
                // submit.
                enclosureList.remove(position);
                enclosureAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @describe 获取类型弹窗
     */
    private void getTypeDialog() {
        // The popup is anchored to proposalAdd, and the chosen item's type code and display text
        // are stored separately.
        PopupWindowUtil.openTypePopupWindow(this, this, proposalAdd, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String text, String type) {
                strMeetingType = type;
                tvMeetingType.setText(text);
            }
        });
    }

    @Override
    public void getMeetingType(List<PopupTypeBean> list) {
        // The presenter's list replaces the cached one, and the popup opens at once to complete
        // the tap that triggered the fetch.
        popupList.clear();
        popupList = list;
        getTypeDialog();
    }

    @Override
    public void getAddMeeting() {
        // The presenter calls this after the meeting is added, and the screen closes without
        // setting a result.
        finish();
    }
}
