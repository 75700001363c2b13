/*
 * Shows one activity's details for the id passed in the launching Intent, and lets the user
 * enroll, ask for leave, scan in and download attachments. A refresh started in initDate calls the
 * presenter, which answers through getActiveDetails. That callback fills the text views, picks
 * which action views to show from the two status codes, stores the event coordinates for the scan
 * check and rebuilds the attachment list. Enrolling and coming back from the leave screen both
 * reload the details through the presenter. The token built once in initDate goes with every
 * presenter and download call.
 */
package com.example.anyangcppcc.view.ui.active;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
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
import com.example.anyangcppcc.bean.ActiveDetailBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.ActiveDetailContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.ActiveDetailPresenter;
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

@Route(path = "/app/ActiveDetailsActivity")
public class ActiveDetailsActivity extends BaseMvpActivity<ActiveDetailPresenter> implements ActiveDetailContract.View, OnRefreshListener {

    @BindView(R.id.active_name)
    TextView activeName;
    @BindView(R.id.active_type)
    TextView activeType;
    @BindView(R.id.active_start)
    TextView activeStart;
    @BindView(R.id.active_attendance)
    TextView activeAttendance;
    @BindView(R.id.active_sponsor)
    TextView activeSponsor;
    @BindView(R.id.active_time)
    TextView activeTime;
    @BindView(R.id.active_place)
    TextView activePlace;
    @BindView(R.id.active_content)
    TextView activeContent;
    @BindView(R.id.active_examination)
    RecyclerView activeExamination;
    @BindView(R.id.leave_result)
    TextView leaveResult;
    @BindView(R.id.lin_leave_result)
    LinearLayout linLeaveResult;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.lin_button)
    LinearLayout linButton;
    @BindView(R.id.lin_operation)
    LinearLayout linOperation;
    @BindView(R.id.tv_enroll)
    TextView tvEnroll;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.declare_smart)
    SmartRefreshLayout declareSmart;

    /**
     * Activity id read from the "id" Intent extra; it is passed unchanged to every presenter call
     * and to the leave screen.
     */
    private String id;
    /**
     * Backing list for the attachment adapter; the item click handler indexes into this same list,
     * so it is cleared and refilled in place on each load rather than replaced.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    /**
     * Authorization value made of the saved token type and token joined by one space, e.g. type
     * "T" and token "abc" give "T abc".
     */
    private String token;
    /**
     * Loading dialog for attachment downloads: progress callbacks show it, and success or failure
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Loading dialog shown while an enroll request is pending and dismissed in setEnroll.
     */
    private Dialog dialogEnroll;
    /**
     * Event coordinates from the latest details load; 0.0 means the event gave none, and the scan
     * distance check is then skipped. Both are null until the first load assigns them.
     */
    private Double longitudeDouble;
    private Double latitudeDouble;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_details_sign;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        dialogEnroll = DialogUtils.openLoadingDialog(this, "报名中。。。");
    }

    @Override
    protected void initDate() {
        id = getIntent().getStringExtra("id");
        enclosureList = new ArrayList();
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // Content stays hidden until getActiveDetails makes it visible after the first successful
        // load.
        scrollContent.setVisibility(View.GONE);

        // autoRefresh fires onRefresh, which sends the first details request; disabling content
        // blocks touches on the page while a refresh is in flight.
        declareSmart.setDisableContentWhenRefresh(true);
        declareSmart.setOnRefreshListener(this);
        declareSmart.autoRefresh();
    }

    @Override
    protected ActiveDetailPresenter createPresenter() {
        return new ActiveDetailPresenter();
    }

    @OnClick({R.id.img_return, R.id.tv_scan, R.id.tv_enroll, R.id.tv_leave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_scan:
                // Location and camera are requested together; the scanner is reached only through
                // granted, and denied just shows a toast.
                requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA}, new BaseActivity.RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
                            @Override
                            public void result(AMapLocation aMapLocation) {
                                double latitude = aMapLocation.getLatitude();//获取纬度
                                double longitude = aMapLocation.getLongitude();//获取经度

                                // A stored longitude of 0 means the event has no coordinates, so
                                // the scanner opens without a check; otherwise
                                // GDLocationUtil.getDistance between device and event must come
                                // out under 1000.
                                if (longitudeDouble != 0) {
                                    double distance = GDLocationUtil.getDistance(longitude, latitude, longitudeDouble, latitudeDouble);
                                    if (distance < 1000) {
                                        // The scanner is opened with type 3 on both the in-range
                                        // path and the no-coordinates path.
                                        ARouter.getInstance().build("/app/ScanningActivity").withInt("type", 3).navigation();
                                    } else {
                                        ToastUtil.show("不在签到范围，无法签到");
                                    }
                                } else {
                                    ARouter.getInstance().build("/app/ScanningActivity").withInt("type", 3).navigation();
                                }
                            }
                        });
                    }

                    @Override
                    public void denied() {
                        ToastUtil.show("获取定位权限失败");
                    }
                });
                break;
            case R.id.tv_enroll:
                // The dialog stays up until the presenter's success callback setEnroll dismisses
                // it.
                dialogEnroll.show();
                mPresenter.setEnroll(token, id);
                break;
            case R.id.tv_leave:
                // Leave screen opened for a result with request code 1004 and label 2;
                // onActivityResult reloads the details when it comes back.
                ARouter.getInstance().build("/app/LeaveActivity").withString("id", "" + id).withInt("label", 2).navigation(this, 1004);
                break;
        }
    }

    /**
     * Presenter callback with loaded details: it stops the refresh indicator, reveals the content,
     * then fills the views. It runs on every reload, so all the state it sets is recomputed each
     * time.
     */
    @Override
    public void getActiveDetails(ActiveDetailBean.DataBean dataBean) {
        declareSmart.finishRefresh();
        scrollContent.setVisibility(View.VISIBLE);

        int status = dataBean.getStatus();
        activeName.setText(dataBean.getActivity_topic());
        activeType.setText(dataBean.getType());

        // Latitude is read only when longitude is non-empty; both are parsed from decimal strings.
        if (!StringUtils.isEmpty(dataBean.getLongitude())) {
            longitudeDouble = Double.valueOf(dataBean.getLongitude());
            latitudeDouble = Double.valueOf(dataBean.getLatitude());
        } else {
            longitudeDouble = 0.0;
            latitudeDouble = 0.0;
        }

        // Status 1 is open for enrollment, and attendance_status picks the visible action: 0 or 6
        // shows the enroll/leave row, 1 shows scan, 4 shows the row plus the return reason, and 3,
        // 5 and 7 hide all three; any other value leaves visibility as it was.
        if (status == 1) {
            activeStart.setText("报名中");
            int attendance_status = dataBean.getAttendance_status();

            if (attendance_status == 0 || attendance_status == 6) {
                linButton.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.GONE);
                linLeaveResult.setVisibility(View.GONE);
            } else if (attendance_status == 1) {
                linButton.setVisibility(View.GONE);
                tvScan.setVisibility(View.VISIBLE);
                linLeaveResult.setVisibility(View.GONE);
                tvScan.setText("扫码签到");
            } else if (attendance_status == 3) {
                linButton.setVisibility(View.GONE);
                tvScan.setVisibility(View.GONE);
                linLeaveResult.setVisibility(View.GONE);
            } else if (attendance_status == 4) {
                linButton.setVisibility(View.VISIBLE);
                tvScan.setVisibility(View.GONE);
                linLeaveResult.setVisibility(View.VISIBLE);
                leaveResult.setText(dataBean.getReturn_reason());
            } else if (attendance_status == 5) {
                linButton.setVisibility(View.GONE);
                tvScan.setVisibility(View.GONE);
                linLeaveResult.setVisibility(View.GONE);
                leaveResult.setText("同意请假");
            } else if (attendance_status == 7) {
                linButton.setVisibility(View.GONE);
                tvScan.setVisibility(View.GONE);
                linLeaveResult.setVisibility(View.GONE);
            }
        } else if (status == 3) {
            activeStart.setText("已结束");
            tvScan.setVisibility(View.GONE);
        }

        activeAttendance.setText(dataBean.getAttendance());
        activeSponsor.setText(dataBean.getOrganizer());
        activeTime.setText(dataBean.getActivity_start_time());
        activeTime.setText("开始：" + dataBean.getActivity_start_time() + "\n结束：" + dataBean.getActivity_end_time());
        activePlace.setText(dataBean.getActivity_place());

        String content = dataBean.getContent();
        // Removes named HTML entities, then tags, e.g. "<p>Hi&nbsp;there</p>" becomes
        // "<p>Hithere</p>" and then "Hithere". Numeric entities such as "&#160;" don't match the
        // letters-only pattern and stay.
        content = content.replaceAll("\\&[a-zA-Z]{1,10};", "");
        content = content.replaceAll("<[^>]*>", "");
        activeContent.setText(content);

        List<String> enclosure = dataBean.getEnclosure();
        enclosureList.clear();
        if (enclosure.size() > 0) {
            for (int i = 0; i < enclosure.size(); i++) {
                // An entry "aΩΩb" becomes DataBean(b, a), e.g. "x.pdfΩΩfiles/x.pdf" gives
                // DataBean("files/x.pdf", "x.pdf"); an entry without the separator passes the
                // whole string as both values.
                String[] split = enclosure.get(i).split("ΩΩ");
                if (split.length > 1) {
                    enclosureList.add(new UploadFileBean.DataBean(split[1], split[0]));
                } else {
                    enclosureList.add(new UploadFileBean.DataBean(enclosure.get(i), enclosure.get(i)));
                }
            }
            // A new layout manager and adapter are attached on every load that has attachments.
            activeExamination.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this, false);
            activeExamination.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The saved file name is the last "/" segment of the original name, e.g.
                    // "docs/a/plan.pdf" gives "plan.pdf"; a name without "/" is used whole.
                    String original_name = enclosureList.get(position).getOriginal_name();
                    String[] split = original_name.split("/");
                    String file_name = enclosureList.get(position).getFile_name();
                    // The download address is a fixed prefix followed by the stored file name.
                    String url = "https://files.example//statics/" + file_name;
                    download(url, split[split.length - 1]);
                }
            });
        }
        // The return reason is written again after the status branches, so it is the text shown
        // whenever that row is visible.
        leaveResult.setText(dataBean.getReturn_reason());

    }

    /**
     * Success callback for enrolling: it reloads the details so the new attendance_status switches
     * the action buttons.
     */
    @Override
    public void setEnroll(String result) {
        dialogEnroll.dismiss();
        ToastUtil.show("报名成功");
        mPresenter.getActiveDetails(token, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1004; a leave screen that closes
        // without setting 1004 causes no reload.
        if (requestCode == 1004 && resultCode == 1004) {
            mPresenter.getActiveDetails(token, id);
        }
    }

    /**
     * Downloads with the same token as the presenter calls; the dialog first appears on the first
     * progress callback, not when the request starts.
     */
    private void download(String url, String downName) {
        DownloadUtils.get().download(url, token, downName, new OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                // The finished file is opened with the application context rather than the
                // activity.
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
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
     * Both the pull gesture and the autoRefresh in initDate reach this method, which only asks the
     * presenter for fresh details.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getActiveDetails(token, id);
    }
}
