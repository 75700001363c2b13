/*
 * Robolectric tests of the home tab that log in, switch tabs through the Tabs helpers and compare
 * what the tab shows with records read from the same Store. The tab loads its data asynchronously,
 * so each check polls with AppHost.waitUntil instead of asserting at once. The class uses the TALL
 * qualifier so that every row the assertions look for gets laid out. A test that adds a record to
 * the store removes it in a finally block, so the other tests see the seeded data unchanged.
 */
package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.HomeFragment;
import com.example.anyangcppcc.view.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.Store;

/** The home tab shows the server's banner, news by type and unread notices, and opens its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Tabs.TALL)
public class HomeTabTest {
    /**
     * Expected titles and ids are read from this store instead of being written out, so the
     * assertions follow whatever data it holds.
     */
    private final Store store = AppHost.server().store();

    /**
     * Returns the "information" records whose "type" text equals the argument. The test selects
     * tab index 1 and then expects news("2"), so type "1" is the news of the first home tab.
     */
    private List<JsonObject> news(String type) {
        return store.filter("information", r -> type.equals(Store.text(r, "type")));
    }

    @Test
    public void recreatedMainScreenShowsTheHomeTabAlone() {
        AppHost host = new AppHost();
        // The test switches to the mine tab before recreating, so a home tab seen afterwards comes
        // from the recreate itself and not from where the activity already was.
        Tabs.tab(host.login(), R.id.main_mine, MineFragment.class);
        host.controller().recreate();
        // Lets the work posted by the recreate finish before the fragments are read.
        AppHost.settle();
        Activity main = host.controller().get();
        assertNotNull(Tabs.shown(main, HomeFragment.class));
        // Exactly one visible fragment means a restored fragment and a newly added one are not
        // both showing.
        assertEquals(1, ((AppCompatActivity) main).getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void homeShowsNewsBannerNoticesAndOpensEntries() {
        AppHost host = new AppHost();
        Activity main = host.login();
        View home = Tabs.tab(main, R.id.main_home, HomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.search_list);
        // Only the rows that are laid out are returned, which is why the class needs the TALL
        // screen for this loop.
        List<String> rows = Tabs.rows(list);
        for (JsonObject n : news("1")) {
            assertTrue(rows.contains(Store.text(n, "title")));
        }
        JsonObject banner = store.findBy("information", "banner", "1");
        // The banner record is the one whose "banner" field is "1". The banner fills in after its
        // request completes, so the test polls for its title.
        AppHost.waitUntil(() -> AppHost.texts(home.findViewById(R.id.home_banner)).contains(Store.text(banner, "title")));
        // Unread notices for user id 2 are those that list 2 in "users" but not in "read_by".
        List<JsonObject> unread = store.filter("notice", r -> r.getAsJsonArray("users").contains(new com.google.gson.JsonPrimitive(2))
                && !r.getAsJsonArray("read_by").contains(new com.google.gson.JsonPrimitive(2)));
        // The test passes as soon as any one of the unread titles shows in the notice view.
        AppHost.waitUntil(() -> unread.stream().anyMatch(n ->
                AppHost.texts(home.findViewById(R.id.home_notice)).contains(Store.text(n, "title"))));

        // The meeting dialog appears on its own after login. It must be handled here, because a
        // later Tabs.started would otherwise pick up an Intent from the wrong click.
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog meeting = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("收到新的会议", Shadows.shadowOf(meeting).getTitle().toString());
        // The dialog's message is a meeting topic, so the meeting record is looked up by it. This
        // lets the test compare its id with the "id" extra of the sign screen.
        JsonObject topic = store.findBy("meetings", "meeting_topic", Shadows.shadowOf(meeting).getMessage().toString());
        meeting.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Tabs.started takes the oldest Intent from the queue of started activities, so each
        // click's Intent must be taken in the same order as the clicks.
        Intent sign = Tabs.started();
        assertEquals("MeetingDetailsSignActivity", Tabs.screen(sign));
        assertEquals(Store.text(topic, "id"), sign.getStringExtra("id"));

        ((TabLayout) home.findViewById(R.id.home_tab)).getTabAt(1).select();
        // The first type-2 record's row is clicked. Its numeric id must arrive as an int extra,
        // while the meeting id above arrived as a string.
        JsonObject second = news("2").get(0);
        Tabs.row(list, Store.text(second, "title")).performClick();
        Intent details = Tabs.started();
        assertEquals("NewsDetailsActivity", Tabs.screen(details));
        assertEquals(second.get("id").getAsInt(), details.getIntExtra("id", 0));
        // After the switch, the first type-1 title is no longer among the list's texts.
        assertFalse(AppHost.texts(list).contains(Store.text(news("1").get(0), "title")));

        ((ViewGroup) ((Banner) home.findViewById(R.id.home_banner)).getChildAt(0)).getChildAt(0).performClick();
        // The click above reaches the banner's first page two levels down, and a banner page opens
        // the news details screen.
        assertEquals("NewsDetailsActivity", Tabs.screen(Tabs.started()));
        home.findViewById(R.id.img_search).performClick();
        assertEquals("SearchActivity", Tabs.screen(Tabs.started()));
        home.findViewById(R.id.img_scan).performClick();
        assertEquals("ScanningActivity", Tabs.screen(Tabs.started()));
        home.findViewById(R.id.home_more).performClick();
        assertEquals("NoticeActivity", Tabs.screen(Tabs.started()));
    }

    /** A type without news hides the list and shows the no-data view. */
    @Test
    public void emptyTypeShowsNoData() {
        JsonObject type = new JsonObject();
        type.addProperty("title", "空类型");
        // insert returns the stored record with its assigned "id", which the finally block needs
        // for the delete.
        type = store.insert("information_type", type);
        try {
            Activity main = new AppHost().login();
            View home = Tabs.tab(main, R.id.main_home, HomeFragment.class).getView();
            TabLayout tabs = home.findViewById(R.id.home_tab);
            // The test waits until the tab count equals the number of stored types, so the new
            // type's tab exists before the last tab is selected.
            AppHost.waitUntil(() -> tabs.getTabCount() == store.list("information_type").size());
            tabs.getTabAt(tabs.getTabCount() - 1).select();
            AppHost.waitUntil(() -> home.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
            // Besides the no-data view appearing, the refreshable list is hidden and not just left
            // empty.
            assertEquals(View.GONE, home.findViewById(R.id.news_smart).getVisibility());
        } finally {
            store.delete("information_type", type.get("id").getAsInt());
        }
    }
}
