/*
 * Shows one meeting's details with its attachments and enrolled members, and lets the user push a
 * notice to those members by app or by text message. Opening the screen starts a refresh, and
 * onRefresh asks the presenter for details by the intent's "id" extra. getMeetingDetails then
 * fills the views and the attachment list and requests the member list by the returned meeting_id.
 * onMeetingListSuccess builds the comma-joined user ids that both push buttons send. Every
 * presenter call and every attachment download uses the token and id set in initDate.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.ManageDetailsSignGLBean;
import com.example.anyangcppcc.bean.UploadFileBean;
import com.example.anyangcppcc.contract.ManageDetailGLContract;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.presenter.ManageDetailGLPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.EnclosureAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ManageDetailsSignActivity")
public class ManageDetailsSignGLActivity extends BaseMvpActivity<ManageDetailGLPresenter> implements ManageDetailGLContract.View, OnRefreshListener {

    /**
     * Auth value built as the token type, a space, then the token, both read from SPUtils; passed
     * to every presenter call and to the download.
     */
    private String token;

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

    /**
     * Attachments parsed from the meeting's accessory strings; cleared and refilled on each
     * details load that has attachments, and indexed by adapter position when a row is tapped.
     */
    private List<UploadFileBean.DataBean> enclosureList;
    private List<UploadFileBean.DataBean> rostrumEnclosureList;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;

    /**
     * Meeting id from the launching intent; used to reload details on refresh, after enrolling and
     * after a 1004 result.
     */
    private String id;
    @BindView(R.id.meeting_smart)
    SmartRefreshLayout meetingSmart;
    @BindView(R.id.tv_app_push)
    TextView tvAppPush;
    @BindView(R.id.tv_note_push)
    TextView tvNotePush;

    /**
     * Member names joined by a tab, space, tab separator; reset and rebuilt on each non-empty
     * member list.
     */
    StringBuffer s = new StringBuffer();
    /**
     * User ids of the same members in the same order, joined by commas; for example, ids 7 and 9
     * give "7,9". Both push actions send this as the recipient list.
     */
    StringBuffer id_s = new StringBuffer();

    /**
     * Null until the first details load arrives; the onClick branches that read its meeting_id
     * rely on it being set.
     */
    private ManageDetailsSignGLBean.DataBean.MeetingInfoBean meeting_info;
    /**
     * Shown on open and during downloads; closed when the member list arrives or a download ends.
     */
    private Dialog dialog;
    private Dialog dialogEnroll;
    /**
     * Set true by the first non-empty member list and never reset; the push buttons do nothing
     * until then.
     */
    private boolean isTui = false;
    @BindView(R.id.manage_personnel)
    TextView managePersonnel;
    private String userList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_details;
    }

    @Override
    protected ManageDetailGLPresenter createPresenter() {
        return new ManageDetailGLPresenter();
    }

    @Override
    protected void initView() {
        // Both dialogs are created here and are used by the callbacks and the download listener.
        dialog = DialogUtils.openLoadingDialog(this, "下载中。。。");
        dialogEnroll = DialogUtils.openLoadingDialog(this, "加载中。。。");
        // Content stays hidden until the first details response makes it visible.
        scrollContent.setVisibility(View.GONE);
        // Blocks touches on the content while a refresh is running.
        meetingSmart.setDisableContentWhenRefresh(true);
        meetingSmart.setOnRefreshListener(this);
        // Fires onRefresh, which makes the first details request.
        meetingSmart.autoRefresh();
        dialog.show();

    }

    @Override
    protected void initDate() {
        enclosureList = new ArrayList<>();
        rostrumEnclosureList = new ArrayList<>();
        // For example, a tokenType of Bearer and a token of abc give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");

    }


    /**
     * 会议详情  返回
     */
    @Override
    public void getMeetingDetails(ManageDetailsSignGLBean.DataBean meetingDetai) {
        // Ends the pull-to-refresh and closes the enroll dialog that onActivityResult may have
        // opened, then reveals the content.
        meetingSmart.finishRefresh();
        dialogEnroll.dismiss();
        scrollContent.setVisibility(View.VISIBLE);
        // Kept in a field because the click handlers need its meeting_id later.
        meeting_info = meetingDetai.getMeeting_info();
        meetingName.setText(meeting_info.getMeeting_topic());
        meetingType.setText(meeting_info.getType_name());
        meetingStart.setText(meeting_info.getMeeting_status_cn());
        meetingSponsor.setText(meeting_info.getOrganizer());
        meetingTime.setText("开始：" + meeting_info.getMeeting_start_time()
                + "\n结束：" + meeting_info.getMeeting_end_time());
        meetingPlace.setText(meeting_info.getMeeting_place());
        meetingContent.setText(meeting_info.getContent());

        //附件列表
        List<String> list = meeting_info.getAccessory();
        // With no attachments, the earlier list and adapter are left as they were.
        if (list.size() > 0) {
            enclosureList.clear();
            for (int i = 0; i < list.size(); i++) {
                // An entry containing the marker passes the part after it first and the part
                // before it second, so "xΩΩy" gives ("y", "x"); an entry without the marker passes
                // the whole string as both arguments.
                String[] strings = list.get(i).split("ΩΩ");
                //文件名(含后缀) 文件地址
                if (strings.length > 1) {
                    enclosureList.add(new UploadFileBean.DataBean(strings[1], strings[0]));
                } else {
                    enclosureList.add(new UploadFileBean.DataBean(list.get(i), list.get(i)));
                }

            }
            // A new adapter and click listener replace the previous ones on every load that has
            // attachments.
            meetingExamination.setLayoutManager(new LinearLayoutManager(this));
            EnclosureAdapter enclosureAdapter = new EnclosureAdapter(enclosureList, this,false);
            meetingExamination.setAdapter(enclosureAdapter);
            enclosureAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    dialog.show();
                    // The saved file name is the last "/"-separated segment of getOriginal_name,
                    // so "docs/a.pdf" gives "a.pdf". The download address is the fixed base
                    // address followed by getFile_name.
                    String[] paths = enclosureList.get(position).getOriginal_name().split("/");
                    String path = "https://files.example//statics/" + enclosureList.get(position).getFile_name();
                    download(path, paths[paths.length - 1]);
                }
            });
        }
        //报名名单
        mPresenter.getMeetingList(token, meeting_info.getMeeting_id() + "");

    }


    /**
     * 是否报名成功
     *
     * @param msg
     */
    @Override
    public void setEnroll(String msg) {
        // Closes the enroll dialog and reloads details, which in turn reloads the member list.
        dialogEnroll.dismiss();
        ToastUtil.show("报名成功");
        //重新请求会议详情
        mPresenter.getMeetingDetails(token, id + "");


    }

    /**
     * 报名名单
     */
    @Override
    public void onMeetingListSuccess(List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> list, ManageCheckGLBean manageCheckBean) {
        // An empty list leaves the earlier names, ids and isTui untouched; the loading dialog is
        // closed either way.
        if (list.size() > 0) {
            isTui = true;
            // 每次刷新重新拼接名单
            s.setLength(0);
            id_s.setLength(0);
            for (int i = 0; i < list.size(); i++) {
                // Only the last member gets no separator, so members A, B, C with ids 1, 2, 3 give
                // "A\t \tB\t \tC" and "1,2,3".
                if (i == list.size() - 1) {
                    s.append(list.get(i).getUser_name());
                    id_s.append(list.get(i).getUser_id());
                } else {
                    s.append(list.get(i).getUser_name() + "\t"+" \t");
                    id_s.append(list.get(i).getUser_id() + ",");
                }
            }
            managePersonnel.setText(s.toString());
        }

        // Closes the dialog shown in initView or by an attachment tap.
        dialog.dismiss();
    }

    /**
     * Called by the presenter once the text-message push succeeds; it only shows a toast.
     */
    @Override
    public void getSMS() {
        ToastUtil.show("短信推送成功");
    }

    @Override
    public void gettuiApp() {
        ToastUtil.show("APP推送成功");
    }


    /**
     * Of the four bound views, the time and push branches read meeting_info, so they depend on
     * details having loaded.
     */
    @OnClick({R.id.img_return, R.id.tv_app_push, R.id.tv_manage_time, R.id.tv_note_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.tv_manage_time:
                // Passes the meeting_id from the response, not the intent id, as the next screen's
                // "id" extra.
                ARouter.getInstance().build("/app/MeetingCheckActivity")
                        .withString("id", meeting_info.getMeeting_id() + "")
                        .navigation();
                break;
            case R.id.tv_app_push:
                // Both push branches send the id_s built from the latest non-empty member list;
                // before any such list arrives, the tap is ignored.
                if (isTui) {
                    mPresenter.gettuiApp(token, meeting_info.getMeeting_id() + "", id_s.toString());
                }
                break;
            case R.id.tv_note_push:
                if (isTui) {
                    mPresenter.setSMS(token, meeting_info.getMeeting_id() + "", id_s.toString());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Details are reloaded only when the request code and the result code are both 1004. The
        // enroll dialog is closed again once the details load.
        if (requestCode == 1004
                && resultCode == 1004) {
            dialogEnroll.show();
            mPresenter.getMeetingDetails(token, id + "");

        }
    }


    /**
     * Downloads url with the auth token into a file named by path. The listener closes the loading
     * dialog on success or failure, and opens the file on success.
     */
    private void download(String url, String path) {

        DownloadUtils.get().download(url, token, path, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                dialog.dismiss();
                ToastUtil.show("下载成功");
                // Opens the file with the application context rather than the activity.
                DownloadUtils.openFile(getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                // Each progress callback shows the dialog again, keeping it up until the download
                // ends.
                dialog.show();
            }

            @Override
            public void onDownloadFailed(Exception e) {
                dialog.dismiss();
                ToastUtil.show("下载失败");
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull reloads details by the intent id; getMeetingDetails then ends the refresh.
        mPresenter.getMeetingDetails(token,id+"");
    }
}
