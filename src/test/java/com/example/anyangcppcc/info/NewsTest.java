/*
 * Drives the news screens end to end through the app host and checks the stub server's store
 * behind them. The first test opens an item from the news list's second tab and collects it,
 * confirms the store recorded the collector, then reopens the item from the profile's collection
 * screen and uncollects it. The second test searches from the home screen and opens the single
 * hit. The third seeds eleven items of one type and checks that the third tab pages them. Store
 * state is read directly through collectors rather than from the screens.
 */
package com.example.anyangcppcc.info;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.SearchActivity;
import com.example.anyangcppcc.view.ui.news.NewsDetailsActivity;
import com.example.anyangcppcc.view.ui.news.NewsListActivity;
import com.example.anyangcppcc.view.ui.personal.CollectionActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** News by type, a news item's detail, collecting it, my collection, and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewsTest {
    /**
     * Title of the item the collect test opens twice: once from the news list and once from the
     * collection screen.
     */
    private static final String READING = "市政协机关开展读书活动";
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host and logs in
     * on it.
     */
    private final AppHost host = new AppHost();

    @Test
    public void collectFromDetailThenFindInCollection() {
        Activity main = host.login();
        NewsListActivity news = Screens.workbench(host, main, "政协资讯", NewsListActivity.class);
        // A first-tab row appearing shows the initial load is done before the tab is switched.
        AppHost.waitUntil(() -> Screens.row(news, "市政协召开十四届三次会议") != null);
        ((TabLayout) news.findViewById(R.id.news_tab)).getTabAt(1).select();
        Screens.tap(news, READING);
        NewsDetailsActivity detail = host.next(NewsDetailsActivity.class);
        // The collect label appears once the detail has loaded, so the title and body checks only
        // run after that.
        AppHost.waitUntil(() -> Screens.texts(detail).contains("收藏"));
        assertTrue(Screens.texts(detail).contains(READING));
        assertTrue(Screens.shows(detail, "机关干部共读经典。"));
        AppHost.click(detail, R.id.news_collection);
        AppHost.waitToast("收藏成功");
        // After a successful collect the button label turns to "取消收藏". The second visit waits for
        // the same label.
        AppHost.waitUntil(() -> Screens.texts(detail).contains("取消收藏"));
        // The item's collectors array now holds only user 2, the logged-in member, and toString
        // renders it as "[2]".
        assertEquals("[2]", collectors(4));

        // The main activity stays under the detail screen, so its bottom tabs can still be
        // clicked.
        AppHost.click(main, R.id.main_mine);
        AppHost.click(main, R.id.mine_collection);
        CollectionActivity collection = host.next(CollectionActivity.class);
        // This user has nothing under the collection's first tab, so its no-data view marks the
        // first load as done before the switch.
        AppHost.waitUntil(() -> collection.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        ((TabLayout) collection.findViewById(R.id.search_tab)).getTabAt(1).select();
        Screens.tap(collection, READING);
        // The second tab lists another collected item, but not the news item that was only listed
        // and never collected.
        assertTrue(Screens.row(collection, "提案委员会召开提案交办会") != null);
        assertNull(Screens.row(collection, "市政协召开十四届三次会议"));
        // The tap above started a second detail screen for the same collected item.
        NewsDetailsActivity again = host.next(NewsDetailsActivity.class);
        AppHost.waitUntil(() -> Screens.texts(again).contains("取消收藏"));
        AppHost.click(again, R.id.news_collection);
        AppHost.waitToast("已取消收藏");
        // Uncollecting removes user 2 again, which leaves an empty array.
        assertEquals("[]", collectors(4));
    }

    @Test
    public void searchFromHomeOpensTheFoundItem() {
        Activity main = host.login();
        AppHost.click(main, R.id.img_search);
        SearchActivity search = host.next(SearchActivity.class);
        // The query matches exactly one stored item, as the "共1条" count shows.
        AppHost.search(search, R.id.main_search, "视察");
        AppHost.waitUntil(() -> Screens.texts(search).contains("搜索结果：共1条"));
        Screens.tap(search, "市政协开展黄河流域生态保护专题视察");
        NewsDetailsActivity detail = host.next(NewsDetailsActivity.class);
        // The body text confirms that the tapped result opened, not just any detail screen.
        AppHost.waitUntil(() -> Screens.shows(detail, "视察组实地察看了生态保护项目。"));
    }

    @Test
    public void listPagesTenAtATime() {
        // Titles run from 1 to 11. The created_at seconds are 10+i, so i=1 gives ":11" and i=11
        // gives ":21", always two digits.
        for (int i = 1; i <= 11; i++) {
            JsonObject item = new JsonObject();
            // Type 3 is the list's third tab, which is selected below at index 2.
            item.addProperty("type", 3);
            item.addProperty("title", "委员风采第" + i + "期");
            item.addProperty("cover", "");
            item.addProperty("content", "<p>风采</p>");
            item.addProperty("created_at", "2030-01-01 00:00:" + (10 + i));
            // The items are inserted before login, so the tab's first request already sees them.
            AppHost.server().store().insert("information", item);
        }
        NewsListActivity news = Screens.workbench(host, host.login(), "政协资讯", NewsListActivity.class);
        AppHost.waitUntil(() -> Screens.row(news, "市政协召开十四届三次会议") != null);
        ((TabLayout) news.findViewById(R.id.news_tab)).getTabAt(2).select();
        RecyclerView list = news.findViewById(R.id.search_list);
        // The first page holds ten rows.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) news.findViewById(R.id.news_smart)).autoLoadMore();
        // Twelve rows after loading more means one item of type 3 was already in the store besides
        // the eleven seeded here.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // A 2000dp-high screen lets the list lay out all its rows. Screens.row searches only
        // laid-out children, so this finds the item anywhere in the list.
        assertTrue(Screens.row(news, "委员风采第11期") != null);
    }

    private static String collectors(int news) {
        // Reads the collectors field of the information row with this id and returns it as JSON
        // text.
        return AppHost.server().store().find("information", news).get("collectors").toString();
    }
}
