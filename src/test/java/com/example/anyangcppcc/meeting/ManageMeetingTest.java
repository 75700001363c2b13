/*
 * Tests the admin-side meeting screens, logging in with the admin account. One test fills the add
 * form: the topic comes from a separate editor screen, the type from a popup, the times from
 * picker dialogs, a member from a chooser screen, plus an attachment. It then checks the stored
 * meeting and the member's participation row. Another test shows that an empty form is refused
 * until a topic is given. A third sends app and SMS notices, marks a member on leave from the
 * attendance screen, and picks a member from a searchable chooser, checking the result intent. The
 * last shows that the default member account only gets a no-permission toast.
 */
package com.example.anyangcppcc.meeting;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.AddJointPeopleActivity;
import com.example.anyangcppcc.view.ui.EditorTextActivity;
import com.example.anyangcppcc.view.ui.manage.AddMeetingGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageCheckGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageCheckUpdateGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageDetailsSignGLActivity;
import com.example.anyangcppcc.view.ui.manage.ManageListGLActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An admin (赵刚) creates meetings, notifies the members and keeps their attendance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ManageMeetingTest {
    /**
     * Login account for the admin; AppHost.ACCOUNT is the member used by the last test.
     */
    private static final String ADMIN = "13800000004";
    private final AppHost host = new AppHost();

    @Test
    public void adminCreatesMeetingWithMemberAndAttachment() throws IOException {
        ManageListGLActivity list = Meetings.workbench(host, ADMIN, "管理会议", ManageListGLActivity.class);
        AppHost.waitText(list, "机关年中工作推进会");
        // "社区养老服务协商座谈会" does not appear in the admin list either.
        assertFalse(AppHost.shows(list, "社区养老服务协商座谈会"));
        AppHost.click(list, R.id.tv_add_meeting);
        AddMeetingGLActivity add = host.next(AddMeetingGLActivity.class);
        AppHost.click(add, R.id.proposal_name);
        // The topic is typed on its own editor screen. deliverResult hands that screen's result
        // back to the form, which is waited on at 376 in the same way for the member chooser.
        EditorTextActivity editor = host.next(EditorTextActivity.class);
        ((XEditText) editor.findViewById(R.id.edit_content)).setTextEx("汛期防汛工作部署会");
        AppHost.click(editor, R.id.tv_editor);
        AppHost.deliverResult(add, editor);
        ((XEditText) add.findViewById(R.id.xed_organizers)).setTextEx("市政协办公室");
        ((XEditText) add.findViewById(R.id.xet_details)).setTextEx("部署汛期防汛工作。");
        ((XEditText) add.findViewById(R.id.xet_address)).setTextEx("市政协机关二楼会议室");
        AppHost.click(add, R.id.tv_meeting_type);
        // The type choice opens a popup window, and its row can only be tapped once Robolectric
        // has recorded it.
        AppHost.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Choosing "常委会议" is what stores meeting_type "2", which is asserted below.
        Meetings.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "常委会议");
        // Start at 9 and end at 11 on the same next-year date, so the end follows the start.
        pickTime(add, R.id.tv_start_time, 9);
        pickTime(add, R.id.tv_end_time, 11);
        AppHost.click(add, R.id.proposal_joint);
        AddJointPeopleActivity people = host.next(AddJointPeopleActivity.class);
        Meetings.tap(people, "张丽");
        AppHost.click(people, R.id.add_jointPeople);
        AppHost.deliverResult(add, people);
        AppHost.waitText(add, "张丽(第十四届)");
        host.attach(add, R.id.tv_enclosure, "防汛预案.txt");
        AppHost.click(add, R.id.tv_add_meeting);
        // The form finishing means the save succeeded and the screen closed itself.
        AppHost.waitUntil(add::isFinishing);

        JsonObject meeting = AppHost.server().store().findBy("meetings", "meeting_topic", "汛期防汛工作部署会");
        String start = Meetings.text(add, R.id.tv_start_time);
        // Integer addition runs before string concatenation, so for the current year Y this
        // expects Y+1 followed by "-". The start field ends in " 09" because hour 9 was picked.
        assertTrue(start.startsWith(Calendar.getInstance().get(Calendar.YEAR) + 1 + "-") && start.endsWith(" 09"));
        // The store keeps the shown start with ":00:00" added, so the minutes and seconds are
        // zero.
        assertEquals(start + ":00:00", Store.text(meeting, "meeting_start_time"));
        assertEquals("2", Store.text(meeting, "meeting_type"));
        // Only the prefix is fixed: the local attachment path, a "ΩΩ" separator, and then a
        // server-side path whose rest is not checked.
        assertTrue(Store.text(meeting, "accessory").startsWith("proposal/防汛预案.txtΩΩmeetting/"));
        // The chosen member, user 3, now has a participation row for the new meeting with status
        // 0.
        assertEquals(0, Meetings.join("meeting_participation", meeting.get("id").getAsInt(), 3).get("status").getAsInt());
        ((SmartRefreshLayout) list.findViewById(R.id.meeting_smart)).autoRefresh();
        AppHost.waitText(list, "汛期防汛工作部署会");
    }

    @Test
    public void newMeetingAsksForItsTopicFirst() {
        ManageListGLActivity list = Meetings.workbench(host, ADMIN, "管理会议", ManageListGLActivity.class);
        AppHost.click(list, R.id.tv_add_meeting);
        AddMeetingGLActivity add = host.next(AddMeetingGLActivity.class);
        // Submitting the untouched form must stop at the topic check.
        AppHost.click(add, R.id.tv_add_meeting);
        AppHost.waitToast("请输入会议主题");
        assertFalse(add.isFinishing());
    }

    @Test
    public void adminNotifiesMembersMarksLeaveAndChoosesMembers() {
        ManageListGLActivity list = Meetings.workbench(host, ADMIN, "管理会议", ManageListGLActivity.class);
        Meetings.tap(list, "机关年中工作推进会");
        ManageDetailsSignGLActivity detail = host.next(ManageDetailsSignGLActivity.class);
        // Detail of meeting 15, waited on until its personnel text names the member.
        AppHost.waitUntil(() -> Meetings.text(detail, R.id.manage_personnel).contains("张丽"));
        AppHost.click(detail, R.id.tv_app_push);
        AppHost.waitToast("APP推送成功");
        // Exactly one push of type 2 for user 3 with jump_id 15. NoticeTest maps push type 2 to
        // the meeting sign-in detail screen.
        assertEquals(1, AppHost.server().store().filter("push", p -> "3".equals(Store.text(p, "user_id"))
                && "2".equals(Store.text(p, "type")) && "15".equals(Store.text(p, "jump_id"))).size());
        AppHost.click(detail, R.id.tv_note_push);
        AppHost.waitToast("短信推送成功");
        // The SMS push is recorded as sms_push_status 1 on user 3's participation in meeting 15.
        assertEquals(1, Meetings.join("meeting_participation", 15, 3).get("sms_push_status").getAsInt());

        AppHost.click(detail, R.id.tv_manage_time);
        ManageCheckGLActivity check = host.next(ManageCheckGLActivity.class);
        RecyclerView rows = check.findViewById(R.id.meeting_list);
        AppHost.waitUntil(() -> row(rows, "张丽") != null);
        // The leave button inside that member's row marks the member on leave.
        row(rows, "张丽").findViewById(R.id.tv_qj).performClick();
        TabLayout tabs = check.findViewById(R.id.meeting_tab);
        // The third tab's label carries its count, so "已请假1" shows one member is on leave.
        AppHost.waitUntil(() -> "已请假1".equals(String.valueOf(tabs.getTabAt(2).getText())));
        // Status 5 is also the value that MeetingTest writes to have the member's detail show
        // "同意请假".
        assertEquals(5, Meetings.join("meeting_participation", 15, 3).get("status").getAsInt());

        AppHost.click(check, R.id.tv_add_meeting);
        ManageCheckUpdateGLActivity choose = host.next(ManageCheckUpdateGLActivity.class);
        AppHost.waitUntil(() -> AppHost.texts(choose.getWindow().getDecorView()).contains("王建国"));
        AppHost.search(choose, R.id.jointPeople_search, "张丽");
        // The search has narrowed the list once the other member's name is gone.
        AppHost.waitUntil(() -> !AppHost.texts(choose.getWindow().getDecorView()).contains("王建国"));
        Meetings.tap(choose.findViewById(R.id.main_recycler), "张丽");
        AppHost.click(choose, R.id.add_jointPeople);
        // The chooser ends with result code 1002 and puts the chosen rows in the "jointUser"
        // extra.
        assertEquals(1002, Shadows.shadowOf(choose).getResultCode());
        @SuppressWarnings("unchecked")
        List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> chosen =
                (List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean>)
                        Shadows.shadowOf(choose).getResultIntent().getSerializableExtra("jointUser");
        // The single chosen row is user 3.
        assertEquals(3, chosen.get(0).getUser_id());
        assertEquals(1, chosen.size());
    }

    @Test
    public void memberCannotManageMeetings() {
        Meetings.workbench(host, AppHost.ACCOUNT, "管理会议", ManageListGLActivity.class);
        // The member account reaches the workbench entry but only gets this toast.
        AppHost.waitToast("无权限操作");
    }

    /** Picks next year's date of today at this hour in the time picker the field opens. */
    private static void pickTime(Activity add, int field, int hour) {
        // The field opens an AlertDialog containing NumberPicker wheels.
        AppHost.click(add, field);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // Wheel 0 is raised by one, which the start-time check shows to be next year. Wheel 3
        // takes the hour.
        wheels.get(0).setValue(wheels.get(0).getValue() + 1);
        wheels.get(3).setValue(hour);
        // Confirming with the positive button writes the picked time into the field.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    private static void wheels(View view, List<NumberPicker> out) {
        // A depth-first walk, so wheels are added in layout order, which the fixed indexes 0 and 3
        // above depend on.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Searches only the list's laid-out children and returns the first whose texts include this
     * one, or null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
