/*
 * Robolectric tests that drive the member's personal area through AppHost and check both the
 * screens and the stub server's Store. Most tests call open(), which logs in, switches to the mine
 * tab, clicks one entry and takes the screen it starts. A text size choice makes the app finish
 * Set and start again through SplashActivity and MainActivity, so the tests consume those screens
 * with host.next in that order before reaching Set again. Dialogs, toasts and started intents are
 * read through Robolectric shadows, and AppHost.idle or waitUntil lets posted and asynchronous
 * work finish before each check.
 */
package com.example.anyangcppcc.personal;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.ui.AddEnclosureActivity;
import com.example.anyangcppcc.view.ui.MainActivity;
import com.example.anyangcppcc.view.ui.SplashActivity;
import com.example.anyangcppcc.view.ui.personal.AboutMeActivity;
import com.example.anyangcppcc.view.ui.personal.FeedbackActivity;
import com.example.anyangcppcc.view.ui.personal.HelpActivity;
import com.example.anyangcppcc.view.ui.personal.HelpDetailActivity;
import com.example.anyangcppcc.view.ui.personal.InformationActivity;
import com.example.anyangcppcc.view.ui.personal.SetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Profile, settings (text size, notifications), feedback with an attachment, help and
 * its rating, about.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own AppHost
     * and sees only the screens it starts itself.
     */
    private final AppHost host = new AppHost();

    @Test
    public void informationShowsTheStoredProfileWithNationName() {
        InformationActivity info = open(R.id.mine_data, InformationActivity.class);
        // containsAll ignores order and extra texts, so the check only needs every stored profile
        // field to appear somewhere in the window, each with its label.
        assertTrue(AppHost.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("李明", "市第一中学校长",
                "姓名：李明", "性别：男", "13800000002", "党派：民盟盟员", "专委会：教科卫体委员会", "届次：第十四届",
                "籍贯：河南林州", "民族：汉族", "出生日期：1972-08-20", "界别：教育界", "通讯地址：北关区红旗路18号")));
    }

    @Test
    public void chosenTextSizeIsStoredAndTheAppStartsAgain() {
        SetActivity set = open(R.id.mine_set, SetActivity.class);
        assertEquals("李明", text(set, R.id.set_username));
        // Nothing has been chosen yet, so Set shows the standard size.
        assertEquals("标准", text(set, R.id.tv_text_size));
        pickTextSize(set, 2);
        // Choosing row 2 stores "3", one more than the row index; "1" is only the fallback that
        // getParam returns when nothing is stored.
        assertEquals("3", SPUtils.getParam("text_size", "1"));
        // Set finishes itself after the choice, and the app starts again from the splash screen,
        // which the next lines follow.
        assertTrue(set.isFinishing());

        host.next(SplashActivity.class);
        Activity main = host.next(MainActivity.class);
        AppHost.click(main, R.id.main_mine);
        AppHost.click(main, R.id.mine_set);
        // Set opened after the restart shows the large size, so the stored value is read back
        // rather than kept in memory.
        assertEquals("大号", text(host.next(SetActivity.class), R.id.tv_text_size));
    }

    @Test
    public void chosenTextSizeEnlargesTheTextOfEveryScreenUntilStandardIsChosen() {
        Activity main = host.login();
        AppHost.click(main, R.id.main_mine);
        // Sizes are measured before any change so that later choices can be compared with them.
        float[] before = sizes(main);
        AppHost.click(main, R.id.mine_set);
        SetActivity set = host.next(SetActivity.class);
        float setBefore = ((TextView) set.findViewById(R.id.tv_text_size)).getTextSize();

        float[] middle = chooseTextSize(set, 1);
        // Row 1 must enlarge all three measured views: the main tab, the name on the mine tab and
        // Set's own size label.
        assertTrue(middle[0] > before[0] && middle[1] > before[1] && middle[2] > setBefore);
        // chooseTextSize ends on a fresh Set screen, so the next choice is made there through
        // host.current() and not on the finished one.
        float[] standard = chooseTextSize(host.current(), 0);
        // Choosing standard again must give back the first sizes; floats are compared with a 0.01
        // px tolerance.
        assertEquals(before[0], standard[0], 0.01f);
        assertEquals(before[1], standard[1], 0.01f);
        assertEquals(setBefore, standard[2], 0.01f);
    }

    @Test
    public void notificationSwitchShowsTheSystemStateAndOpensItsSettings() {
        SetActivity set = open(R.id.mine_set, SetActivity.class);
        SwitchCompat notify = set.findViewById(R.id.switch_activityTabSetting);
        // The switch mirrors the system notification state, which is on under Robolectric.
        assertTrue(notify.isChecked());
        AppHost.click(set, R.id.switch_activityTabSetting);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(notify.isChecked());

        AppHost.click(set, R.id.switch_activityTabSetting);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // Confirming does not flip the switch either, because it only opens the system settings,
        // where the user would change the state.
        assertTrue(notify.isChecked());
        Intent settings = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent names this app's package, so the system opens the page for this app.
        assertEquals(set.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void feedbackNeedsTextThenSendsItWithAnUploadedAttachment() throws Exception {
        File shot = new File(Environment.getExternalStorageDirectory(), "feedback-shot.png");
        // Four bytes are enough, because the picker lists the file by name and the server only
        // stores it.
        Files.write(shot.toPath(), new byte[]{1, 2, 3, 4});
        FeedbackActivity feedback = open(R.id.mine_feedback, FeedbackActivity.class);
        // The row count is taken before any action so the test can prove that attaching alone
        // sends no feedback.
        int before = AppHost.server().store().list("feedback").size();
        AppHost.click(feedback, R.id.tv_submit_feedback);
        // Submitting with empty content is refused with a toast.
        AppHost.waitToast("请输入反馈内容");

        AppHost.click(feedback, R.id.feedback_enclosure);
        AddEnclosureActivity picker = host.next(AddEnclosureActivity.class);
        ListView files = picker.findViewById(R.id.enclosure_list);
        AppHost.waitUntil(() -> files.getAdapter() != null);
        // The loop keeps the last row whose item equals the file name; if none matches, row stays
        // -1 and getView fails.
        int row = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            row = shot.getName().equals(files.getAdapter().getItem(i)) ? i : row;
        }
        // performItemClick is given the row view from the adapter so the picker's item listener
        // receives a real view.
        files.performItemClick(files.getAdapter().getView(row, null, files), row, row);
        AppHost.click(picker, R.id.tv_submit_enclosure);
        // Robolectric does not pass activity results back on its own, so the picker's result is
        // delivered to the feedback screen here.
        AppHost.deliverResult(feedback, picker);
        RecyclerView attached = feedback.findViewById(R.id.list_enclosure);
        AppHost.waitUntil(() -> attached.getAdapter() != null && attached.getAdapter().getItemCount() == 1);
        // The attachment is uploaded and listed, but the feedback count is unchanged until the
        // form is submitted.
        assertEquals(before, AppHost.server().store().list("feedback").size());

        // nanoTime makes the content unique, so findBy finds the row this run sent.
        String content = "会议材料希望能提前一天推送" + System.nanoTime();
        AppHost.type(feedback, R.id.feedback_content, content);
        AppHost.click(feedback, R.id.tv_submit_feedback);
        AppHost.waitToast("反馈成功");
        assertTrue(feedback.isFinishing());
        JsonObject sent = AppHost.server().store().findBy("feedback", "content", content);
        // User 2 is the logged-in member.
        assertEquals("2", Store.text(sent, "user_id"));
        // accessory holds the name under which the server stored the upload; the files row maps
        // that name, which starts with feedback/, to the original file name.
        JsonObject file = AppHost.server().store().findBy("files", "file_name", Store.text(sent, "accessory"));
        assertTrue(Store.text(file, "file_name").startsWith("feedback/"));
        assertEquals(shot.getName(), Store.text(file, "original_name"));
    }

    @Test
    public void helpListsQuestionsByTypeAndRatesOne() {
        HelpActivity help = open(R.id.mine_help, HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.help_list);
        // The first help type lists exactly these two questions in this order.
        AppHost.waitUntil(() -> topics(list).equals(Arrays.asList("如何提交提案", "如何在会议中签到")));
        ((TabLayout) help.findViewById(R.id.help_tab)).getTabAt(1).select();
        AppHost.waitUntil(() -> topics(list).equals(Arrays.asList("忘记密码怎么办")));
        // Tab 1 lists a single question, so child 0 is that question's row.
        list.getChildAt(0).performClick();

        HelpDetailActivity detail = host.next(HelpDetailActivity.class);
        AppHost.waitUntil(() -> "忘记密码怎么办".equals(text(detail, R.id.help_topic)));
        assertEquals("在登录页点击忘记密码，用短信验证码重设。", text(detail, R.id.help_content).trim());
        // Rating the question as useful sets its counter on help 3 to 1.
        AppHost.click(detail, R.id.useful);
        AppHost.waitToast("评价成功");
        assertEquals("1", Store.text(AppHost.server().store().find("helps", 3), "useful"));
        AppHost.click(detail, R.id.useless);
        AppHost.waitUntil(() -> "1".equals(Store.text(AppHost.server().store().find("helps", 3), "useless")));
        // Rating it useless afterwards moves the rating, so useless becomes 1 and useful drops
        // back to 0.
        assertEquals("0", Store.text(AppHost.server().store().find("helps", 3), "useful"));
    }

    @Test
    public void helpTypeWithoutQuestionsShowsNoData() {
        HelpActivity help = open(R.id.mine_help, HelpActivity.class);
        // Waits for the first type's two rows, so that the result checked after the switch to tab
        // 2 comes from the later load.
        AppHost.waitUntil(() -> topics(help.findViewById(R.id.help_list)).size() == 2);
        ((TabLayout) help.findViewById(R.id.help_tab)).getTabAt(2).select();
        AppHost.waitUntil(() -> help.findViewById(R.id.lin_no_data).getVisibility() == View.VISIBLE);
        // With no questions, the no-data view is shown and the refresh layout holding the list is
        // hidden.
        assertEquals(View.GONE, help.findViewById(R.id.help_smart).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndCallsTheOffice() {
        AboutMeActivity about = open(R.id.mine_about, AboutMeActivity.class);
        assertEquals("1.0", text(about, R.id.about_versionName));
        AppHost.click(about, R.id.about_number);
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // With the permission granted, the number is dialled directly with ACTION_CALL.
        assertEquals("tel:13800000000", call.getDataString());
    }

    @Test
    public void callRefusedByTheUserShowsTheMessageAndCallsNobody() {
        AboutMeActivity about = open(R.id.mine_about, AboutMeActivity.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        AppHost.click(about, R.id.about_number);
        // Robolectric does not answer permission requests, so the test sends a denial itself,
        // using the request code the activity asked with.
        about.onRequestPermissionsResult(Shadows.shadowOf(about).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.waitToast("获取权限失败，无法拨打电话");
        // Drains every started intent and requires that none of them is a call.
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, next.getAction());
        }
    }

    /** Picks the size at this row of Set's dialog and confirms it. */
    private static void pickTextSize(Activity set, int index) {
        // The text size row opens an AlertDialog with one list row per size.
        AppHost.click(set, R.id.lin_text_size);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView sizes = dialog.getListView();
        sizes.performItemClick(sizes.getAdapter().getView(index, null, sizes), index, index);
        // A selection alone changes nothing; only the positive button applies it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirmation posts, such as storing the size and restarting.
        AppHost.idle();
    }

    /** Chooses the size in Set's dialog, follows the restart to Set again, and measures main, mine and Set. */
    private float[] chooseTextSize(Activity set, int index) {
        pickTextSize(set, index);
        // After the choice the app starts the splash screen and then Main, in that order.
        host.next(SplashActivity.class);
        Activity main = host.next(MainActivity.class);
        AppHost.click(main, R.id.main_mine);
        float[] shown = sizes(main);
        AppHost.click(main, R.id.mine_set);
        // Index 0 and 1 come from the mine tab on Main, and index 2 is the size label on the new
        // Set screen.
        return new float[]{shown[0], shown[1], ((TextView) host.next(SetActivity.class).findViewById(R.id.tv_text_size)).getTextSize()};
    }

    /** The text size of a main tab and of the mine tab's name, in pixels. */
    private static float[] sizes(Activity main) {
        // Both views are looked up through the activity, so the mine tab must already be selected
        // for mine_name to be found.
        return new float[]{((TextView) main.findViewById(R.id.main_home)).getTextSize(),
                ((TextView) main.findViewById(R.id.mine_name)).getTextSize()};
    }

    /** Logs in, opens the mine tab and the entry, and returns the screen the app starts. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        Activity main = host.login();
        AppHost.click(main, R.id.main_mine);
        // entry is the id of a row on the mine tab, clicked on Main after that tab is shown.
        AppHost.click(main, entry);
        // host.next returns the screen of this class that the click started.
        return host.next(screen);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> topics(RecyclerView list) {
        List<String> topics = new ArrayList<>();
        // Only the rows the RecyclerView has laid out as children are read, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            topics.add(text(list.getChildAt(i)));
        }
        return topics;
    }

    private static String text(View row) {
        // Each help row shows its question in tv_topic.
        return ((TextView) row.findViewById(R.id.tv_topic)).getText().toString();
    }
}
