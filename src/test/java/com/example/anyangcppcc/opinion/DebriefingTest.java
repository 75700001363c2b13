/*
 * Robolectric test that adds an annual debriefing with a type, text and an attachment, finds it
 * under the pending-review tab, and edits its content. The same add screen serves both the new
 * entry and the edit. It checks the stored record in the stub server afterwards.
 */
package com.example.anyangcppcc.opinion;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.debriefing.AddDebriefingActivity;
import com.example.anyangcppcc.view.ui.debriefing.DebriefingActivity;
import com.example.anyangcppcc.view.ui.debriefing.DebriefingDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Debriefings: DebriefingActivity, DebriefingDetailsActivity, AddDebriefingActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DebriefingTest {

    /**
     * A new host per test method, since JUnit makes a new test object for each one.
     */
    private final AppHost host = new AppHost();

    @Test
    public void addDebriefingWithAttachmentThenEditIt() throws Exception {
        // Steps.workbench signs in through host.login and opens the screen behind this workbench
        // label.
        DebriefingActivity list = Steps.workbench(host, "年度述职", DebriefingActivity.class);
        AppHost.click(list, R.id.add_debriefing);
        AddDebriefingActivity add = host.next(AddDebriefingActivity.class);
        AppHost.click(add, R.id.debriefing_type);
        // The type is chosen from a popup list, which Steps.pick waits for before tapping the
        // entry.
        Steps.pick("专题述职");
        AppHost.type(add, R.id.debriefing_name, "教育专题履职述职");
        AppHost.type(add, R.id.debriefing_content, "围绕义务教育均衡发展开展调研并提交提案。");
        host.attach(add, R.id.debriefing_enclosure, "述职报告.txt");
        AppHost.click(add, R.id.tv_submit_debriefing);
        AppHost.waitToast("提交成功");

        // A new debriefing is listed under the pending-review tab, so the test switches to that
        // tab before looking for the title.
        Steps.tap(list, "待审核");
        Steps.tap(list, "教育专题履职述职");
        DebriefingDetailsActivity detail = host.next(DebriefingDetailsActivity.class);
        AppHost.waitText(detail, "围绕义务教育均衡发展开展调研并提交提案。");
        assertTrue(AppHost.shows(detail, "专题述职"));
        assertTrue(AppHost.shows(detail, "述职报告.txt"));
        // The edit button on the detail screen opens the same add screen again, filled with the
        // stored values.
        AppHost.click(detail, R.id.tv_editor_debriefing);
        AddDebriefingActivity edit = host.next(AddDebriefingActivity.class);
        AppHost.type(edit, R.id.debriefing_content, "围绕义务教育均衡发展开展专题调研。");
        AppHost.click(edit, R.id.tv_submit_debriefing);
        AppHost.waitToast("修改成功");
        // Looks the record up by its unchanged title; with several matches Steps.stored returns
        // the last one listed.
        JsonObject rec = Steps.stored("debriefings", "教育专题履职述职");
        assertEquals("围绕义务教育均衡发展开展专题调研。", rec.get("content").getAsString());
        // The type picked when adding must survive an edit that only changed the content.
        assertEquals(2, rec.get("type").getAsInt());
    }
}
