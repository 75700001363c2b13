/*
 * Shows one meeting's details and the current user's part in it, and offers enroll, check-in,
 * leave and speech actions that depend on that part. A pull-to-refresh, started automatically once
 * the views are set up, asks the presenter for the details. The presenter answers through
 * getMeetingDetails, which stores the two info beans, picks the visible buttons via
 * initVisibility, fills the text views and builds attachment lists whose items download and open a
 * file. Enrolling refetches directly in setEnroll, while the leave and scanner screens are started
 * for request 1004 and a matching result refetches in onActivityResult. The bs extra decides
 * whether leaving first opens the meeting list.
 */
package com.example.anyangcppcc.view.ui.meeting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.MeetingDetailBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.MeetingDetailContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.MeetingDetailPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.GDLocationUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/app/MeetingDetailsSignActivity")
public class MeetingDetailsSignActivity extends BaseMvpActivity<MeetingDetailPresenter> implements MeetingDetailContract.View, OnRefreshListener {

    @BindView(R.id.meeting_name)
    TextView meetingName;
    @BindView(R.id.meeting_type)
    TextView meetingType;
    @BindView(R.id.meeting_start)
    TextView meetingStart;
    @BindView(R.id.meeting_attendance)
    TextView meetingAttendance;
    @BindView(R.id.meeting_sponsor)
    TextView meetingSponsor;
    @BindView(R.id.meeting_time)
    TextView meetingTime;
    @BindView(R.id.meeting_place)
    TextView meetingPlace;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.meeting_examination)
    RecyclerView meetingExamination;
    @BindView(R.id.leave_result)
    TextView leaveResult;
    @BindView(R.id.lin_leave_result)
    LinearLayout linLeaveResult;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.meeting_smart)
    SmartRefreshLayout meetingSmart;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.submission_speak)
    TextView submissionSpeak;
    @BindView(R.id.rostrum_content)
    TextView rostrumContent;
    @BindView(R.id.rostrum_examination)
    RecyclerView rostrumExamination;
    @BindView(R.id.lin_rostrum)
    LinearLayout linRostrum;

    /**
     * Meeting id from the intent, sent as a string with every details and enroll request.
     */
    private String id;
    /**
     * Participation part of the latest details response; null until the first response arrives,
     * then read by initVisibility and the speech section.
     */
    private MeetingDetailBean.MeetingParticipationInfoBean meeting_participation_info;
    /**
     * Meeting part of the latest response; its id, coordinates and times are read by the click
     * handlers and initVisibility.
     */
    private MeetingDetailBean.MeetingInfoBean meeting_info;
    /**
     * Items for the meeting attachment list, rebuilt from each response and read by position when
     * an item is clicked.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * Authorization value: token type, a space, then token, e.g. type "Bearer" and token "abc"
     * give "Bearer abc"; sent with every request and download.
     */
    private String token;
    /**
     * Loading dialog shown while a file downloads.
     */
    private Dialog dialog;
    /**
     * Caller's flag; "1" makes leaving open the meeting list first. It defaults to empty so the
     * equals calls on it never meet null.
     */
    private String bs = "";
    /**
     * Items for the speech attachment list, filled the same way as enclosureList.
     */
    private List<UploadFileBean.DataBean> rostrumEnclosureList;
    /**
     * Loading dialog shown from an enroll tap until setEnroll dismisses it.
     */
    private Dialog dialogEnroll;

    @Override
    protected void initView() {
        // Both dialogs are created once here and are only shown or dismissed later.
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        dialogEnroll = DialogUtils.openLoadingDialog(this, "报名中。。。");
        scrollContent.setVisibility(View.GONE);
        // Blocks touches on the content while a refresh is running.
        meetingSmart.setDisableContentWhenRefresh(true);
        meetingSmart.setOnRefreshListener(this);
        // Starts the first load: the refresh calls onRefresh, which requests details, and the
        // content stays hidden until getMeetingDetails shows it.
        meetingSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        rostrumEnclosureList = new ArrayList<>();
        // Missing preferences read as "", so the result is never null; at worst it is a single
        // space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");
        // A missing extra becomes "" rather than null.
        bs = getIntent().getStringExtra("bs")!=null?getIntent().getStringExtra("bs"):"";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_details;
    }


    @OnClick({R.id.img_return, R.id.tv_enroll, R.id.tv_leave,R.id.submission_speak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                // Only with bs "1" is the list screen opened with label 0 before this one
                // finishes; onBackPressed does the same.
                if (bs.equals("1")){
                    ARouter.getInstance()
                            .build("/app/MeetingListActivity")
                            .withInt("label", 0)
                            .navigation();
                }
                finish();
                break;
            case R.id.tv_enroll:
                // The action depends on the button's current text: the enroll text from the layout
                // starts enrolment, while the check-in text set for status 1 in initVisibility
                // starts the location check.
                if (tvEnroll.getText().equals("报名")){
                    dialogEnroll.show();
                    mPresenter.setEnroll(token,""+id);
                }else if (tvEnroll.getText().equals("扫码签到")){
                    // Check-in asks for both fine and coarse location; a denial only shows a
                    // toast.
                    requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new BaseActivity.RequestPermissionCallBack() {
                        @Override
                        public void granted() {
                            GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                                @Override
                                public void result(AMapLocation location) {
                                    double latitude = location.getLatitude();//获取纬度
                                    double longitude = location.getLongitude();//获取经度
                                    // If the meeting has both coordinates the user must be within
                                    // range; if either is empty the scanner opens without a
                                    // distance check.
                                    if (!StringUtils.isEmpty(meeting_info.getLongitude())&& !StringUtils.isEmpty(meeting_info.getLatitude())){
                                        Double aDouble = Double.valueOf(meeting_info.getLongitude());
                                        Double aDouble1 = Double.valueOf(meeting_info.getLatitude());
                                        // getDistance takes the user's longitude and latitude,
                                        // then the meeting's, in that order.
                                        double distance = GDLocationUtil.getDistance(longitude, latitude, aDouble, aDouble1);
                                        // Example: a result of 800 opens the scanner, while 1200
                                        // shows the out-of-range toast.
                                        if (distance<1000){
                                            // The scanner opens with type 1 for request 1004, so a
                                            // 1004 result refetches the details.
                                            ARouter.getInstance()
                                                    .build("/app/ScanningActivity")
                                                    .withInt("type",1)
                                                    .navigation(MeetingDetailsSignActivity.this, 1004);
                                        }else {
                                            ToastUtil.show("不在签到范围，无法签到");
                                        }
                                    }else {
                                        ARouter.getInstance()
                                                .build("/app/ScanningActivity")
                                                .withInt("type",1)
                                                .navigation(MeetingDetailsSignActivity.this, 1004);
                                    }

                                }
                            });
                        }
                        @Override
                        public void denied() {
                            ToastUtil.show("获取定位权限失败");
                        }
                    });

                }

                break;
            case R.id.tv_leave:
                // The leave form gets the meeting id from meeting_info rather than the intent id,
                // and is started for result 1004.
                ARouter.getInstance()
                        .build("/app/LeaveActivity")
                        .withString("id", "" + meeting_info.getMeeting_id())
                        .withInt("label", 0)
                        .navigation(this, 1004);
                break;
            case R.id.submission_speak:
                // The speech form is not started for a result, so returning from it does not
                // refetch; only a pull refresh shows the new speech.
                ARouter.getInstance()
                        .build("/app/AddRostrumActivity")
                        .withString("id",""+meeting_info.getMeeting_id())
                        .navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 1004; any other result leaves the page as it was.
        if (requestCode == 1004 && resultCode == 1004) {
            mPresenter.getMeetingDetails(token, "" + id);
        }
    }

    @Override
    protected MeetingDetailPresenter createPresenter() {
        return new MeetingDetailPresenter();
    }

    @Override
    public void getMeetingDetails(MeetingDetailBean.DataBean data) {
        // Ends the refresh spinner and reveals the content hidden in initView.
        meetingSmart.finishRefresh();
        scrollContent.setVisibility(View.VISIBLE);
        // Both beans are stored before initVisibility, since it reads them.
        meeting_participation_info = data.getMeeting_participation_info();
        meeting_info = data.getMeeting_info();
        //初始化显示隐藏
        initVisibility();
        meetingName.setText(meeting_info.getMeeting_topic());
        meetingType.setText(meeting_info.getType_name());
        meetingStart.setText(meeting_info.getMeeting_status_cn());
        meetingSponsor.setText(meeting_info.getOrganizer());
        meetingTime.setText("开始：" + meeting_info.getMeeting_start_time() + "\n结束：" + meeting_info.getMeeting_end_time());
        meetingPlace.setText(meeting_info.getMeeting_place());
        meetingContent.setText(meeting_info.getContent());
        meetingAttendance.setText(meeting_participation_info.getAttendance_status_cn());
        // With an empty list nothing here runs, so the previous items and adapter stay in place.
        List<String> accessory = meeting_info.getAccessory();
        if (accessory.size() > 0) {
            enclosureList.clear();
            for (int i = 0; i < accessory.size(); i++) {
                // An entry holding the ΩΩ separator is split, and its two parts go to the bean in
                // reverse order; an entry without it uses the whole string for both.
                String[] split = accessory.get(i).split("ΩΩ");
                if (split.length > 1) {
                    enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                } else {
                    enclosureList.add(new UploadFileBean.DataBean(accessory.get(i), accessory.get(i)));
                }
            }
            // A new layout manager and adapter are set on every response that has attachments.
            meetingExamination.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this,false);
            meetingExamination.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    //下载文件
                    String[] split = enclosureList.get(i).getOriginal_name().split("/");
                    // The URL is a fixed prefix plus the bean's file name; the saved name is the
                    // last slash-separated part of its original name, e.g. "docs/plan.pdf" gives
                    // "plan.pdf".
                    String url = "https://files.example//statics/" + enclosureList.get(i).getFile_name();
                    download(url, split[split.length - 1]);
                }
            });
        }
        //发言内容
        rostrumContent.setText(meeting_participation_info.getRostrum());
        // Speech attachments follow the same parsing and download rules as the meeting attachments
        // above.
        List<String> rostrum_accessory = meeting_participation_info.getRostrum_accessory();
        if (rostrum_accessory.size() > 0) {
            rostrumEnclosureList.clear();
            for (int i = 0; i < rostrum_accessory.size(); i++) {
                String[] split = rostrum_accessory.get(i).split("ΩΩ");
                if (split.length > 1) {
                    rostrumEnclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                } else {
                    rostrumEnclosureList.add(new UploadFileBean.DataBean(rostrum_accessory.get(i), rostrum_accessory.get(i)));
                }
            }
            rostrumExamination.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(rostrumEnclosureList, this,false);
            rostrumExamination.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    //下载文件
                    String[] split = rostrumEnclosureList.get(i).getOriginal_name().split("/");
                    String url = "https://files.example//statics/" + rostrumEnclosureList.get(i).getFile_name();
                    download(url, split[split.length - 1]);
                }
            });
        }

    }

    @Override
    public void setEnroll(String data) {
        // Dismisses the dialog shown by the enroll tap, then refetches so the buttons reflect the
        // new status.
        dialogEnroll.dismiss();
        ToastUtil.show("报名成功");
        mPresenter.getMeetingDetails(token, "" + id);

    }

    private void download(String url, String name) {
        // The dialog is shown on progress and dismissed on success or failure; a downloaded file
        // is opened with the application context.
        DownloadUtils.get().download(url, token, name, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                // show() is called on every progress update, so the dialog appears with the first
                // one.
                dialog.show();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    /**
     * Hides every action view first, then turns on those that fit the meeting state and
     * participation status; called before the text views are filled.
     */
    private void initVisibility() {

        linLeaveResult.setVisibility(View.GONE);
        tvEnroll.setVisibility(View.GONE);
        tvLeave.setVisibility(View.GONE);
        submissionSpeak.setVisibility(View.GONE);
        String meeting_status_cn = meeting_info.getMeeting_status_cn();
        int status = meeting_participation_info.getStatus();
        // Now is formatted and parsed with the same pattern so it compares with the start and end
        // times to the second. A time in another format lands in the catch, shows its message and
        // keeps the original status.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(new Date(System.currentTimeMillis()));
        try {
            Date nowDate = sdf.parse(str);
            Date startDate = sdf.parse(meeting_info.getMeeting_start_time());
            Date endDate = sdf.parse(meeting_info.getMeeting_end_time());
            // Status 0 inside the meeting window, both ends included, is treated as 1, so check-in
            // shows instead of enrol; the stored bean keeps 0.
            if (nowDate.getTime()>=startDate.getTime()&&nowDate.getTime()<=endDate.getTime()&& status==0){
                status = 1;
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
        // Only a meeting whose status text is not the ended text offers actions.
        if (!"已结束".equals(meeting_status_cn)) {
            // Any status without a case here leaves every action hidden.
            switch (status) {
                case 0:
                case 6:
                    tvEnroll.setVisibility(View.VISIBLE);
                    tvLeave.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvEnroll.setVisibility(View.VISIBLE);
                    tvLeave.setVisibility(View.VISIBLE);
                    tvEnroll.setText("扫码签到");
                    submissionSpeak.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    submissionSpeak.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    meetingAttendance.setTextColor(Color.RED);
                    break;
                // A refused leave shows the refusal reason and offers enroll and leave again.
                case 4://拒绝请假
                    linLeaveResult.setVisibility(View.VISIBLE);
                    tvEnroll.setVisibility(View.VISIBLE);
                    tvLeave.setVisibility(View.VISIBLE);
                    leaveResult.setText(meeting_participation_info.getReasons_for_refusal());
                    break;
                case 5://同意请假
                    linLeaveResult.setVisibility(View.VISIBLE);
                    leaveResult.setText("同意请假");
                    break;
                case 7:
                    meetingAttendance.setTextColor(Color.RED);
                    break;
            }
        } else {//已结束

            // An ended meeting only shows an approved leave (5) or red attendance text (7).
            if (status==5){
                linLeaveResult.setVisibility(View.VISIBLE);
                leaveResult.setText("同意请假");
            }else if (status==7){
                meetingAttendance.setTextColor(Color.RED);
            }
        }
        // Once a speech text exists, whatever the status, the speech section shows and the submit
        // button is greyed out and made unclickable.
        if (!StringUtils.isEmpty(meeting_participation_info.getRostrum())){
            linRostrum.setVisibility(View.VISIBLE);
            submissionSpeak.setBackgroundResource(R.drawable.tv_radius_noclick_bg);
            submissionSpeak.setClickable(false);
        }
    }


    @Override
    public void onBackPressed() {
        // Same list navigation as the return button, done before the normal back handling.
        if (bs.equals("1")){
            ARouter.getInstance()
                    .build("/app/MeetingListActivity")
                    .withInt("label", 0)
                    .navigation();
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Serves both the automatic first load and user pulls.
        mPresenter.getMeetingDetails(token, "" + id);
    }
}
