/*
 * Robolectric tests of the mine tab. The first test checks that the header shows the logged-in
 * member's record, that each entry starts its screen, and that the update button reports there is
 * nothing newer. The second test stores a release with version code 2 and a temporary file it
 * points to. It then checks that the release note is offered at launch and again from the update
 * button, and that accepting downloads the exact bytes. The release and file records are deleted
 * in a finally block so the other tests find no newer release.
 */
package com.example.anyangcppcc.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.Store;

/** The mine tab shows the logged-in member, opens each of its screens and updates the app. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void headerAndEntries() {
        Activity main = new AppHost().login();
        View mine = Tabs.tab(main, R.id.main_mine, MineFragment.class).getView();
        // The logged-in member is found by the login account's mobile number.
        JsonObject me = AppHost.server().store().findBy("users", "mobile", AppHost.ACCOUNT);
        assertTrue(AppHost.texts(mine).containsAll(java.util.Arrays.asList(Store.text(me, "name"), Store.text(me, "post"))));
        // Each pair links an entry's view id to the short class name of the screen it must start.
        // The loop consumes one started Intent per click, in order.
        Object[][] entries = {{R.id.mine_statistical, "PerformDutiesActivity"}, {R.id.mine_data, "InformationActivity"},
                {R.id.mine_collection, "CollectionActivity"}, {R.id.mine_set, "SetActivity"}, {R.id.mine_help, "HelpActivity"},
                {R.id.mine_about, "AboutMeActivity"}, {R.id.mine_feedback, "FeedbackActivity"}};
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            assertEquals(entry[1], Tabs.screen(Tabs.started()));
        }
        mine.findViewById(R.id.mine_update).performClick();
        // With no stored release above the installed version, the update button only shows this
        // toast.
        AppHost.waitToast("已经是最新版本");
    }

    /** A published release above the installed version 1 is offered on start and downloaded from 我的. */
    @Test
    public void newerReleaseIsOfferedOnStartAndDownloadedFromMine() throws IOException {
        Store store = AppHost.server().store();
        File apk = File.createTempFile("cppcc", ".apk");
        // nanoTime makes the content unique to this run, so the byte comparison at the end cannot
        // pass on a file left over from an earlier run.
        byte[] bytes = ("版本 2.0 的安装包" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        Files.write(apk.toPath(), bytes);
        JsonObject file = new JsonObject();
        // The release refers to the file by this same file_name, which links the two records.
        file.addProperty("file_name", "release/cppcc-2.0.apk");
        file.addProperty("path", apk.getPath());
        int fileId = store.insert("files", file).get("id").getAsInt();
        JsonObject release = new JsonObject();
        release.addProperty("version_code", 2);
        release.addProperty("version_name", "2.0");
        release.addProperty("release_note", "新增网络议政扫码签到");
        release.addProperty("file_name", "release/cppcc-2.0.apk");
        int releaseId = store.insert("releases", release).get("id").getAsInt();
        try {
            AppHost host = new AppHost();
            host.launch();
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新增网络议政扫码签到", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            // The negative button dismisses the offer without downloading, so startup continues to
            // sign-in.
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            View mine = Tabs.tab(host.signIn(), R.id.main_mine, MineFragment.class).getView();
            // The current dialog is kept so that the wait below ends only when a different dialog
            // object appears.
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            mine.findViewById(R.id.mine_update).performClick();
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
            AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("新增网络议政扫码签到", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent open = Tabs.started();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The downloaded file's name ends with "_2.0.apk", and its content must equal the
            // bytes written above.
            assertTrue(open.getData().getPath().endsWith("_2.0.apk"));
            assertTrue(java.util.Arrays.equals(bytes, Files.readAllBytes(new File(open.getData().getPath()).toPath())));
        } finally {
            // Deleting the release and the file restores the store for the other tests.
            store.delete("releases", releaseId);
            store.delete("files", fileId);
        }
    }
}
