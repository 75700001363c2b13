/*
 * Robolectric tests for the proposal module, reached from the workbench through open(); list()
 * picks a tab and an operation to open a ProposalListActivity, and detail() opens one proposal
 * from it. Form fields are filled through EditorTextActivity with edit(), choices are made in
 * popups with pick(), and back() carries a finished child's result to its parent, since
 * Robolectric does not do that on its own. The tall-screen qualifier gives the lists room to lay
 * out more rows as children, which row() searches and rows() counts. Each test checks both the
 * texts on screen and the rows in the stub server's Store.
 */
package com.example.anyangcppcc.proposal;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.AddEnclosureActivity;
import com.example.anyangcppcc.view.ui.AddJointPeopleActivity;
import com.example.anyangcppcc.view.ui.EditorTextActivity;
import com.example.anyangcppcc.view.ui.proposal.AddProposalActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalListActivity;
import com.example.anyangcppcc.view.ui.proposal.ProposalPersonalActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Proposal lists, detail (agree, evaluate, attachment download), add and edit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProposalTest {
    /**
     * Titles of seeded proposals used to find rows: ANSWERED has been answered and waits for the
     * member's evaluation, JOINT is one the member was asked to co-sign, and EXCELLENT is the only
     * excellent public proposal.
     */
    private static final String ANSWERED = "关于加强中小学课后服务的建议";
    private static final String JOINT = "关于完善基层医疗卫生服务体系的建议";
    private static final String EXCELLENT = "关于推进殷墟文化保护利用的建议";
    private final AppHost host = new AppHost();

    @Test
    public void myPendingAndExcellentPublicProposals() {
        ProposalActivity proposal = open();
        ProposalListActivity pending = list(proposal, R.id.proposal_my, "待审核");
        // The pending list shows JOINT but not ANSWERED, which is past review.
        AppHost.waitUntil(() -> row(pending, JOINT) != null);
        assertTrue(texts(pending).contains("待审核列表"));
        assertNull(row(pending, ANSWERED));
        pending.finish();

        ProposalListActivity excellent = list(proposal, R.id.proposal_public, "优秀提案");
        AppHost.waitUntil(() -> row(excellent, EXCELLENT) != null);
        // The excellent list holds exactly one row.
        assertEquals(1, rows(excellent).getChildCount());
        assertTrue(AppHost.texts(row(excellent, EXCELLENT)).contains("提案人：王建国"));
    }

    @Test
    public void jointProposalsSplitIntoLeadAndJoined() {
        ProposalActivity proposal = open();
        ProposalListActivity joined = list(proposal, R.id.proposal_joint, "被联名");
        // The co-signer's list marks JOINT as a joint proposal and names its lead proposer.
        AppHost.waitUntil(() -> row(joined, JOINT) != null);
        assertTrue(AppHost.texts(row(joined, JOINT)).containsAll(List.of("联名", "提案人：张丽")));
        joined.finish();
        ProposalListActivity lead = list(proposal, R.id.proposal_joint, "领衔提案");
        // The lead list may be empty, so the wait ends on either the no-data view or a loaded
        // adapter.
        AppHost.waitUntil(() -> lead.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE || rows(lead).getAdapter() != null);
        // JOINT is led by another member, so it must not appear in this member's lead list.
        assertNull(row(lead, JOINT));
    }

    @Test
    public void publicListPagesAndSearches() {
        // The expected total is counted from the store, so the test follows however many public
        // proposals the fixture holds.
        int total = AppHost.server().store().filter("proposal", p -> "1".equals(Store.text(p, "is_public"))).size();
        ProposalListActivity all = list(open(), R.id.proposal_public, "全部提案");
        // The first page holds 10 rows.
        AppHost.waitUntil(() -> rows(all).getAdapter() != null && rows(all).getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.findViewById(R.id.proposal_smart)).autoLoadMore();
        // One load-more must bring the count to the total, so the wait only ends if the second
        // page holds the rest; with 10 per page, total must be between 11 and 20.
        AppHost.waitUntil(() -> rows(all).getAdapter().getItemCount() == total);
        AppHost.search(all, R.id.proposal_search, "殷墟");
        // The search narrows the list to the single proposal whose title matches.
        AppHost.waitUntil(() -> rows(all).getAdapter().getItemCount() == 1 && row(all, EXCELLENT) != null);
    }

    @Test
    public void evaluateAnsweredProposal() {
        ProposalPersonalActivity detail = detail(list(open(), R.id.proposal_my, "全部提案"), ANSWERED);
        // An answered proposal shows its review, the handling units with their results, and the
        // evaluation form.
        assertTrue(texts(detail).containsAll(List.of("待评价", "同意立案，交市教育局办理", "市教育局\t\t已解决",
                "已在全市中小学推行课后服务。", "市财政局", "提交评价")));
        AppHost.click(detail, R.id.evaluate_degree);
        pick("满意");
        AppHost.click(detail, R.id.evaluate_mode);
        pick("电话联系");
        AppHost.type(detail, R.id.evaluate_opinion, "答复及时");
        AppHost.click(detail, R.id.tv_submit_evaluate);
        AppHost.waitUntil(() -> texts(detail).contains("委员已评价"));
        // After submission, the degree, the contact method and the opinion appear as three lines
        // in one text, and the form disappears.
        assertTrue(texts(detail).contains("满意度：满意\n沟通方式：电话联系\n评价内容：答复及时"));
        assertFalse(texts(detail).contains("提交评价"));
        // Evaluating moves the stored status to "11".
        assertEquals("11", Store.text(proposal(ANSWERED), "proposal_status"));
    }

    @Test
    public void jointProposerAgrees() {
        ProposalPersonalActivity detail = detail(list(open(), R.id.proposal_joint, "被联名"), JOINT);
        // The member is listed as a co-signer who has not acted yet, together with the agree
        // choice and the submit button.
        assertTrue(texts(detail).containsAll(List.of("张丽", "李明（未操作)", "同意", "提交")));
        AppHost.click(detail, R.id.rb_agree);
        AppHost.click(detail, R.id.tv_submit_evaluate);
        // Submitting changes the member's entry to agreed.
        AppHost.waitUntil(() -> texts(detail).contains("李明（同意)"));
        // The member is the first co-signer of JOINT, and is_agree becomes 1 in the store.
        assertEquals("1", Store.text(proposal(JOINT).getAsJsonArray("joint").get(0).getAsJsonObject(), "is_agree"));
    }

    @Test
    public void addWithJointAndAttachmentThenDownloadIt() throws Exception {
        ProposalActivity proposal = open();
        AppHost.click(proposal, R.id.add_proposal);
        AddProposalActivity add = host.next(AddProposalActivity.class);
        AppHost.waitUntil(() -> texts(add).contains("提案撰写要求"));
        // Clicking the notice row opens a dialog with the writing rules.
        row(add.findViewById(R.id.proposal_notice), "提案撰写要求").performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).stream()
                .anyMatch(t -> t.contains("一事一案，实事求是。")));
        // nanoTime makes the title unique, so proposal(title) finds only this run's row.
        String title = "关于建设城市绿道的建议" + System.nanoTime();
        edit(add, R.id.proposal_name, title);
        edit(add, R.id.proposal_content, "建议沿洹河建设绿道。");
        AppHost.click(add, R.id.proposal_type);
        pick("生态文明建设");
        AppHost.click(add, R.id.proposal_company);
        pick("市住房和城乡建设局");
        // Makes the proposal public, which shows up below as is_public "1".
        AppHost.click(add, R.id.rb_public);

        AppHost.click(add, R.id.proposal_joint);
        AddJointPeopleActivity people = host.next(AddJointPeopleActivity.class);
        RecyclerView users = people.findViewById(R.id.main_recycler);
        AppHost.waitUntil(() -> row(users, "张丽") != null);
        // Selecting a member row and then confirming returns the chosen co-signers to the form.
        row(users, "张丽").performClick();
        AppHost.click(people, R.id.add_jointPeople);
        back(people, add);
        // The chosen co-signer is listed with the session in brackets.
        assertTrue(texts(add).contains("张丽(第十四届)"));

        // A unique file name keeps this file from matching a file left by another run.
        File file = new File(Environment.getExternalStorageDirectory(), "survey-" + System.nanoTime() + ".txt");
        Files.write(file.toPath(), "调研报告".getBytes(StandardCharsets.UTF_8));
        AppHost.click(add, R.id.tv_enclosure);
        AddEnclosureActivity files = host.next(AddEnclosureActivity.class);
        ListView fileList = files.findViewById(R.id.enclosure_list);
        AppHost.waitUntil(() -> fileList.getAdapter() != null);
        // Finds the adapter index of the new file; items are compared by file name.
        int at = 0;
        while (!fileList.getAdapter().getItem(at).equals(file.getName())) {
            at++;
        }
        // No view is passed to the click; only the position selects the file.
        fileList.performItemClick(null, at, at);
        back(files, add);
        RecyclerView annex = add.findViewById(R.id.list_enclosure);
        // The attachment is uploaded when it is chosen, and the form then lists it.
        AppHost.waitUntil(() -> annex.getAdapter() != null && annex.getAdapter().getItemCount() == 1);

        AppHost.click(add, R.id.tv_submit_proposal);
        AppHost.waitToast("提交成功");
        JsonObject stored = proposal(title);
        // The chosen type and unit are stored as ids, not as the titles picked from the popups.
        assertEquals("5", Store.text(stored, "type"));
        assertEquals("3", Store.text(stored, "suggested_hosting"));
        assertEquals("1", Store.text(stored, "is_public"));
        assertEquals("2", Store.text(stored, "ptype"));
        // joint holds the chosen co-signer's user id 3 with is_agree 0, the not-acted state shown
        // later on the detail screen.
        assertEquals("[{\"user_id\":3,\"is_agree\":0}]", stored.get("joint").toString());

        ProposalPersonalActivity detail = detail(list(proposal, R.id.proposal_my, "全部提案"), title);
        assertTrue(texts(detail).containsAll(List.of("待审核", "建议沿洹河建设绿道。", "张丽（未操作)")));
        // annex holds the path the server saved the upload under; the detail screen lists it by
        // the name after the last slash.
        String saved = stored.getAsJsonArray("annex").get(0).getAsString();
        RecyclerView enclosure = detail.findViewById(R.id.proposal_enclosure);
        row(enclosure, saved.substring(saved.lastIndexOf('/') + 1)).findViewById(R.id.item_name).performClick();
        AppHost.waitToast("下载成功");
        // The download is written to the app's external files directory under that same name, and
        // its bytes must equal the uploaded text.
        File got = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), saved.substring(saved.lastIndexOf('/') + 1));
        assertEquals("调研报告", new String(Files.readAllBytes(got.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void emptyTitleOrContentIsNotSubmitted() {
        ProposalActivity proposal = open();
        AppHost.click(proposal, R.id.add_proposal);
        AddProposalActivity add = host.next(AddProposalActivity.class);
        // Counted first so the test can prove that refused submissions store nothing.
        int before = AppHost.server().store().list("proposal").size();
        AppHost.click(add, R.id.tv_submit_proposal);
        // The title is checked before the content, so an empty form reports the title first.
        AppHost.waitToast("标题未填写，请完善后再次提交");
        edit(add, R.id.proposal_name, "只有标题的提案");
        AppHost.click(add, R.id.tv_submit_proposal);
        AppHost.waitToast("内容未填写，请完善后再次提交");
        assertEquals(before, AppHost.server().store().list("proposal").size());
    }

    @Test
    public void leadProposerEditsPendingProposal() {
        ProposalPersonalActivity detail = detail(list(open(), R.id.proposal_my, "待审核"), "关于优化老城区停车管理的建议");
        // For its lead proposer, a pending proposal offers editing on the same button that other
        // states use for evaluating.
        assertTrue(texts(detail).contains("编辑"));
        AppHost.click(detail, R.id.tv_submit_evaluate);
        AddProposalActivity add = host.next(AddProposalActivity.class);
        assertTrue(texts(add).contains("关于优化老城区停车管理的建议"));
        // The editor gets the stored content; trim allows for whitespace around the text.
        assertEquals("建议增设公共停车位。", ((TextView) add.findViewById(R.id.proposal_content)).getText().toString().trim());
        edit(add, R.id.proposal_name, "关于优化老城区停车和交通管理的建议");
        AppHost.click(add, R.id.tv_submit_proposal);
        // The edit form has no type chosen, so saving is refused until one is picked again.
        AppHost.waitToast("类别未填写，请完善后再次提交");
        AppHost.click(add, R.id.proposal_type);
        pick("社会建设");
        AppHost.click(add, R.id.tv_submit_proposal);
        AppHost.waitToast("提交成功");
        // The edit updates the existing proposal 3 instead of adding a new one.
        JsonObject stored = AppHost.server().store().find("proposal", 3);
        assertEquals("关于优化老城区停车和交通管理的建议", Store.text(stored, "title"));
        // The content is saved wrapped in a paragraph tag, while the form showed the plain text.
        assertEquals("<p>建议增设公共停车位。</p>", Store.text(stored, "content"));
    }

    private ProposalActivity open() {
        Activity main = host.login();
        AppHost.click(main, R.id.main_workbench);
        // The workbench entries load asynchronously, so the entry row is awaited before it is
        // clicked.
        RecyclerView entries = main.findViewById(R.id.workbench_list);
        AppHost.waitUntil(() -> row(entries, "掌上提案") != null);
        row(entries, "掌上提案").performClick();
        return host.next(ProposalActivity.class);
    }

    /** Picks the tab, then the operation with this name; returns the list it opens. */
    private ProposalListActivity list(ProposalActivity proposal, int tab, String operation) {
        AppHost.click(proposal, tab);
        RecyclerView operations = proposal.findViewById(R.id.operation_list);
        // The operations for the chosen tab load asynchronously, so the operation row is awaited
        // first.
        AppHost.waitUntil(() -> row(operations, operation) != null);
        row(operations, operation).performClick();
        return host.next(ProposalListActivity.class);
    }

    private ProposalPersonalActivity detail(ProposalListActivity list, String title) {
        AppHost.waitUntil(() -> row(list, title) != null);
        row(list, title).performClick();
        ProposalPersonalActivity detail = host.next(ProposalPersonalActivity.class);
        // The detail screen loads after it opens; seeing the title shows that its data has
        // arrived.
        AppHost.waitUntil(() -> texts(detail).contains(title));
        return detail;
    }

    /** Writes the text in EditorTextActivity opened from this field and hands it back. */
    private void edit(AddProposalActivity add, int field, String text) {
        AppHost.click(add, field);
        EditorTextActivity editor = host.next(EditorTextActivity.class);
        AppHost.type(editor, R.id.edit_content, text);
        // Confirming finishes the editor with the text as its result.
        AppHost.click(editor, R.id.tv_editor);
        back(editor, add);
    }

    /** Returns the finished activity's result to the activity that started it. */
    private static void back(Activity child, Activity parent) {
        // The child must already have finished, or it would have set no result.
        assertTrue(child.isFinishing());
        Intent data = Shadows.shadowOf(child).getResultIntent();
        // The child's starting intent lets Robolectric match the result to the parent's request
        // code.
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), data);
        // Runs the work the parent posts while handling the result.
        AppHost.idle();
    }

    /** Chooses the item with this title in the type popup that is showing. */
    private static void pick(String title) {
        // The popup and its list fill asynchronously, so the wait ends only when the latest popup
        // is showing and lists the title.
        AppHost.waitUntil(() -> {
            PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && row(popup.getContentView().findViewById(R.id.utils_popup_list), title) != null;
        });
        // The popup is fetched again because the one found inside the lambda cannot be used
        // outside it.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.utils_popup_list), title).performClick();
        // Lets the choice close the popup and update the form.
        AppHost.idle();
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.proposal_list);
    }

    private static View row(Activity list, String text) {
        return row(rows(list), text);
    }

    /** The child of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // AppHost.texts gathers the texts inside a row, so a row matches if any of its texts
            // equals this one exactly.
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // null means the row is not laid out yet, which the waits in the tests use as their
        // condition.
        return null;
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static JsonObject proposal(String title) {
        return AppHost.server().store().findBy("proposal", "title", title);
    }
}
