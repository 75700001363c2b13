/*
 * Shows one special meeting's details and lets the member enroll, request leave, sign in by
 * scanning, add a proposal or a speech, and download attachments. Each load goes through the
 * refresh layout: onRefresh asks the presenter for details with the token and id set in initDate.
 * The presenter answers through getMeetingDetails(DataBean), which stores meeting_info and
 * meeting_participation_info, sets which buttons show from the participation status, then fills
 * the texts and the three attachment lists. A successful enroll, or result code 1004 from the
 * leave or scan screens, triggers the same reload. The click handlers read meeting_info, which
 * only a loaded response sets.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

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
import com.example.anyangcppcc.bean.SpecialMeetingDetailBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.SpecialMeetingDetailContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.SpecialMeetingDetailPresenter;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View callbacks (getMeetingDetails, setEnroll) and OnRefreshListener,
 * so pull-to-refresh and the automatic first refresh both go through onRefresh.
 */
@Route(path = "/app/" )
public class SpecialMeetingDetailsActivity extends BaseMvpActivity<SpecialMeetingDetailPresenter> implements SpecialMeetingDetailContract.View, OnRefreshListener {

    @BindView(R.id.meeting_name)
    TextView meetingName;
    @BindView(R.id.meeting_type)
    TextView meetingType;
    @BindView(R.id.meeting_start)
    TextView meetingStart;
    @BindView(R.id.meeting_sponsor)
    TextView meetingSponsor;
    @BindView(R.id.meeting_time)
    TextView meetingTime;
    @BindView(R.id.meeting_place)
    TextView meetingPlace;
    @BindView(R.id.meeting_content)
    TextView meetingContent;
    @BindView(R.id.meeting_attendance)
    TextView meetingAttendance;
    @BindView(R.id.meeting_examination)
    RecyclerView meetingExamination;
    @BindView(R.id.suggestion_title)
    TextView suggestionTitle;
    @BindView(R.id.suggestion_content)
    TextView suggestionContent;
    @BindView(R.id.suggestion_examination)
    RecyclerView suggestionExamination;
    @BindView(R.id.leave_result)
    TextView leaveResult;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    @BindView(R.id.rostrum_content)
    TextView rostrumContent;
    @BindView(R.id.rostrum_examination)
    RecyclerView rostrumExamination;
    @BindView(R.id.submission_speak)
    TextView submissionSpeak;
    @BindView(R.id.submission_proposal)
    TextView submissionProposal;
    @BindView(R.id.meeting_smart)
    SmartRefreshLayout meetingSmart;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.lin_suggestion)
    LinearLayout linSuggestion;
    @BindView(R.id.lin_rostrum)
    LinearLayout linRostrum;
    @BindView(R.id.lin_leave_result)
    LinearLayout linLeaveResult;
    /**
     * Auth header value built in initDate: the stored tokenType, one space, then the stored token,
     * e.g. tokenType "T" and token "abc" give "T abc". It is sent with every request and every
     * download.
     */
    private String token;
    /**
     * Meeting id from the launching intent, sent to both the details and the enroll requests.
     */
    private String id;
    /**
     * Backing lists for the three attachment adapters. Each non-empty load clears and refills a
     * list, and its click listener indexes the same list by position.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private List<UploadFileBean.DataBean> suggestionEnclosureList;
    private List<UploadFileBean.DataBean> rostrumEnclosureList;
    /**
     * Both info beans are replaced by each details response and read later by initVisibility and
     * by the click handlers.
     */
    private SpecialMeetingDetailBean.MeetingInfoBean meeting_info;
    private SpecialMeetingDetailBean.MeetingParticipationInfoBean meeting_participation_info;
    /**
     * Download dialog: every progress callback shows it, and success or failure dismisses it.
     */
    private Dialog dialog;
    private Dialog dialogEnroll;

    @Override
    protected void initView() {
        // Both dialogs are built once here and reused, so repeated downloads or enrolls show and
        // dismiss the same instance.
        dialog = DialogUtils.openLoadingDialog(this,"下载中。。。");
        dialogEnroll = DialogUtils.openLoadingDialog(this,"报名中。。。");
        // Content stays hidden until the first response arrives; getMeetingDetails makes it
        // visible.
        scrollContent.setVisibility( View.GONE );
        // Stops the user touching the content while a refresh is running.
        meetingSmart.setDisableContentWhenRefresh(true);
        //刷新
        meetingSmart.setOnRefreshListener(this);
        //获取数据
        meetingSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        suggestionEnclosureList = new ArrayList<>();
        rostrumEnclosureList = new ArrayList<>();
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.img_return, R.id.tv_leave, R.id.tv_enroll, R.id.submission_proposal, R.id.submission_speak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            // Request code 1004 lets onActivityResult reload the details when the leave screen
            // returns result 1004.
            case R.id.tv_leave:
                ARouter.getInstance().build("/app/LeaveActivity")
                        .withString("id", "" + meeting_info.getMeeting_id())
                        .withInt("label", 1)
                        .navigation(this, 1004);
                break;
            case R.id.submission_proposal:
                //新增会议提议
                ARouter.getInstance().build("/app/AddSpecialSuggestionActivity")
                        .withString("id", "" + meeting_info.getMeeting_id())
                        .navigation();
                break;
            case R.id.submission_speak:
                //新增会议发言
                ARouter.getInstance().build("/app/AddSpecialRostrumActivity")
                        .withString("id", "" + meeting_info.getMeeting_id())
                        .navigation();
                break;
            case R.id.tv_enroll:
                // The button's current label chooses the action. initVisibility switches it to the
                // scan sign-in label for status 1; otherwise it keeps the label it already has,
                // and this branch compares that label with the enroll text.
                if (tvEnroll.getText().equals("报名")) {
                    dialogEnroll.show();
                    // setEnroll dismisses this dialog when the enroll succeeds.
                    mPresenter.setEnroll(token, "" + id);
                } else if (tvEnroll.getText().equals("扫码签到")) {
                    // Location permission comes first, because sign-in checks the device position
                    // against the meeting's sign-in point.
                    requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, new BaseActivity.RequestPermissionCallBack() {
                        @Override
                        public void granted() {
                            //用定位找到对应的需要签到的地址
                            GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                                @Override
                                public void result(AMapLocation location) {
                                    //当前位置
                                    double latitude = location.getLatitude();//获取纬度
                                    double longitude = location.getLongitude();//获取经度

                                    // The distance check runs only when the meeting has both
                                    // coordinates; otherwise the scanner opens without one. For
                                    // example, getDistance returning 850 opens the scanner, and
                                    // 1200 shows the out-of-range toast.
                                    if(!StringUtils.isEmpty( meeting_info.getLongitude() )&&!StringUtils.isEmpty( meeting_info.getLatitude() )) {
                                        //签到位置
                                        Double signInLongitude = Double.valueOf( meeting_info.getLongitude() );
                                        Double signInLatitude = Double.valueOf( meeting_info.getLatitude() );
                                        if (GDLocationUtil.getDistance( longitude, latitude, signInLongitude, signInLatitude ) < 1000) {
                                            // The scanner is opened with type 2 and request code
                                            // 1004, so a result code of 1004 reloads the details.
                                            ARouter.getInstance().build( "/app/ScanningActivity" )//扫码页面
                                                    .withInt( "type", 2 )
                                                    .navigation( SpecialMeetingDetailsActivity.this, 1004 );
                                        } else {
                                            ToastUtil.show( "不在签到范围，无法签到" );
                                        }
                                    }else{
                                        ARouter.getInstance().build( "/app/ScanningActivity" )//扫码页面
                                                .withInt( "type", 2 )
                                                .navigation( SpecialMeetingDetailsActivity.this, 1004 );
                                    }
                                }
                            });
                        }

                        @Override
                        public void denied() {
                            // A denied permission only shows a toast; the scanner does not open.
                            ToastUtil.show("获取定位权限失败");
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data
    ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Both the request code and the result code must be 1004. Any other return, including a
        // cancel, leaves the page as it is.
        if (requestCode == 1004 && resultCode == 1004) {
            mPresenter.getMeetingDetails( token, "" + id );
        }
    }

    @Override
    protected SpecialMeetingDetailPresenter createPresenter() {
        return new SpecialMeetingDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_meeting_details;
    }

    @Override
    public void getMeetingDetails(SpecialMeetingDetailBean.DataBean data) {

        // Ends the refresh spinner that onRefresh started, whether the load came from a pull or
        // from a return.
        meetingSmart.finishRefresh();
        scrollContent.setVisibility( View.VISIBLE );

        // Both beans must be assigned before initVisibility, which reads status and meeting status
        // from them.
        meeting_participation_info = data.getMeeting_participation_info();
        meeting_info = data.getMeeting_info();

        initVisibility();

        meetingName.setText( meeting_info.getMeeting_topic() );
        meetingType.setText( meeting_info.getType_name() );
        meetingStart.setText( meeting_info.getMeeting_status_cn() );
        meetingSponsor.setText( meeting_info.getOrganizer() );
        // Start and end times go on two lines of one TextView.
        meetingTime.setText( "开始：" + meeting_info.getMeeting_start_time() + "\n结束：" + meeting_info.getMeeting_end_time() );
        meetingPlace.setText( meeting_info.getMeeting_place() );
        meetingContent.setText( meeting_info.getContent() );
        meetingAttendance.setText( meeting_participation_info.getAttendance_status_cn() );

        //会议附件
        List<String> accessory = meeting_info.getAccessory();
        // Only a non-empty list rebuilds the adapter. An entry containing the ΩΩ separator is
        // split, and its two parts are passed to DataBean in reverse order. For example, "aΩΩb"
        // becomes DataBean("b", "a"). An entry without the separator uses the whole string for
        // both arguments.
        if (accessory.size() > 0) {
            enclosureList.clear();
            for (int i = 0; i < accessory.size(); i++) {
                String[] split = accessory.get( i ).split( "ΩΩ" );
                if (split.length > 1) {
                    enclosureList.add( new UploadFileBean.DataBean( split[1], split[0] ) );
                }else{
                    enclosureList.add( new UploadFileBean.DataBean( accessory.get( i ), accessory.get( i ) ) );
                }
            }
            // A new layout manager and adapter are set on every load, so the list always reflects
            // the refilled enclosureList.
            meetingExamination.setLayoutManager( new LinearLayoutManager( this ) );
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter( enclosureList, this, false );
            meetingExamination.setAdapter( enclosureAdapter );
            enclosureAdapter.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The saved file name is the last "/" segment of the original name, e.g.
                    // "docs/x/report.pdf" gives "report.pdf". The URL is the files base followed
                    // by the stored file name.
                    String[] split = enclosureList.get( position ).getOriginal_name().split( "/" );
                    String url = "https://files.example//statics/" + enclosureList.get( position ).getFile_name();
                    download(url, split[split.length - 1]);//开始下载文件
                }
            } );
        }

        // Suggestion title and body are always set; initVisibility decides whether their block is
        // shown.
        suggestionTitle.setText( meeting_participation_info.getSuggestion_title() );
        suggestionContent.setText( meeting_participation_info.getSuggestion() );
        //提议附件
        List<String> suggestion_accessory = meeting_participation_info.getSuggestion_accessory();
        if (suggestion_accessory.size() > 0) {
            suggestionEnclosureList.clear();
            for (int i = 0; i < suggestion_accessory.size(); i++) {
                String[] split = suggestion_accessory.get( i ).split( "ΩΩ" );
                if (split.length > 1) {
                    suggestionEnclosureList.add( new UploadFileBean.DataBean( split[1], split[0] ) );
                }else{
                    suggestionEnclosureList.add( new UploadFileBean.DataBean( suggestion_accessory.get( i ), suggestion_accessory.get( i ) ) );
                }
            }
            suggestionExamination.setLayoutManager( new LinearLayoutManager( this ) );
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter( suggestionEnclosureList, this, false );
            suggestionExamination.setAdapter( enclosureAdapter );
            enclosureAdapter.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(int position) {
                    String[] split = suggestionEnclosureList.get( position ).getOriginal_name().split( "/" );
                    String url = "https://files.example//statics/" + suggestionEnclosureList.get( position ).getFile_name();
                    download(url, split[split.length - 1]);//开始下载文件
                }
            } );
        }
        // Rostrum text is always set; linRostrum is shown only when it is non-empty.
        rostrumContent.setText( meeting_participation_info.getRostrum() );
        //发言附件
        List<String> rostrum_accessory = meeting_participation_info.getRostrum_accessory();
        if (rostrum_accessory.size() > 0) {
            rostrumEnclosureList.clear();
            for (int i = 0; i < rostrum_accessory.size(); i++) {
                String[] split = rostrum_accessory.get( i ).split( "ΩΩ" );
                if (split.length > 1) {
                    rostrumEnclosureList.add( new UploadFileBean.DataBean( split[1], split[0] ) );
                }else{
                    rostrumEnclosureList.add( new UploadFileBean.DataBean( rostrum_accessory.get( i ), rostrum_accessory.get( i ) ) );
                }
            }
            rostrumExamination.setLayoutManager( new LinearLayoutManager( this ) );
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter( rostrumEnclosureList, this, false );
            rostrumExamination.setAdapter( enclosureAdapter );
            enclosureAdapter.setOnClickListener( new OnClickListener() {
                @Override
                public void onClick(int position) {
                    String[] split = rostrumEnclosureList.get( position ).getOriginal_name().split( "/" );
                    String url = "https://files.example//statics/" + rostrumEnclosureList.get( position ).getFile_name();
                    download(url, split[split.length - 1]);//开始下载文件
                }
            } );
        }
    }

    @Override
    public void setEnroll(String msg
    ) {

        // After success it reloads the details, so the new status can relabel or re-show the
        // buttons.
        dialogEnroll.dismiss();
        ToastUtil.show("报名成功");

        mPresenter.getMeetingDetails( token, "" + id );
    }

    /**
     * Hides every action view first and then re-shows them by status. A reload therefore never
     * keeps buttons from an earlier status visible.
     */
    private void initVisibility() {
        linLeaveResult.setVisibility( View.GONE );
        tvEnroll.setVisibility( View.GONE );
        tvLeave.setVisibility( View.GONE );
        submissionSpeak.setVisibility( View.GONE );
        submissionProposal.setVisibility( View.GONE );

        String meeting_status_cn = meeting_info.getMeeting_status_cn();
        int status = meeting_participation_info.getStatus();
        // An ended meeting shows no action buttons. Status 5 sets the leave-result text, but its
        // row stays hidden because only status 4 shows it. Status 7 turns the attendance text red.
        if ("已结束".equals( meeting_status_cn )) {
            if (status == 5) {
                leaveResult.setText( "同意请假" );
            }else if(status == 7){
                meetingAttendance.setTextColor(Color.RED);
            }
        } else {
            // For an ongoing meeting: 0 and 6 show enroll and leave; 1 adds speech and proposal
            // and relabels enroll to scan sign-in; 2 shows only speech and proposal; 3 and 7 turn
            // attendance red; 4 shows everything plus the refusal reasons; 5 sets the leave text.
            // Any other value leaves everything hidden.
            if (status == 0 || status == 6) {
                tvEnroll.setVisibility( View.VISIBLE );
                tvLeave.setVisibility( View.VISIBLE );
            } else if (status == 1) {
                tvEnroll.setVisibility( View.VISIBLE );
                tvLeave.setVisibility( View.VISIBLE );
                submissionSpeak.setVisibility( View.VISIBLE );
                submissionProposal.setVisibility( View.VISIBLE );
                tvEnroll.setText( "扫码签到" );
            }else if(status == 2){
                //能提交发言和提议
                submissionSpeak.setVisibility(View.VISIBLE);
                submissionProposal.setVisibility(View.VISIBLE);
            }else if(status == 3){
                meetingAttendance.setTextColor(Color.RED);
            } else if (status == 4) {
                linLeaveResult.setVisibility( View.VISIBLE );

                tvEnroll.setVisibility( View.VISIBLE );
                tvLeave.setVisibility( View.VISIBLE );
                submissionSpeak.setVisibility( View.VISIBLE );
                submissionProposal.setVisibility( View.VISIBLE );
                leaveResult.setText( meeting_participation_info.getReasons_for_refusal() );
            }else if (status == 5) {
                leaveResult.setText( "同意请假" );
            }else if(status == 7){
                meetingAttendance.setTextColor(Color.RED);
            }
        }
        //提议
        if (!StringUtils.isEmpty( meeting_participation_info.getSuggestion_title() )) {
            linSuggestion.setVisibility( View.VISIBLE );
            submissionProposal.setBackgroundResource( R.drawable.tv_radius_noclick_bg );
            submissionProposal.setClickable( false );
        }
        //发言
        if (!StringUtils.isEmpty( meeting_participation_info.getRostrum() )) {
            linRostrum.setVisibility( View.VISIBLE );
            submissionSpeak.setBackgroundResource( R.drawable.tv_radius_noclick_bg );
            submissionSpeak.setClickable( false );
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout
    ) {
        // The pull gesture, the automatic first refresh and nothing else land here. The other
        // reloads call the presenter directly.
        mPresenter.getMeetingDetails( token, "" + id );
    }

    //下载文件方法
    private void download(String url, String filename
    ) {
        // Downloads with the same auth token as the API calls. The listener below drives the
        // shared download dialog.
        DownloadUtils.get().download(url, token, filename, new OnDownloadListener() {
            //下载成功
            @Override
            public void onDownloadSuccess(File file
            ) {
                dialog.dismiss();
                ToastUtil.show( "下载成功" );
                // Opens the saved file with the application context once the download completes.
                DownloadUtils.openFile( SpecialMeetingDetailsActivity.this.getApplicationContext(), file );
            }

            //下载进度
            @Override
            public void onDownloading(int progress
            ) {
                // Called on every progress update. Showing an already shown dialog keeps it up,
                // and it appears only after the first progress report.
                dialog.show();
            }

            //下载失败
            @Override
            public void onDownloadFailed(Exception e
            ) {
                // A failure closes the dialog and only shows a toast; no retry is attempted.
                dialog.dismiss();
                ToastUtil.show( "下载失败" );
            }
        });
    }
}
