/*
 * Checks the duty screens' counts and scores against the stub server's store. The personal
 * statistics belong to the logged-in member, user 2, and the chairman screens cover one member
 * (user 3) and all members. Expected figures are computed from store rows while the test runs, so
 * they follow the seeded data. A proposal that one test inserts is deleted in finally. All tests
 * run with a 2000dp-tall screen configuration.
 */
package com.example.anyangcppcc.duty;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.chairman.ChairmanHomeActivity;
import com.example.anyangcppcc.view.ui.chairman.ChairmanStatisticsActivity;
import com.example.anyangcppcc.view.ui.chairman.MemberDetailsActivity;
import com.example.anyangcppcc.view.ui.chairman.MemberScoringDetailActivity;
import com.example.anyangcppcc.view.ui.performduties.PerformDutiesActivity;
import com.example.anyangcppcc.view.ui.performduties.RankingActivity;
import com.example.anyangcppcc.view.ui.performduties.ScoringDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The member's duty statistics, ranking and score details; the chairman's ranking, a
 * member's duties and scores, and the statistics of all members. Figures come from the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DutiesTest {
    private final AppHost host = new AppHost();
    /**
     * The stub server's data; the row the first test inserts through it is deleted in that test's
     * finally block.
     */
    private final Store store = AppHost.server().store();

    @Test
    public void dutiesCountNewProposalThenRankingAndDetails() {
        PerformDutiesActivity duties = duties();
        // Counts user 2's proposals in the store; the screen must show the same number in the form
        // 提案N件.
        int mine = proposals(2);
        AppHost.waitUntil(() -> Steps.text(duties, R.id.proposalCount).equals("提案" + mine + "件"));
        AppHost.waitUntil(() -> Steps.text(duties, R.id.totalScore).endsWith("分"));
        // The total before the new proposal; for example, text 37分 parses to 37.
        int before = score(duties);
        String title = "关于增设社区公共停车位的提案" + System.nanoTime();
        // Inserted with status 1; the checks below expect the count to rise by one and the total
        // by 5.
        int id = addProposal(2, title, 1);
        try {
            ((SmartRefreshLayout) duties.findViewById(R.id.perform_duties_smart)).autoRefresh();
            AppHost.waitUntil(() -> Steps.text(duties, R.id.proposalCount).equals("提案" + (mine + 1) + "件"));
            AppHost.waitUntil(() -> score(duties) == before + 5);

            AppHost.click(duties, R.id.perform_duties_ranking);
            RankingActivity ranking = host.next(RankingActivity.class);
            AppHost.waitUntil(() -> Steps.row(ranking.findViewById(R.id.ranking_list), "李明") != null);
            // The ranking header starts with the new total: with a before of 37 it starts 总分：42分.
            assertTrue(Steps.text(ranking, R.id.score_and_rank).startsWith("总分：" + (before + 5) + "分"));

            AppHost.click(duties, R.id.score_detail);
            ScoringDetailActivity detail = host.next(ScoringDetailActivity.class);
            // The score list names the new proposal by its unique title, under the 提案立案： prefix.
            AppHost.waitUntil(() -> Steps.row(detail.findViewById(R.id.score_list), "提案立案：" + title) != null);
        } finally {
            store.delete("proposal", id);
        }
    }

    @Test
    public void anotherKojiShowsZerosAndNoPlace() {
        PerformDutiesActivity duties = duties();
        // Waits for a real place before switching tabs, so the later dash comes from the other
        // koji and not from a load that has not finished.
        AppHost.waitUntil(() -> Steps.text(duties, R.id.userRank).matches("排行榜:第\\d+名"));
        AppHost.settle();
        TabLayout koji = duties.findViewById(R.id.koji_tab);
        assertEquals("第十四届", koji.getTabAt(koji.getSelectedTabPosition()).getText());
        // Tab 0 is a koji with nothing for this member: zero counts, a zero score and a dash
        // instead of a place.
        koji.getTabAt(0).select();
        AppHost.waitUntil(() -> Steps.text(duties, R.id.userRank).equals("排行榜:第-名"));
        AppHost.waitUntil(() -> Steps.text(duties, R.id.proposalCount).equals("提案0件"));
        assertEquals("0分", Steps.text(duties, R.id.totalScore));
    }

    @Test
    public void scoreDetailFilterAfterLoadMoreShowsOnlyThatType() {
        ScoringDetailActivity detail = Steps.open(host, R.id.main_workbench, "履职明细", ScoringDetailActivity.class);
        AppHost.waitUntil(() -> Steps.row(detail.findViewById(R.id.score_list), "会议") != null);
        ((SmartRefreshLayout) detail.findViewById(R.id.score_smart)).autoLoadMore();
        AppHost.idle();
        AppHost.click(detail, R.id.score_type);
        Steps.pick("提案");
        AppHost.waitUntil(() -> Steps.text(detail, R.id.score_type).equals("提案")
                && Steps.row(detail.findViewById(R.id.score_list), "提案") != null);
        // Every meeting row must be gone once the proposal filter has applied.
        AppHost.waitUntil(() -> Steps.row(detail.findViewById(R.id.score_list), "会议") == null);
    }

    @Test
    public void chairmanOpensMemberDutiesAndScores() {
        ChairmanHomeActivity home = Steps.open(host, R.id.main_workbench, "履职档案", ChairmanHomeActivity.class);
        Steps.tap(home, "张丽");
        MemberDetailsActivity member = host.next(MemberDetailsActivity.class);
        assertEquals("张丽-履职评分", Steps.text(member, R.id.title_name));
        // proposals(3) counts the store rows of user 3, the member opened here as 张丽.
        AppHost.waitUntil(() -> Steps.text(member, R.id.proposalCount).equals("提案" + proposals(3) + "件"));
        AppHost.click(member, R.id.score_detail);
        MemberScoringDetailActivity scores = host.next(MemberScoringDetailActivity.class);
        assertEquals("张丽-得分明细", Steps.text(scores, R.id.user_title));
        // The first of user 3's proposals in store order; its submit entry must appear in the
        // score list.
        String first = Store.text(store.filter("proposal", p -> p.get("user_id").getAsInt() == 3).get(0), "title");
        AppHost.waitUntil(() -> Steps.row(scores.findViewById(R.id.score_list), "提交提案：" + first) != null);
    }

    @Test
    public void chairmanSearchForNoOneShowsEmptyRanking() {
        ChairmanHomeActivity home = Steps.open(host, R.id.main_workbench, "履职档案", ChairmanHomeActivity.class);
        AppHost.waitUntil(() -> Steps.row(home.findViewById(R.id.ranking_list), "张丽") != null);
        AppHost.settle();
        AppHost.click(home, R.id.chairman_search);
        // The search popup's content view holds both the input and the search button.
        View search = Steps.popup().getContentView();
        ((EditText) search.findViewById(R.id.utils_popup_search_input)).setText("查无此人");
        search.findViewById(R.id.utils_popup_search).performClick();
        AppHost.waitUntil(() -> home.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        // With no match, the header shows dashes in place of a name.
        assertEquals("————", Steps.text(home, R.id.user_name));
    }

    @Test
    public void statisticsCountEveryMembersRecordsOfTheKoji() {
        ChairmanStatisticsActivity stats = Steps.open(host, R.id.main_workbench, "履职统计", ChairmanStatisticsActivity.class);
        // The statistics total must equal every proposal row in the store, across all members.
        int all = store.list("proposal").size();
        AppHost.waitUntil(() -> Steps.text(stats, R.id.proposalScore).equals(all + "件"));
        assertEquals("第十四届", Steps.text(stats, R.id.current_koji));
        assertEquals(store.list("declares").size() + "件", Steps.text(stats, R.id.declareScore));
        List<String> shown = Steps.texts(stats);
        assertTrue(shown.toString(), shown.contains("出席"));
        ((TabLayout) stats.findViewById(R.id.koji_tab)).getTabAt(0).select();
        AppHost.waitUntil(() -> Steps.text(stats, R.id.proposalScore).equals("0件"));
        assertEquals("会议0次", Steps.text(stats, R.id.meetingCount));
    }

    /**
     * Logs in, opens the mine tab and its statistics entry, and returns the duties screen.
     */
    private PerformDutiesActivity duties() {
        Activity main = host.login();
        AppHost.click(main, R.id.main_mine);
        AppHost.click(main, R.id.mine_statistical);
        return host.next(PerformDutiesActivity.class);
    }

    private int proposals(int user) {
        return store.filter("proposal", p -> p.get("user_id").getAsInt() == user).size();
    }

    private static int score(Activity duties) {
        // Drops the trailing 分 and parses the rest; this throws NumberFormatException while the
        // text is not yet a number.
        return Integer.parseInt(Steps.text(duties, R.id.totalScore).replace("分", ""));
    }

    /** Stores a proposal of the member as the proposal module keeps it, in this status; its id. */
    private int addProposal(int user, String title, int status) {
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("content", "建议在老旧小区周边增设公共停车位。");
        p.addProperty("type", "4");
        p.addProperty("user_id", user);
        p.add("joint", new JsonArray());
        p.add("annex", new JsonArray());
        p.addProperty("proposal_status", status);
        p.addProperty("number", 0);
        p.addProperty("is_public", "0");
        p.add("happening", new JsonObject());
        p.addProperty("created_at", "2026-12-01 10:00:00");
        // The id comes from insert and is returned so the caller can delete the row.
        return store.insert("proposal", p).get("id").getAsInt();
    }
}
