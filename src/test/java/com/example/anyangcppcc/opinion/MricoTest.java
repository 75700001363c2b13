/*
 * Robolectric tests for micro-suggestions. They cover adding one through the text-editor screen
 * and editing it from its detail screen, evaluating a handled suggestion, and paging the list with
 * and without a search. Text fields are filled through Steps.write, which opens the editor screen
 * and hands the text back. Each test checks either the stub server's store or the list adapter's
 * row count.
 */
package com.example.anyangcppcc.opinion;

import android.support.v7.widget.RecyclerView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.mrico.AddMricoActivity;
import com.example.anyangcppcc.view.ui.mrico.MricoDetailActivity;
import com.example.anyangcppcc.view.ui.mrico.MricoListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Micro-suggestions: MricoListActivity, MricoDetailActivity, AddMricoActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MricoTest {

    /**
     * A fresh host for each test method, as JUnit makes a new test object per method.
     */
    private final AppHost host = new AppHost();

    @Test
    public void addSuggestionThenEditItFromItsDetail() throws Exception {
        MricoListActivity list = Steps.workbench(host, "微建议", MricoListActivity.class);
        AppHost.click(list, R.id.add_mrico);
        AddMricoActivity add = host.next(AddMricoActivity.class);
        // Title and content are not typed in place: Steps.write opens the editor screen and
        // delivers its result back to the form.
        Steps.write(host, add, R.id.mrico_name, "关于优化红绿灯配时的建议");
        AppHost.click(add, R.id.tv_submit_mrico);
        // The form checks content before type, so with only a title the content toast comes first,
        // then the type toast.
        AppHost.waitToast("请输入内容");
        Steps.write(host, add, R.id.mrico_content, "早晚高峰东西向车流大，建议延长绿灯时长。");
        AppHost.click(add, R.id.tv_submit_mrico);
        AppHost.waitToast("请选择类型");
        AppHost.click(add, R.id.mrico_type);
        Steps.pick("交通出行");
        host.attach(add, R.id.tv_enclosure, "路口流量.txt");
        AppHost.click(add, R.id.tv_submit_mrico);
        AppHost.waitToast("添加成功");
        // The form finishes as soon as the add succeeds, so the check needs no wait.
        assertTrue(add.isFinishing());

        Steps.tap(list, "已提交");
        Steps.tap(list, "关于优化红绿灯配时的建议");
        // The new suggestion is found under the submitted tab and opened from there.
        MricoDetailActivity detail = host.next(MricoDetailActivity.class);
        AppHost.waitText(detail, "早晚高峰东西向车流大，建议延长绿灯时长。");
        assertTrue(AppHost.shows(detail, "路口流量.txt"));
        assertTrue(AppHost.shows(detail, "未审核"));
        Steps.tap(detail, "编辑");
        AddMricoActivity edit = host.next(AddMricoActivity.class);
        // The edit form shows the stored type by name; its id is fetched by a separate request.
        assertTrue(AppHost.shows(edit, "交通出行"));
        // Without this wait the submit below could run before the form has the type id.
        Steps.typeFound(edit);
        Steps.write(host, edit, R.id.mrico_content, "建议按车流量动态调整红绿灯配时。");
        AppHost.click(edit, R.id.tv_submit_mrico);
        AppHost.waitUntil(edit::isFinishing);
        JsonObject rec = Steps.stored("mricos", "关于优化红绿灯配时的建议");
        assertEquals("建议按车流量动态调整红绿灯配时。", rec.get("content").getAsString());
        // The type picked when adding must survive an edit of the content alone.
        assertEquals(3, rec.get("type").getAsInt());
    }

    @Test
    public void evaluateTheHandledSuggestion() {
        MricoListActivity list = Steps.workbench(host, "微建议", MricoListActivity.class);
        // The adapter is set only on the first reply, so this wait keeps the tab tap from racing
        // the first load.
        Steps.loaded(list, R.id.mrico_list);
        Steps.tap(list, "待评价");
        Steps.tap(list, "关于增设公交站台候车亭的建议");
        MricoDetailActivity detail = host.next(MricoDetailActivity.class);
        AppHost.waitText(detail, "已在文明大道新增候车亭六座。");
        AppHost.click(detail, R.id.evaluate_degree);
        // Degree and mode are both picked from popup lists before the opinion text is typed.
        Steps.pick("基本满意");
        AppHost.click(detail, R.id.evaluate_mode);
        Steps.pick("座谈会");
        AppHost.type(detail, R.id.evaluate_opinion, "希望继续增加");
        AppHost.click(detail, R.id.tv_submit_evaluate);
        AppHost.waitToast("评价成功");
        AppHost.waitText(detail, "已评价");
        // After evaluating, the detail screen shows the degree and the opinion joined by a space.
        assertTrue(AppHost.shows(detail, "基本满意 希望继续增加"));
        // The evaluated record is seeded record 1, and the test expects its status to become 7.
        assertEquals(7, AppHost.server().store().find("mricos", 1).get("status").getAsInt());
    }

    @Test
    public void loadMoreFetchesTheNextPageUntilNoneIsLeft() {
        MricoListActivity list = Steps.workbench(host, "微建议", MricoListActivity.class);
        Steps.loaded(list, R.id.mrico_list);
        // Inserts 11 rows straight into the store for the signed-in user, one more than fits on
        // the first page.
        for (int i = 1; i <= 11; i++) {
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", 2);
            rec.addProperty("title", "未采纳的微建议" + i);
            rec.addProperty("content", "内容");
            rec.addProperty("type", 4);
            rec.addProperty("status", 2);
            rec.add("enclosure", new JsonArray());
            rec.addProperty("created_at", "2023-07-01 10:00:00");
            AppHost.server().store().insert("mricos", rec);
        }
        Steps.tap(list, "未采纳");
        // Newest rows come first, so the eleventh insert is on the first page.
        AppHost.waitText(list, "未采纳的微建议11");
        RecyclerView rows = list.findViewById(R.id.mrico_list);
        // The first page holds 10 of the 11 rows; the eleventh needs a load-more.
        assertEquals(10, rows.getAdapter().getItemCount());
        SmartRefreshLayout smart = list.findViewById(R.id.mrico_smart);
        // Retries until the refresh layout accepts the load-more request.
        AppHost.waitUntil(smart::autoLoadMore);
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Scrolls to the eleventh row so its title can be found on screen.
        rows.scrollToPosition(10);
        AppHost.waitText(list, "未采纳的微建议1");
        AppHost.waitUntil(smart::autoLoadMore);
        // A further load-more returns nothing and the list shows its no-more-data footer while
        // keeping 11 rows.
        AppHost.waitText(list, "没有更多数据了");
        assertEquals(11, rows.getAdapter().getItemCount());

        // A search's later pages keep its keyword, and the search may load on past the list's end.
        AppHost.search(list, R.id.mrico_search, "微建议1");
        // The keyword matches suggestions 1, 10 and 11, so the search shows three rows.
        AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        AppHost.waitUntil(smart::autoLoadMore);
        AppHost.waitText(list, "没有更多数据了");
        // Loading more on the search keeps its keyword, so no unrelated rows are added and the
        // count stays at three.
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
