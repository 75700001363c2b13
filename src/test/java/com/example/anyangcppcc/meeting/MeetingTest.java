/*
 * Tests the member-side meeting screens as AppHost.ACCOUNT, user 2. The tests enroll in a meeting
 * and download its agenda, and check the meeting list's paging, status tab and search. They
 * request leave through the shared leave screen from meeting, activity and special-meeting
 * details, and submit a speech with an attachment. They sign in by scanned code after a faked
 * location check, and show which scanned codes the scanner accepts. Results are read from the
 * store, mostly participation rows found with Meetings.join. Tests that add an activity_member row
 * delete it in finally.
 */
package com.example.anyangcppcc.meeting;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.LeaveActivity;
import com.example.anyangcppcc.view.ui.ScanningActivity;
import com.example.anyangcppcc.view.ui.active.ActiveDetailsActivity;
import com.example.anyangcppcc.view.ui.active.ActiveListActivity;
import com.example.anyangcppcc.view.ui.meeting.AddRostrumActivity;
import com.example.anyangcppcc.view.ui.meeting.MeetingDetailsSignActivity;
import com.example.anyangcppcc.view.ui.meeting.MeetingListActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingDetailsActivity;
import com.example.anyangcppcc.view.ui.special_meeting.SpecialMeetingListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * For the member 李明: my meetings, leave (from meeting, activity and special meeting
 * details), speech, and sign-in by location and QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MeetingTest {
    /**
     * Store table holding each member's participation in a meeting.
     */
    private static final String JOINS = "meeting_participation";
    private final AppHost host = new AppHost();

    @Test
    public void enrollInMeetingAndDownloadItsAgenda() throws IOException {
        MeetingDetailsSignActivity detail = open("市政协十四届常委会第五次会议");
        AppHost.waitText(detail, "待处理");
        assertEquals("报名", Meetings.text(detail, R.id.tv_enroll));
        AppHost.click(detail, R.id.tv_enroll);
        AppHost.waitToast("报名成功");
        AppHost.waitText(detail, "已报名");
        // Enrolling sets status 1 on user 2's participation in meeting 1.
        assertEquals(1, Meetings.join(JOINS, 1, 2).get("status").getAsInt());

        Meetings.tap(detail, "会议议程.txt");
        AppHost.waitToast("下载成功");
        // The download lands in the app's external files directory under the attachment's name,
        // and its bytes are compared as UTF-8 text.
        File file = new File(detail.getExternalFilesDir(null), "会议议程.txt");
        assertEquals("一、审议年度协商计划；二、通报近期重点工作。", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // After the download, the app starts a view intent to open the file.
        Intent view = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void listLeavesOutMeetingsInReviewThenPagesFiltersAndSearches() {
        MeetingListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "会议管理", MeetingListActivity.class);
        RecyclerView rows = list.findViewById(R.id.meeting_list);
        AppHost.waitText(list, "委员读书活动启动会");
        // The first page holds nine rows, and paging brings the total to 13.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertFalse(AppHost.shows(list, "社区养老服务协商座谈会"));
        ((SmartRefreshLayout) list.findViewById(R.id.meeting_smart)).autoLoadMore();
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 13);

        ((TabLayout) list.findViewById(R.id.meeting_tab)).getTabAt(3).select();
        // The fourth tab holds one meeting, which shows the absent status.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        AppHost.waitText(list, "生态环境保护调研座谈会");
        AppHost.waitText(list, "已旷会");

        ((TabLayout) list.findViewById(R.id.meeting_tab)).getTabAt(0).select();
        // Back on the first tab the list returns to its first nine rows.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 9);
        AppHost.search(list, R.id.meeting_search, "常委");
        // The word "常委" matches two meetings.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(AppHost.shows(list, "十四届常委会第四次会议"));
        AppHost.search(list, R.id.meeting_search, "没有这个会议");
        // A query that matches nothing shows the no-data view.
        AppHost.waitUntil(() -> list.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void askLeaveForMeetingWithAttachment() throws IOException {
        MeetingDetailsSignActivity detail = open("委员读书活动启动会");
        AppHost.waitText(detail, "待处理");
        AppHost.click(detail, R.id.tv_leave);
        LeaveActivity leave = host.next(LeaveActivity.class);
        assertEquals("会议请假", Meetings.text(leave, R.id.leave_name));
        AppHost.click(leave, R.id.tv_submit_leave);
        // Submitting without a reason is refused, even though the form is otherwise ready.
        AppHost.waitToast("请输入请假原因");
        host.attach(leave, R.id.leave_enclosure, "请假说明.txt");
        ((XEditText) leave.findViewById(R.id.leave_content)).setTextEx("外出参加培训");
        AppHost.click(leave, R.id.tv_submit_leave);
        AppHost.waitToast("提交请假成功");
        // The leave screen's result refreshes the detail, which then shows the pending state.
        AppHost.deliverResult(detail, leave);
        AppHost.waitText(detail, "请假审核中");
        // User 2's participation in meeting 14. Writing status 5 to it makes the detail show
        // "同意请假" after the refresh.
        JsonObject join = Meetings.join(JOINS, 14, 2);
        JsonObject approved = new JsonObject();
        approved.addProperty("status", 5);
        AppHost.server().store().update(JOINS, join.get("id").getAsInt(), approved);
        ((SmartRefreshLayout) detail.findViewById(R.id.meeting_smart)).autoRefresh();
        AppHost.waitText(detail, "同意请假");
        assertEquals("外出参加培训", Store.text(join, "reason_for_leave"));
        // The participation's accessory holds the stored file name, which the files table maps
        // back to the original upload name.
        JsonObject upload = AppHost.server().store().findBy("files", "file_name", Store.text(join, "accessory"));
        assertEquals("请假说明.txt", Store.text(upload, "original_name"));
    }

    @Test
    public void askLeaveForActivity() {
        // User 2 invited to activity 8 with attendance state 0; the finally block removes the row
        // again.
        JsonObject member = AppHost.server().store().insert("activity_member", member(0));
        try {
            ActiveListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "活动管理", ActiveListActivity.class);
            Meetings.tap(list, "主席会议成员专题调研");
            ActiveDetailsActivity detail = host.next(ActiveDetailsActivity.class);
            AppHost.waitText(detail, "报名中");
            AppHost.click(detail, R.id.tv_leave);
            LeaveActivity leave = host.next(LeaveActivity.class);
            assertEquals("活动请假", Meetings.text(leave, R.id.leave_name));
            ((XEditText) leave.findViewById(R.id.leave_content)).setTextEx("出差在外");
            AppHost.click(leave, R.id.tv_submit_leave);
            AppHost.waitToast("提交请假成功");
            JsonObject stored = AppHost.server().store().find("activity_member", member.get("id").getAsInt());
            // Activity leave sets attendance_status 6 and stores the reason in leave_reason.
            assertEquals(6, stored.get("attendance_status").getAsInt());
            assertEquals("出差在外", Store.text(stored, "leave_reason"));
        } finally {
            AppHost.server().store().delete("activity_member", member.get("id").getAsInt());
        }
    }

    @Test
    public void askLeaveForSpecialMeeting() {
        SpecialMeetingListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "专题议政", SpecialMeetingListActivity.class);
        Meetings.tap(list, "城乡融合发展专题议政会");
        SpecialMeetingDetailsActivity detail = host.next(SpecialMeetingDetailsActivity.class);
        AppHost.waitText(detail, "待处理");
        AppHost.click(detail, R.id.tv_leave);
        LeaveActivity leave = host.next(LeaveActivity.class);
        assertEquals("议题请假", Meetings.text(leave, R.id.leave_name));
        ((XEditText) leave.findViewById(R.id.leave_content)).setTextEx("参加调研");
        AppHost.click(leave, R.id.tv_submit_leave);
        AppHost.waitToast("提交请假成功");
        AppHost.deliverResult(detail, leave);
        AppHost.waitText(detail, "请假审核中");
        // The reason lands on user 2's special_participation row for special meeting 4.
        assertEquals("参加调研", Store.text(Meetings.join("special_participation", 4, 2), "reason_for_leave"));
    }

    @Test
    public void submitSpeechWithAttachment() throws IOException {
        MeetingDetailsSignActivity detail = open("城市更新专题协商会");
        // The speech button only becomes visible once this meeting's detail has loaded.
        AppHost.waitUntil(() -> detail.findViewById(R.id.submission_speak).getVisibility() == View.VISIBLE);
        AppHost.click(detail, R.id.submission_speak);
        AddRostrumActivity add = host.next(AddRostrumActivity.class);
        AppHost.click(add, R.id.tv_submit);
        AppHost.waitToast("请输入内容");
        host.attach(add, R.id.tv_enclosure, "发言稿.txt");
        ((XEditText) add.findViewById(R.id.rosturm_content)).setTextEx("建议分片推进老城区更新。");
        AppHost.click(add, R.id.tv_submit);
        AppHost.waitToast("提交成功");
        assertTrue(add.isFinishing());
        JsonObject join = Meetings.join(JOINS, 2, 2);
        // The prefix is the local attachment path, a "ΩΩ" separator, and then a server-side path.
        assertTrue(Store.text(join, "rostrum_accessory").startsWith("meeting/发言稿.txtΩΩmeeting/"));

        ((SmartRefreshLayout) detail.findViewById(R.id.meeting_smart)).autoRefresh();
        AppHost.waitText(detail, "建议分片推进老城区更新。");
        AppHost.waitText(detail, "发言稿.txt");
        // After a speech has been submitted, the refreshed detail no longer lets the member submit
        // again.
        assertFalse(detail.findViewById(R.id.submission_speak).isClickable());
    }

    @Test
    public void signInAtTheMeetingPlaceWithItsCode() {
        MeetingDetailsSignActivity detail = open("城市更新专题协商会");
        AppHost.waitText(detail, "扫码签到");
        AppHost.click(detail, R.id.tv_enroll);
        // Fakes the device at the city's point until a screen has started. peek leaves the intent
        // queued, so host.next can still take the scanner.
        AppHost.locate(Meetings.LAT, Meetings.LNG, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ScanningActivity scan = host.next(ScanningActivity.class);
        // A sign-in code for meeting 2 on the app's own server.
        scan.handleDecode("http://server.example/api/meeting/participation.meeting?meeting_id=2&id_code=m2-7QX4");
        AppHost.waitToast("签到成功");
        // A successful sign-in goes on to the meeting list.
        host.next(MeetingListActivity.class);
        // Status 2 marks user 2 as signed in to meeting 2.
        assertEquals(2, Meetings.join(JOINS, 2, 2).get("status").getAsInt());
    }

    @Test
    public void awayFromTheMeetingPlaceTheScannerDoesNotOpen() {
        SpecialMeetingListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "专题议政", SpecialMeetingListActivity.class);
        Meetings.tap(list, "黄河流域生态保护专题议政会");
        SpecialMeetingDetailsActivity detail = host.next(SpecialMeetingDetailsActivity.class);
        AppHost.waitText(detail, "扫码签到");
        AppHost.click(detail, R.id.tv_enroll);
        // This meeting is held in Tangyin, some 20 km south of the city where the device is.
        AppHost.locate(Meetings.LAT, Meetings.LNG, () -> "不在签到范围，无法签到".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, so the scanner never opened.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void scannerSignsInWithCodesOfThisServerOnly() {
        // Invites user 2 to activity 8 in state 1, so the activity code below can sign in.
        JsonObject member = AppHost.server().store().insert("activity_member", member(1));
        try {
            Activity main = host.login();
            AppHost.click(main, R.id.img_scan);
            ScanningActivity scan = host.next(ScanningActivity.class);
            // A code that is no web address, as a Wi-Fi code, goes to the activity sign-up too.
            assertTrue(scan.handleDecode("WIFI:S:会议室;T:WPA;P:12345678;;"));
            AppHost.waitToast("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
            // Clearing toasts makes the next wait see a new toast rather than the same text from
            // the first scan.
            ShadowToast.reset();
            assertTrue(scan.handleDecode("会议室WiFi"));
            AppHost.waitToast("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
            // User 2 is not signed in to meeting 1 by this code, and the meeting-side failure text
            // names meeting participants.
            assertTrue(scan.handleDecode("http://server.example/api/meeting/participation.meeting?meeting_id=1&id_code=m1-5QK8"));
            AppHost.waitToast("失败原因：当前时间不在签到时间范围内或者您不属于参会人员。");
            // A code naming another server is refused before any request: decoding goes on at once.
            assertTrue(scan.handleDecode("http://other.example/api/meeting/participation.meeting?meeting_id=2&id_code=m2-7QX4"));
            // A plain "id=...&sign_code=..." code is an activity code; it signs user 2 in to
            // activity 8.
            assertTrue(scan.handleDecode("id=8&sign_code=SC0808"));
            AppHost.waitToast("签到成功");
            host.next(ActiveListActivity.class);
            // Attendance state 3 marks the activity sign-in.
            assertEquals(3, AppHost.server().store().find("activity_member", member.get("id").getAsInt()).get("attendance_status").getAsInt());
        } finally {
            AppHost.server().store().delete("activity_member", member.get("id").getAsInt());
        }
    }

    /** Logs in, opens my meetings and the meeting with this topic. */
    private MeetingDetailsSignActivity open(String topic) {
        // Logs in as the member, opens the workbench's meeting entry, and taps the row with this
        // topic.
        MeetingListActivity list = Meetings.workbench(host, AppHost.ACCOUNT, "会议管理", MeetingListActivity.class);
        Meetings.tap(list, topic);
        return host.next(MeetingDetailsSignActivity.class);
    }

    /** 李明 invited to activity 8 (only the chairman is, in the seed) in this attendance state. */
    private static JsonObject member(int state) {
        // Builds the activity_member row as JSON text with the state spliced in, for example 0 for
        // the leave test and 1 for the scanner test.
        return new JsonParser().parse("{\"activity_id\": 8, \"user_id\": 2, \"attendance_status\": " + state
                + ", \"leave_reason\": \"\", \"leave_attachment\": \"\", \"return_reason\": \"\"}").getAsJsonObject();
    }
}
