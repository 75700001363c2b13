/*
 * Exercises the network deliberation screens against the stub server's store, logged in as the
 * member with user id 2. Topic tests open a seeded topic that already holds another member's
 * comment. They act through the comment-box dialog, then check both the screen and the rows the
 * server stored. The pages are fragments inside NetworkActivity, found by class through page().
 * Texts with System.nanoTime appended keep each test's rows apart from seeded and earlier ones.
 */
package com.example.anyangcppcc.duty;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.utils.KeyMapDailog;
import com.example.anyangcppcc.view.ui.ScanningActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkZXFragment;
import com.example.anyangcppcc.view.ui.deliberation.NetworkHDFragment;
import com.example.anyangcppcc.view.ui.deliberation.NetworkHDdetailsActivity;
import com.example.anyangcppcc.view.ui.deliberation.NetworkYTFragment;
import com.example.anyangcppcc.view.ui.deliberation.NetworkYTdetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Network deliberation, topics (comment, reply, like, delete, sign-up, share) and online
 * activities with their scan sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NetworkTest {
    /**
     * The seeded topic that the topic tests open.
     */
    private static final String TOPIC = "如何提升中心城区停车便利度";
    /**
     * Another member's comment that is already on that topic; once it shows, the details have
     * loaded.
     */
    private static final String OTHERS = "建议挖掘机关单位夜间车位对外共享。";
    private final AppHost host = new AppHost();

    @Test
    public void commentOnTopicThenOpenActivity() {
        NetworkActivity network = open();
        View topics = page(network, NetworkYTFragment.class);
        AppHost.waitUntil(() -> Steps.row(topics, TOPIC) != null);
        assertFalse(AppHost.texts(topics).contains("夏季防汛工作网上协商"));
        Steps.row(topics, TOPIC).performClick();
        NetworkYTdetailsActivity detail = host.next(NetworkYTdetailsActivity.class);
        AppHost.waitUntil(() -> Steps.texts(detail).contains(OTHERS));
        assertTrue(Steps.texts(detail).contains("请围绕议题发表意见，文明发言。"));
        String text = "共享车位可先在机关大院试点" + System.nanoTime();
        send(detail.findViewById(R.id.tv_head_comment), text);
        AppHost.waitUntil(() -> Steps.texts(detail).contains(text));
        // The stored comment's fuid must be 2, the logged-in member's id.
        assertEquals("2", Store.text(comment(text), "fuid"));

        ((TabLayout) network.findViewById(R.id.active_tab)).getTabAt(1).select();
        // The activities fragment is looked up only after its tab is selected.
        View activities = page(network, NetworkHDFragment.class);
        AppHost.waitUntil(() -> Steps.row(activities, "乡村振兴专题网上议政") != null);
        Steps.row(activities, "乡村振兴专题网上议政").performClick();
        NetworkHDdetailsActivity hd = host.next(NetworkHDdetailsActivity.class);
        // This seeded activity has ended, so its detail screen shows 已结束.
        AppHost.waitUntil(() -> Steps.texts(hd).contains("已结束"));
        assertTrue(Steps.texts(hd).contains("交流特色产业发展经验。"));

        ((TabLayout) network.findViewById(R.id.active_tab)).getTabAt(2).select();
        // The third tab, 资讯, only has to exist as a fragment once selected.
        AppHost.idle();
        assertEquals("资讯", ((TabLayout) network.findViewById(R.id.active_tab)).getTabAt(2).getText());
        page(network, NetworkZXFragment.class);
    }

    @Test
    public void searchFindsTopicsByTitle() {
        NetworkActivity network = open();
        View topics = page(network, NetworkYTFragment.class);
        AppHost.waitUntil(() -> Steps.row(topics, TOPIC) != null);
        EditText search = topics.findViewById(R.id.file_admin_search);
        // Searching 阅读 filters by title: the parking topic disappears and the reading topic stays.
        search.setText("阅读");
        // The field is made the current focus before the search action is sent, as a keyboard
        // search would do.
        Shadows.shadowOf(network).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> Steps.row(topics, TOPIC) == null);
        assertTrue(Steps.row(topics, "推进全民阅读进社区") != null);
    }

    @Test
    public void likeThenUnlikeAndReplyToAnothersComment() {
        NetworkYTdetailsActivity detail = openTopic();
        RecyclerView list = detail.findViewById(R.id.rv_topics);
        View row = Steps.row(list, OTHERS);
        // Delete is hidden on another member's comment.
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_delete).getVisibility());
        row.findViewById(R.id.details_likes).performClick();
        // Liking adds 李明 to the row. The row is looked up again on each poll because the list may
        // rebuild its rows.
        AppHost.waitUntil(() -> Steps.row(list, OTHERS) != null && AppHost.texts(Steps.row(list, OTHERS)).contains("李明"));
        Steps.row(list, OTHERS).findViewById(R.id.details_likes).performClick();
        AppHost.waitUntil(() -> Steps.row(list, OTHERS) != null && !AppHost.texts(Steps.row(list, OTHERS)).contains("李明"));
        // After the unlike, no like row is left for cid 1.
        assertTrue(AppHost.server().store().filter("topic_point", p -> p.get("cid").getAsInt() == 1).isEmpty());

        String text = "赞同，可以错峰共享" + System.nanoTime();
        send(Steps.row(list, OTHERS).findViewById(R.id.tv_comments), text);
        AppHost.waitUntil(() -> Steps.row(list, OTHERS) != null && AppHost.texts(Steps.row(list, OTHERS)).contains(text));
        // A reply sent from the row's comment link targets that comment's author, so to_uid is 3.
        assertEquals("3", Store.text(comment(text), "to_uid"));
    }

    @Test
    public void emptyCommentShowsMessageAndSendsNothing() {
        NetworkYTdetailsActivity detail = openTopic();
        // The row count beforehand, to show that the empty send stores nothing.
        int before = AppHost.server().store().list("topic_comment").size();
        detail.findViewById(R.id.tv_head_comment).performClick();
        AppHost.idle();
        // Send is pressed with the box's input left empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.utils_key_map_send).performClick();
        AppHost.waitToast("请输入内容");
        assertEquals(before, AppHost.server().store().list("topic_comment").size());

        // Turning the screen with the box open closes the box instead of failing to rebuild it.
        NetworkYTdetailsActivity turned = (NetworkYTdetailsActivity) host.controller().recreate().get();
        AppHost.idle();
        assertTrue(turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof KeyMapDailog));
    }

    @Test
    public void deleteOwnCommentAfterConfirm() {
        NetworkYTdetailsActivity detail = openTopic();
        RecyclerView list = detail.findViewById(R.id.rv_topics);
        String text = "这条稍后删除" + System.nanoTime();
        send(detail.findViewById(R.id.tv_head_comment), text);
        AppHost.waitUntil(() -> Steps.row(list, text) != null);
        // Delete asks for confirmation, and the positive button of the latest alert confirms it.
        Steps.row(list, text).findViewById(R.id.tv_item_delete).performClick();
        AppHost.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the row is gone and the list has reloaded with OTHERS; then the store row
        // must be gone too.
        AppHost.waitUntil(() -> Steps.row(list, text) == null && Steps.texts(detail).contains(OTHERS));
        assertNull(comment(text));
    }

    @Test
    public void signUpAndShareAreStored() {
        NetworkYTdetailsActivity detail = openTopic();
        AppHost.click(detail, R.id.tv_head_enroll);
        AppHost.waitToast("报名成功");
        // Exactly one sign-up row for topic 1 by user 2.
        assertEquals(1, mine("topic_sign"));
        AppHost.click(detail, R.id.img_share);
        // Share starts a chooser that wraps a text intent, and that text ends with the topic's
        // id=1.
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=1"));
        // Polled, because the share may be stored after the chooser has started.
        AppHost.waitUntil(() -> mine("topic_share") == 1);
        ((SmartRefreshLayout) detail.findViewById(R.id.notice_smart)).autoRefresh();
        // After a refresh, the header names the sharers and their count.
        AppHost.waitUntil(() -> Steps.texts(detail).contains("李明等1个委员已分享"));
    }

    @Test
    public void scanSignInToAStartedActivityNeedsItsCode() {
        // A started activity (status 2, shown as 已开始) with its own code. The other fields are
        // copied from seeded activity 1 so the list and detail screens can show it.
        JsonObject started = new JsonObject();
        started.addProperty("title", "社区养老服务网上协商" + System.nanoTime());
        started.addProperty("status", 2);
        started.addProperty("id_code", "n9-3TZ7");
        for (String f : new String[]{"publisher", "registration_time", "begin_time", "end_time", "address", "detail"}) {
            started.add(f, AppHost.server().store().find("network_activity", 1).get(f));
        }
        int aid = AppHost.server().store().insert("network_activity", started).get("id").getAsInt();
        NetworkActivity network = open();
        ((TabLayout) network.findViewById(R.id.active_tab)).getTabAt(1).select();
        View activities = page(network, NetworkHDFragment.class);
        AppHost.waitUntil(() -> Steps.row(activities, Store.text(started, "title")) != null);
        Steps.row(activities, Store.text(started, "title")).performClick();
        NetworkHDdetailsActivity hd = host.next(NetworkHDdetailsActivity.class);
        AppHost.waitUntil(() -> Steps.texts(hd).contains("已开始"));
        AppHost.click(hd, R.id.tv_scan);
        ScanningActivity scan = host.next(ScanningActivity.class);
        // The scanned text carries the new activity's aid and a code. A wrong code must fail with
        // the server's reason and store no sign row.
        String code = "http://server.example/api/network/sign?aid=" + aid + "&id_code=";
        scan.handleDecode(code + "n1-5KD2");
        AppHost.waitToast("失败原因：当前时间不在签到时间范围内或者您不属于活动人员。");
        assertTrue(AppHost.server().store().list("network_sign").isEmpty());

        // Polls until handleDecode reports true for the right code.
        AppHost.waitUntil(() -> scan.handleDecode(code + "n9-3TZ7"));
        AppHost.waitToast("签到成功");
        host.next(NetworkActivity.class);
        // findBy matches on the text form of aid; the row must belong to user 2.
        JsonObject signed = AppHost.server().store().findBy("network_sign", "aid", String.valueOf(aid));
        assertEquals("2", Store.text(signed, "user_id"));
    }

    private NetworkActivity open() {
        // Opens the 网络议政 entry from the workbench tab.
        return Steps.open(host, R.id.main_workbench, "网络议政", NetworkActivity.class);
    }

    private NetworkYTdetailsActivity openTopic() {
        View topics = page(open(), NetworkYTFragment.class);
        AppHost.waitUntil(() -> Steps.row(topics, TOPIC) != null);
        Steps.row(topics, TOPIC).performClick();
        NetworkYTdetailsActivity detail = host.next(NetworkYTdetailsActivity.class);
        AppHost.waitUntil(() -> Steps.texts(detail).contains(OTHERS));
        return detail;
    }

    /** Opens the comment box from this view, types the text and sends it. */
    private static void send(View from, String text) {
        // The box is whichever dialog opened last, so nothing else may open a dialog between the
        // click and the send.
        from.performClick();
        AppHost.idle();
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.utils_key_map_input)).setText(text);
        box.findViewById(R.id.utils_key_map_send).performClick();
    }

    private static View page(NetworkActivity network, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class, or throws AssertionError if no
        // such page has been added.
        List<Fragment> fragments = network.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The logged-in member's records in this table for topic 1. */
    private static int mine(String table) {
        // Counts rows for topic 1 by user 2.
        return AppHost.server().store().filter(table, r -> r.get("tid").getAsInt() == 1 && r.get("user_id").getAsInt() == 2).size();
    }

    private static JsonObject comment(String content) {
        // Null when no comment has exactly this content; used both to read a sent comment and to
        // prove that a deleted one is gone.
        return AppHost.server().store().findBy("topic_comment", "content", content);
    }
}
