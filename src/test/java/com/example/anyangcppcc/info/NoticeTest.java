/*
 * Tests the notice screen reached from the home page's more link. Its first tab lists pushed
 * messages for the user and its second tab lists notices. One test reads a notice and checks that
 * the reader is recorded in the store. Another seeds nine pushes and checks that each one starts
 * its own screen, with the jump id passed in the type that screen reads. A third deletes a notice
 * after it is listed and expects an error toast and no new screen. open() holds the login and
 * navigation that all three tests share.
 */
package com.example.anyangcppcc.info;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.news.NoticeActivity;
import com.example.anyangcppcc.view.ui.notice.NoticeDetailActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Pushed messages and notices, reading a notice, and the screens pushed messages open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NoticeTest {
    /**
     * Title of notice 1, whose read_by field the first test checks after opening it.
     */
    private static final String NOTICE = "关于报送年度履职情况的通知";
    private final AppHost host = new AppHost();

    @Test
    public void pushesThenReadANotice() {
        NoticeActivity notices = open();
        // Waiting for this push row means the push tab has loaded. The assertion that follows
        // checks that "主席会议通知" is not among its rows.
        AppHost.waitUntil(() -> Screens.row(notices, "您收到新文件：关于召开市政协十四届三次会议的通知") != null);
        assertNull(Screens.row(notices, "主席会议通知"));
        ((TabLayout) notices.findViewById(R.id.notice_tab)).getTabAt(1).select();
        Screens.tap(notices, NOTICE);
        NoticeDetailActivity detail = host.next(NoticeDetailActivity.class);
        // The body is waited for first; the title and attachment name are checked only once the
        // detail has loaded.
        AppHost.waitUntil(() -> Screens.texts(detail).contains("请各位委员于5月底前报送年度履职情况。"));
        assertTrue(Screens.texts(detail).contains(NOTICE));
        assertTrue(Screens.texts(detail).contains("报名表.txt"));
        // The list activity under the detail still holds its rows, so its texts can be read there.
        assertTrue(Screens.texts(notices).contains("系统升级维护公告"));
        assertNull(Screens.row(notices, "主席会议成员工作安排"));
        // Opening the notice adds user 2 to notice 1's read_by array.
        assertEquals("[2]", AppHost.server().store().find("notice", 1).get("read_by").toString());
    }

    @Test
    public void eachPushOpensItsScreen() {
        // screens[type - 1] is the expected class relative to view.ui. For example, type 1 expects
        // proposal.ProposalPersonalActivity and type 9 expects adminfile.FileDetailsActivity.
        String[] screens = {"proposal.ProposalPersonalActivity", "meeting.MeetingDetailsSignActivity",
                "special_meeting.SpecialMeetingDetailsActivity", "active.ActiveDetailsActivity", "declare.DeclareDetailsActivity",
                "debriefing.DebriefingDetailsActivity", "social.SocialPersonalActivity", "mrico.MricoDetailActivity",
                "adminfile.FileDetailsActivity"};
        // Adds one push per type for user 2, with jump ids 101 to 109. The seconds are "0" plus
        // the type, so type 9 gives ":09".
        for (int type = 1; type <= 9; type++) {
            JsonObject push = new JsonObject();
            push.addProperty("user_id", 2);
            push.addProperty("role_id", 2);
            push.addProperty("type", type);
            push.addProperty("jump_id", 100 + type);
            push.addProperty("jump_type", "提醒");
            push.addProperty("content", "推送" + type);
            push.addProperty("created_at", "2030-01-01 00:00:0" + type);
            AppHost.server().store().insert("push", push);
        }
        // The pushes are stored before the screen opens, so its first load includes them.
        NoticeActivity notices = open();
        for (int type = 1; type <= 9; type++) {
            Screens.tap(notices, "推送" + type);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own tap started.
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.example.anyangcppcc.view.ui." + screens[type - 1], started.getComponent().getClassName());
            // Each screen gets its id in the type it reads: an int for opinions and micro-suggestions.
            Object id = type == 7 || type == 8 ? (Object) (100 + type) : "" + (100 + type);
            // assertEquals uses equals, and an Integer never equals a String. For example, type 7
            // must carry Integer 107, while type 3 must carry the String "103".
            assertEquals(id, started.getExtras().get("id"));
        }
        // Before paging, this older push is not among the rows.
        assertNull(Screens.row(notices, "您有新的会议通知"));
        ((SmartRefreshLayout) notices.findViewById(R.id.push_smart)).autoLoadMore();
        AppHost.waitUntil(() -> Screens.row(notices, "您有新的会议通知") != null);
        // The seeded rows are still present after paging, so loading more appends to the list.
        assertTrue(Screens.row(notices, "推送1") != null);
    }

    @Test
    public void noticeGoneBeforeReadOpensNothing() {
        NoticeActivity notices = open();
        ((TabLayout) notices.findViewById(R.id.notice_tab)).getTabAt(1).select();
        // Waiting for the row means the list was loaded before the notice is removed from the
        // store.
        AppHost.waitUntil(() -> Screens.row(notices, "市政协召开主席会议") != null);
        // The notice is held so that the finally block can put it back into the store after the
        // test.
        JsonObject notice = AppHost.server().store().find("notice", 3);
        AppHost.server().store().delete("notice", 3);
        try {
            Screens.tap(notices, "市政协召开主席会议");
            // The row is still listed, but its detail request fails, and the app shows this toast.
            AppHost.waitToast("获取详情失败，请稍后重试");
            // A null result means the tap started no activity.
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // This runs even when an assertion fails.
            AppHost.server().store().insert("notice", notice);
        }
    }

    private NoticeActivity open() {
        // The shared start for all tests: log in, tap the home page's more link, and take the
        // notice screen it starts.
        Activity main = host.login();
        AppHost.click(main, R.id.home_more);
        return host.next(NoticeActivity.class);
    }
}
