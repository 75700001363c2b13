/*
 * One Robolectric test that opens the workbench tab and clicks each labelled entry in turn. It
 * checks the short class name of the screen each entry starts, and that the address-book entry
 * switches tabs instead.
 */
package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.MailListFragment;
import com.example.anyangcppcc.view.fragment.WorkbenchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each workbench entry opens its module's screen; the address book entry shows that tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Tabs.TALL)
public class WorkbenchTabTest {

    @Test
    public void entriesOpenTheirModules() {
        Activity main = new AppHost().login();
        RecyclerView list = Tabs.tab(main, R.id.main_workbench, WorkbenchFragment.class).getView().findViewById(R.id.workbench_list);
        // Each pair is an entry label and the short class name of the screen that entry must
        // start.
        String[][] modules = {{"掌上提案", "ProposalActivity"}, {"社情民意", "SocialActivity"}, {"微建议", "MricoListActivity"},
                {"会议管理", "MeetingListActivity"}, {"管理会议", "ManageListGLActivity"}, {"活动管理", "ActiveListActivity"},
                {"专题议政", "SpecialMeetingListActivity"}, {"网络议政", "NetworkActivity"}, {"文件资料", "FileAdminActivity"},
                {"政协资讯", "NewsListActivity"}, {"履职申报", "DeclareActivity"}, {"年度述职", "DebriefingActivity"},
                {"履职统计", "ChairmanStatisticsActivity"}, {"履职明细", "ScoringDetailActivity"}, {"履职档案", "ChairmanHomeActivity"}};
        // There is one more row than pairs, for "通讯录", which switches tabs instead of starting a
        // screen.
        assertEquals(modules.length + 1, Tabs.rows(list).size());
        for (String[] module : modules) {
            Tabs.row(list, module[0]).performClick();
            // The label is the failure message, so a wrong screen names the entry that caused it.
            assertEquals(module[0], module[1], Tabs.screen(Tabs.started()));
        }
        Tabs.row(list, "通讯录").performClick();
        AppHost.waitUntil(() -> Tabs.shown(main, MailListFragment.class) != null);
    }
}
