/*
 * Runs the file inbox against the stub server after a seeded login: reading and collecting a file,
 * downloading its attachment, and filtering and searching the list. Assertions check both what is
 * shown on screen and the inbox rows the server stores, which entry() reads back. One test adds
 * ten files with inbox rows to force a second page, and deletes them in finally so the shared
 * server stays as seeded.
 */
package com.example.anyangcppcc.info;

import android.support.v7.widget.RecyclerView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.adminfile.FileAdminActivity;
import com.example.anyangcppcc.view.ui.adminfile.FileDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The file inbox, a file's detail, collecting it and downloading its attachment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FileTest {
    /**
     * This title is used as the row to open, and as the row that must vanish when a filter
     * excludes it.
     */
    private static final String NOTICE = "关于召开市政协十四届三次会议的通知";
    private final AppHost host = new AppHost();

    @Test
    public void readCollectAndDownload() throws Exception {
        FileAdminActivity inbox = Screens.workbench(host, host.login(), "文件资料", FileAdminActivity.class);
        Screens.tap(inbox, NOTICE);
        FileDetailsActivity detail = host.next(FileDetailsActivity.class);
        AppHost.waitUntil(() -> Screens.texts(detail).contains("请各位委员按时报到。"));
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList(NOTICE, "政协文件", "赵刚", "未收藏", "收藏")));
        // Opening the detail marks the inbox entry as read on the server.
        assertEquals("1", Store.text(entry(1), "is_read"));

        AppHost.click(detail, R.id.file_collection);
        // Collecting opens a popup of collection types. Choosing "参考资料" stores focu_type "5", as
        // checked below.
        Screens.pick("参考资料");
        AppHost.waitToast("操作成功");
        AppHost.waitUntil(() -> Screens.texts(detail).contains("取消收藏"));
        assertTrue(Screens.texts(detail).contains("已收藏"));
        assertEquals("5", Store.text(entry(1), "focu_type"));
        // A second tap cancels the collection with no popup, and focu_type goes back to "0".
        AppHost.click(detail, R.id.file_collection);
        AppHost.waitUntil(() -> Screens.texts(detail).contains("未收藏"));
        assertEquals("0", Store.text(entry(1), "focu_type"));

        // The download is started by tapping the name view inside the attachment's row, not the
        // row itself.
        Screens.row(detail, "会议日程.txt").findViewById(R.id.item_name).performClick();
        AppHost.waitToast("下载成功");
        // The downloaded file is expected in the app's external files folder, holding the server's
        // text.
        File saved = new File(detail.getExternalFilesDir(null), "会议日程.txt");
        assertEquals("市政协十四届三次会议日程", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void filtersAndSearch() {
        FileAdminActivity inbox = Screens.workbench(host, host.login(), "文件资料", FileAdminActivity.class);
        AppHost.waitUntil(() -> Screens.row(inbox, "政协章程学习辅导资料") != null);
        AppHost.click(inbox, R.id.file_tab_focu);
        Screens.pick("已收藏");
        AppHost.waitUntil(() -> Screens.row(inbox, "政协章程学习辅导资料") == null);
        assertTrue(Screens.row(inbox, "十四届三次会议材料汇编") != null);

        // Each filter starts from the full inbox, so the filters never stack.
        all(inbox);
        AppHost.click(inbox, R.id.file_tab_type);
        Screens.pick("学习资料");
        AppHost.waitUntil(() -> Screens.row(inbox, "政协章程学习辅导资料") != null && Screens.row(inbox, NOTICE) == null);
        all(inbox);
        AppHost.click(inbox, R.id.file_tab_koji);
        Screens.pick("第十三届");
        AppHost.waitUntil(() -> Screens.row(inbox, "十三届委员履职工作总结") != null && Screens.row(inbox, NOTICE) == null);

        all(inbox);
        AppHost.search(inbox, R.id.file_admin_search, "材料");
        AppHost.waitUntil(() -> Screens.row(inbox, "十四届三次会议材料汇编") != null && Screens.row(inbox, NOTICE) == null);
        // While a search is active, the filter tab bar is hidden.
        assertEquals(android.view.View.GONE, inbox.findViewById(R.id.file_admin_tab).getVisibility());
    }

    @Test
    public void filterAfterPagingStartsAtTheFirstPage() {
        Store store = AppHost.server().store();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            // The seconds of created_at are i-1, so i=1 gives ":00" and i=10 gives ":09". They
            // stay one digit and every time is distinct.
            JsonObject doc = store.insert("file_doc", new JsonParser().parse("{'theme': '简报" + i + "', 'type': 1, 'file_koji': 2,"
                    + " 'user_id': 4, 'explain': '', 'created_at': '2025-01-01 09:00:0" + (i - 1) + "', 'enclosure': []}").getAsJsonObject());
            added.add(doc);
            added.add(store.insert("file_inbox", new JsonParser().parse("{'fid': " + doc.get("id")
                    + ", 'user_id': 2, 'is_read': 0, 'focu_type': 0}").getAsJsonObject()));
        }
        try {
            FileAdminActivity inbox = Screens.workbench(host, host.login(), "文件资料", FileAdminActivity.class);
            RecyclerView rows = inbox.findViewById(R.id.file_admin_list);
            AppHost.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) inbox.findViewById(R.id.file_admin_smart)).autoLoadMore();
            // Ten rows on the first page, then 14 after loading the next.
            AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 14);
            AppHost.click(inbox, R.id.file_tab_focu);
            Screens.pick("已收藏");
            // A count of exactly 1 shows that the filter reloaded from the first page, instead of
            // adding to the 14 rows already paged in.
            AppHost.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
            assertTrue(Screens.row(inbox, "十四届三次会议材料汇编") != null);
        } finally {
            for (JsonObject r : added) {
                // Inbox rows are told apart from documents by their fid field.
                store.delete(r.has("fid") ? "file_inbox" : "file_doc", r.get("id").getAsInt());
            }
        }
    }

    /** Taps 全部 and waits for the whole inbox. */
    private static void all(FileAdminActivity inbox) {
        AppHost.click(inbox, R.id.file_tab_all);
        // Waits for rows from two different filters, so the list is known to be unfiltered again.
        AppHost.waitUntil(() -> Screens.row(inbox, NOTICE) != null && Screens.row(inbox, "政协章程学习辅导资料") != null);
    }

    /** The logged-in member's inbox entry of a file. */
    private static JsonObject entry(int fid) {
        // Returns the first file_inbox row with this fid for user 2. get(0) throws if there is
        // none.
        return AppHost.server().store().filter("file_inbox",
                r -> r.get("fid").getAsInt() == fid && r.get("user_id").getAsInt() == 2).get(0);
    }
}
