/*
 * Robolectric tests for duty declarations. The first adds one, checking the form's required-field
 * toasts in order, then opens and edits it. The second moves between the refused and passed tabs
 * and checks which detail screens show review feedback and an edit button. Both start from the
 * workbench through Steps and read results from the stub server's store.
 */
package com.example.anyangcppcc.opinion;

import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.declare.AddDeclareActivity;
import com.example.anyangcppcc.view.ui.declare.DeclareActivity;
import com.example.anyangcppcc.view.ui.declare.DeclareDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Declarations: DeclareActivity, DeclareDetailsActivity, AddDeclareActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DeclareTest {

    /**
     * Each test method gets its own host, since JUnit makes a new test object for each.
     */
    private final AppHost host = new AppHost();

    @Test
    public void addDeclarationWithAttachmentThenEditIt() throws Exception {
        DeclareActivity list = Steps.workbench(host, "履职申报", DeclareActivity.class);
        AppHost.click(list, R.id.add_declare);
        AddDeclareActivity add = host.next(AddDeclareActivity.class);
        // An empty form is refused first for the title, and after the title is typed, for the
        // content, so the toasts come in that order.
        AppHost.click(add, R.id.tv_submit_declare);
        AppHost.waitToast("请输入标题");
        AppHost.type(add, R.id.declare_name, "参加政协委员进社区活动");
        AppHost.click(add, R.id.tv_submit_declare);
        AppHost.waitToast("请输入内容");
        AppHost.type(add, R.id.declare_content, "到红旗路社区听取群众意见。");
        // The type is only chosen after both text checks pass; the popup entry is picked through
        // Steps.pick.
        AppHost.click(add, R.id.declare_type);
        Steps.pick("参加活动");
        host.attach(add, R.id.declare_enclosure, "活动照片.txt");
        AppHost.click(add, R.id.tv_submit_declare);
        AppHost.waitToast("提交成功");

        // A new declaration waits for review, so it shows under the pending tab.
        Steps.tap(list, "待审核");
        Steps.tap(list, "参加政协委员进社区活动");
        DeclareDetailsActivity detail = host.next(DeclareDetailsActivity.class);
        AppHost.waitText(detail, "到红旗路社区听取群众意见。");
        assertTrue(AppHost.shows(detail, "参加活动"));
        assertTrue(AppHost.shows(detail, "活动照片.txt"));
        // Editing happens from the detail screen, which reopens the add form filled with the
        // stored values.
        AppHost.click(detail, R.id.tv_editor_declare);
        AddDeclareActivity edit = host.next(AddDeclareActivity.class);
        AppHost.type(edit, R.id.declare_name, "参加政协委员进社区听民意活动");
        AppHost.click(edit, R.id.tv_submit_declare);
        AppHost.waitToast("修改成功");
        // The lookup uses the new title, so it finds the edited record only if the rename was
        // saved.
        JsonObject rec = Steps.stored("declares", "参加政协委员进社区听民意活动");
        assertEquals(2, rec.get("type").getAsInt());
        // The test expects the edited declaration to still hold type 2 and status 0.
        assertEquals(0, rec.get("status").getAsInt());
    }

    @Test
    public void refusedDeclarationShowsItsReviewAndCanBeEditedPassedOneCannot() {
        DeclareActivity list = Steps.workbench(host, "履职申报", DeclareActivity.class);
        // Waits for the first page so that the tab tap below isn't overtaken by the first reply.
        Steps.loaded(list, R.id.declare_list);
        Steps.tap(list, "未通过");
        // Waits until the passed item from the first page is gone, so the next tap lands on the
        // refused list and not on a stale row.
        AppHost.waitUntil(() -> !AppHost.shows(list, "参加市政协十四届二次会议"));
        Steps.tap(list, "参加农村人居环境整治专题调研");
        DeclareDetailsActivity refused = host.next(DeclareDetailsActivity.class);
        // A refused declaration shows its status together with its review time.
        AppHost.waitText(refused, "未通过(2023-04-25 11:00:00)");
        // Refused items show the feedback section and keep the edit button.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.lin_feedback).getVisibility());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_editor_declare).getVisibility());

        // The list screen is still alive under the detail screen, so its tabs can be tapped
        // directly.
        Steps.tap(list, "已通过");
        Steps.tap(list, "参加市政协十四届二次会议");
        DeclareDetailsActivity passed = host.next(DeclareDetailsActivity.class);
        AppHost.waitText(passed, "已通过(2023-01-20 10:00:00)");
        // Once a declaration has passed, its detail screen hides the edit button.
        assertEquals(View.GONE, passed.findViewById(R.id.tv_editor_declare).getVisibility());
        // Switching tabs replaces the rows, so the refused item must be gone from the list.
        assertFalse(AppHost.shows(list, "参加农村人居环境整治专题调研"));
    }
}
