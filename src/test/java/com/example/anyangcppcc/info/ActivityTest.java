/*
 * Runs the activity list and detail screens against the stub server after a seeded login, checking
 * both what the screens show and the rows the server stores, which member() reads back. Each test
 * works through AppHost: it logs in, opens a screen, then waits on the main looper until the
 * server's answers are shown, because requests finish asynchronously. The server starts once per
 * JVM and is shared by every test. A test that inserts rows therefore removes them, and restores
 * any row it changed, in a finally block, so later tests see the seeded data.
 */
package com.example.anyangcppcc.info;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.ScanningActivity;
import com.example.anyangcppcc.view.ui.active.ActiveDetailsActivity;
import com.example.anyangcppcc.view.ui.active.ActiveListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Activities, enroll and sign in with the activity's code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityTest {
    /**
     * Each test instance builds its own host. The constructor re-initialises ARouter for the new
     * application and reopens ButterKnife's click gate, so screens route and respond to clicks in
     * every test.
     */
    private final AppHost host = new AppHost();

    @Test
    public void enrollThenSignInByCode() {
        ActiveListActivity list = Screens.workbench(host, host.login(), "活动管理", ActiveListActivity.class);
        Screens.tap(list, "城区老旧小区改造专题视察");
        ActiveDetailsActivity detail = host.next(ActiveDetailsActivity.class);
        // The detail text comes from the server, so the test waits for it to appear instead of
        // asserting right after the screen opens.
        AppHost.waitUntil(() -> Screens.texts(detail).contains("文峰区东大街社区"));
        assertTrue(Screens.texts(detail).contains("视察全市老旧小区改造进展情况。"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_button).getVisibility());
        AppHost.click(detail, R.id.tv_enroll);
        AppHost.waitToast("报名成功");
        AppHost.waitUntil(() -> detail.findViewById(R.id.tv_scan).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.lin_button).getVisibility());

        AppHost.click(detail, R.id.tv_scan);
        // Fixes are fed every 300 ms until the app starts a screen. peekNextStartedActivity leaves
        // that intent queued, so host.next on the following line can still take it.
        AppHost.locate(36.1, 114.35, () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ScanningActivity scan = host.next(ScanningActivity.class);
        // A wrong code must leave the stored attendance at "1", as the next assertion checks.
        scan.handleDecode("id=1&sign_code=WRONG");
        AppHost.waitToast("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
        assertEquals("1", Store.text(member(1), "attendance_status"));
        // waitUntil retries handleDecode until it returns true, so it is called again on every
        // loop of the main looper until the scan is accepted.
        AppHost.waitUntil(() -> scan.handleDecode("id=1&sign_code=SC0101"));
        AppHost.waitToast("签到成功");
        // host.next settles all pending requests, so by the next line the server has stored the
        // new attendance value "3".
        host.next(ActiveListActivity.class);
        assertEquals("3", Store.text(member(1), "attendance_status"));
    }

    @Test
    public void listShowsMineByTabAndSearch() {
        ActiveListActivity list = Screens.workbench(host, host.login(), "活动管理", ActiveListActivity.class);
        AppHost.waitUntil(() -> Screens.row(list, "乡村振兴产业发展调研") != null);
        // None of these rows are listed under the default tab, although the seed holds them.
        for (String hidden : new String[]{"文史资料征集座谈会", "优化营商环境民主监督", "主席会议成员专题调研"}) {
            assertNull(hidden, Screens.row(list, hidden));
        }
        AppHost.search(list, R.id.active_search, "培训");
        AppHost.waitUntil(() -> Screens.row(list, "乡村振兴产业发展调研") == null);
        assertTrue(Screens.row(list, "委员履职能力提升培训班") != null);
        // While a search is active, the tab bar is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.active_tab).getVisibility());

        // Clearing the field without pressing the search key is enough to bring the full list
        // back.
        AppHost.type(list, R.id.active_search, "");
        AppHost.waitUntil(() -> Screens.row(list, "乡村振兴产业发展调研") != null);
        ((TabLayout) list.findViewById(R.id.active_tab)).getTabAt(3).select();
        AppHost.waitUntil(() -> Screens.row(list, "乡村振兴产业发展调研") == null);
        assertTrue(Screens.row(list, "黄河流域生态保护视察") != null);
        assertTrue(Screens.texts(list).contains("缺席"));
        assertNull(Screens.row(list, "委员履职能力提升培训班"));
    }

    @Test
    public void refusedLeaveShowsReasonAndOffersEnroll() {
        ActiveListActivity list = Screens.workbench(host, host.login(), "活动管理", ActiveListActivity.class);
        Screens.tap(list, "乡村振兴产业发展调研");
        ActiveDetailsActivity detail = host.next(ActiveDetailsActivity.class);
        AppHost.waitUntil(() -> Screens.texts(detail).contains("请假理由不充分，请按时参加"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_button).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_scan).getVisibility());
    }

    @Test
    public void signInFarFromThePlaceIsRefused() {
        ActiveListActivity list = Screens.workbench(host, host.login(), "活动管理", ActiveListActivity.class);
        Screens.tap(list, "委员履职能力提升培训班");
        ActiveDetailsActivity detail = host.next(ActiveDetailsActivity.class);
        AppHost.waitUntil(() -> detail.findViewById(R.id.tv_scan).getVisibility() == View.VISIBLE);
        AppHost.click(detail, R.id.tv_scan);
        // This place is far from the activity's, so the app refuses with a toast and never starts
        // the scanner, as the next line checks.
        AppHost.locate(39.9, 116.4, () -> "不在签到范围，无法签到".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("1", Store.text(member(2), "attendance_status"));
    }

    @Test
    public void tabAfterPagingAndRefreshKeepTheFilter() {
        // The loop adds ten activities, each with a member row for user 2. Their start day is i
        // padded to two digits, so i=3 gives "03". Both rows of each pair go into added, so the
        // finally block can delete them all.
        Store store = AppHost.server().store();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            JsonObject a = store.insert("activity", new JsonParser().parse(String.format("{'activity_topic': '读书会%d', 'type': '学习培训',"
                    + " 'status': 1, 'activity_start_time': '2025-01-%02d 09:00:00', 'created_at': '2025-01-01 09:00:00'}", i, i)).getAsJsonObject());
            added.add(a);
            added.add(store.insert("activity_member", new JsonParser().parse("{'activity_id': " + a.get("id")
                    + ", 'user_id': 2, 'attendance_status': 0}").getAsJsonObject()));
        }
        try {
            ActiveListActivity list = Screens.workbench(host, host.login(), "活动管理", ActiveListActivity.class);
            RecyclerView rows = list.findViewById(R.id.active_list);
            // The first page holds 10 rows. Loading more brings the count to 15.
            AppHost.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) list.findViewById(R.id.active_smart)).autoLoadMore();
            AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 15);
            ((TabLayout) list.findViewById(R.id.active_tab)).getTabAt(3).select();
            AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
            // Changing row 3's status makes a second activity match the fourth tab, so after a
            // refresh it lists 2 rows. The finally block sets this row back to 3.
            store.update("activity_member", 3, new JsonParser().parse("{'attendance_status': 7}").getAsJsonObject());
            // autoRefresh returns whether a refresh started, so waitUntil calls it again until one
            // does.
            AppHost.waitUntil(((SmartRefreshLayout) list.findViewById(R.id.active_smart))::autoRefresh);
            AppHost.waitUntil(() -> Screens.row(list, "政协委员进社区公益服务") != null);
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            store.update("activity_member", 3, new JsonParser().parse("{'attendance_status': 3}").getAsJsonObject());
            for (JsonObject r : added) {
                // Member rows are told apart from activities by their activity_id field.
                store.delete(r.has("activity_id") ? "activity_member" : "activity", r.get("id").getAsInt());
            }
        }
    }

    /** The logged-in member's entry of an activity. */
    private static JsonObject member(int activity) {
        // Returns the first activity_member row with this activity_id and user_id 2. get(0) throws
        // if there is none.
        return AppHost.server().store().filter("activity_member",
                r -> r.get("activity_id").getAsInt() == activity && r.get("user_id").getAsInt() == 2).get(0);
    }
}
