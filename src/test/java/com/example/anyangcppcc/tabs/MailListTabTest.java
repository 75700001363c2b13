/*
 * Robolectric tests of the address-book tab, driven through the main screen's notice button and
 * checked against the seeded users in the Store. The first test inserts twelve members under the
 * letter B so that section fills the screen and pushes later letters out of view. It then drives
 * the side bar, the search box and a member's profile, and deletes those members in a finally
 * block. The second test opens the sector and area groupings and follows one member from a group
 * to a call Intent.
 */
package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.MailListFragment;
import com.example.anyangcppcc.view.ui.mail.UserDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** The address book lists the members by letter, jumps by the side bar, searches and groups. */
@RunWith(RobolectricTestRunner.class)
public class MailListTabTest {
    private final Store store = AppHost.server().store();

    @Test
    public void listJumpSearchAndDetails() {
        // The twelve extra members all carry pinyin "B" and role 2, so they form one long section
        // near the top.
        List<JsonObject> extra = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("name", "白委员" + i);
            u.addProperty("pinyin", "B");
            u.addProperty("post", "市图书馆");
            u.add("roles", new JsonArray());
            u.getAsJsonArray("roles").add(2);
            extra.add(store.insert("users", u));
        }
        try {
            AppHost host = new AppHost();
            View tab = Tabs.tab(host.login(), R.id.main_notice, MailListFragment.class).getView();
            RecyclerView list = tab.findViewById(R.id.main_recycler);
            List<String> rows = Tabs.rows(list);
            // The first laid-out rows are the "B" section header and then the first inserted
            // member.
            assertEquals(Arrays.asList("B", "白委员0"), rows.subList(0, 2));
            // "张丽" is not among the laid-out rows yet, so finding that member later proves the
            // side-bar jump worked.
            assertFalse(rows.contains("张丽"));
            View bar = tab.findViewById(R.id.side_bar);
            AppHost.waitUntil(() -> {
                // touching "Z" again until the list it jumps in is the last one loaded
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // The y value puts the touch in the 26th of 27 equal slots. For example, a
                    // height of 540 gives y 510, and 510 / (540 / 27) = 25.5, which is slot index
                    // 25. The x of 5 keeps the touch inside the bar.
                    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, bar.getHeight() * 25.5f / 27, 0));
                }
                AppHost.idle();
                return AppHost.texts(list).contains("张丽");
            });

            ((TextView) tab.findViewById(R.id.mail_search)).setText("医院");
            // The search for "医院" must keep "张丽" and drop "李明", so it filters rather than scrolls.
            AppHost.waitUntil(() -> AppHost.texts(list).contains("张丽") && !AppHost.texts(list).contains("李明"));
            Tabs.row(list, "张丽").performClick();
            UserDetailsActivity details = host.next(UserDetailsActivity.class);
            List<String> shown = AppHost.texts(details.getWindow().getDecorView());
            assertTrue(shown.containsAll(Arrays.asList("姓名：张丽", "性别：女", "民族：回族", "所属区域：殷都区", "界别：医药卫生界")));
            // This member's mobile is hidden, so tapping the number shows a toast instead of
            // starting a call.
            AppHost.click(details, R.id.info_mobile);
            AppHost.waitToast("手机号已隐藏，无法拨打电话");

            ((TextView) tab.findViewById(R.id.mail_search)).setText("没有这个人");
            // A search with no match shows the no-data view.
            AppHost.waitUntil(() -> tab.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        } finally {
            for (JsonObject u : extra) {
                store.delete("users", u.get("id").getAsInt());
            }
        }
    }

    /** By sector and by area the members come in groups; a member opens the profile and can be called. */
    @Test
    public void groupsOpenDetails() {
        AppHost host = new AppHost();
        View tab = Tabs.tab(host.login(), R.id.main_notice, MailListFragment.class).getView();
        TabLayout tabs = tab.findViewById(R.id.mail_tab);
        ExpandableListView groups = tab.findViewById(R.id.all_recycler);
        // Tab 1 groups members by sector. The adapter is set asynchronously, so the test polls
        // until it exists and shows the expected groups.
        tabs.getTabAt(1).select();
        AppHost.waitUntil(() -> groups.getExpandableListAdapter() != null
                && AppHost.texts(groups).containsAll(Arrays.asList("中国共产党", "教育界", "医药卫生界")));
        tabs.getTabAt(2).select();
        // The area groups must match this exact order, not just be contained in the list.
        AppHost.waitUntil(() -> AppHost.texts(groups).equals(Arrays.asList("文峰区", "北关区", "殷都区")));
        groups.expandGroup(1);
        AppHost.waitUntil(() -> AppHost.texts(groups).contains("李明"));
        // With only group 1 expanded, the flat positions are 0 文峰区, 1 北关区 and 2 the first member
        // of 北关区. Position 2 is therefore that member, whom the check on the next screen confirms
        // is in 北关区.
        groups.performItemClick(groups.getChildAt(2), 2, groups.getItemIdAtPosition(2));
        UserDetailsActivity details = host.next(UserDetailsActivity.class);
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).contains("所属区域：北关区"));
        AppHost.click(details, R.id.info_mobile);
        Intent call = Tabs.started();
        // For a member whose number is not hidden, the button starts ACTION_CALL directly with a
        // tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }
}
