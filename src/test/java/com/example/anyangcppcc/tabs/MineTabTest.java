package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** J11: the mine tab shows the logged-in member and opens each of its screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void headerAndEntries() {
        Activity main = new AppHost().login();
        View mine = Tabs.tab(main, R.id.main_mine, MineFragment.class).getView();
        JsonObject me = AppHost.server().store().findBy("users", "mobile", AppHost.ACCOUNT);
        assertTrue(AppHost.texts(mine).containsAll(java.util.Arrays.asList(Store.text(me, "name"), Store.text(me, "post"))));
        Object[][] entries = {{R.id.mine_statistical, "PerformDutiesActivity"}, {R.id.mine_data, "InformationActivity"},
                {R.id.mine_collection, "CollectionActivity"}, {R.id.mine_set, "SetActivity"}, {R.id.mine_help, "HelpActivity"},
                {R.id.mine_about, "AboutMeActivity"}, {R.id.mine_feedback, "FeedbackActivity"}};
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            assertEquals(entry[1], Tabs.screen(Tabs.started()));
        }
        mine.findViewById(R.id.mine_update).performClick();
        AppHost.waitToast("已经是最新版本");
    }
}
