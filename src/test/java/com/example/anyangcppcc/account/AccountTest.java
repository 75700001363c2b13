/*
 * Drives the account flows end to end under Robolectric against the stub server, and checks what
 * SPUtils holds and which screen opens next. host.launch starts the app at its launcher screen,
 * and host.next names the activity each step is expected to reach. Tests that need SMS codes or an
 * extra user work on the server's store directly. The reset test deletes the user it added in a
 * finally block, so the seeded data stays as it was.
 */
package com.example.anyangcppcc.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.ui.LoginActivity;
import com.example.anyangcppcc.view.ui.MainActivity;
import com.example.anyangcppcc.view.ui.personal.SetActivity;
import com.example.anyangcppcc.view.ui.personal.UpdatePasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Launch, password and SMS code login, the agreement dialogs, password reset and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void launchOpensLoginWithoutTokenAndMainWithIt() {
        host.login();
        // Logging in first stores a token, so the launch that follows must go to the main screen
        // and not to login.
        assertTrue(SPUtils.getParam("token", "").toString().length() > 0);
        host.launch();
        host.next(MainActivity.class);
    }

    @Test
    public void startScreenLeftAndReopenedDuringItsCountdownStillOpensLogin() {
        host.launch();
        // Takes the launcher screen through pause, stop, restart and resume while its countdown
        // runs; login must still open afterwards.
        host.controller().pause().stop().restart().start().resume();
        host.next(LoginActivity.class);
    }

    @Test
    public void passwordLoginStoresTokenRoleAndProfile() {
        host.login();
        assertEquals("李明", SPUtils.getBean(InformationBean.class).getName());
        // Polled, because the role id may be stored after the login call has already returned.
        AppHost.waitUntil(() -> !SPUtils.getParam("role_id", "").toString().isEmpty());
        assertEquals("2", SPUtils.getParam("role_id", ""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        host.launch();
        LoginActivity login = host.next(LoginActivity.class);
        AppHost.type(login, R.id.edit_userPhone, AppHost.ACCOUNT);
        AppHost.type(login, R.id.edit_password, "wrong");
        AppHost.click(login, R.id.tv_login);
        AppHost.waitToast("账号或密码错误");
        // A failed login stores no token and starts no further activity.
        assertEquals("", SPUtils.getParam("token", ""));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeLoginChecksTheCodeThenLogsIn() {
        host.launch();
        LoginActivity login = host.next(LoginActivity.class);
        AppHost.click(login, R.id.login_code);
        // Switching to code login makes the row with the code field visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_code).getVisibility());
        AppHost.type(login, R.id.edit_userPhone, "13800000003");
        AppHost.click(login, R.id.tv_getCode);
        AppHost.waitToast("验证码已发送");
        // Reads the code that the stub server recorded for this number, not one from the UI.
        String code = smsCode("13800000003");

        // The checks run in order: no code fails first, then a wrong code (the real one with a 1
        // appended), and only then does the right code log in.
        AppHost.click(login, R.id.tv_login);
        AppHost.waitToast("验证码为空");
        AppHost.type(login, R.id.edit_code, code + "1");
        AppHost.click(login, R.id.tv_login);
        AppHost.waitToast("验证码不正确");
        AppHost.type(login, R.id.edit_code, code);
        AppHost.click(login, R.id.tv_login);
        host.next(MainActivity.class);
        assertEquals("张丽", SPUtils.getBean(InformationBean.class).getName());
    }

    @Test
    public void agreementDialogsShowTheAssetTexts() throws Exception {
        host.launch();
        LoginActivity login = host.next(LoginActivity.class);
        AppHost.click(login, R.id.user_agreement);
        assertDialogShows("《用户协议》", "user_agreement.txt");
        AppHost.click(login, R.id.privacy_agreement);
        assertDialogShows("《隐私政策》", "privacy_agreement.txt");
    }

    @Test
    public void resetPasswordFromLoginThenLogInWithTheNewOne() {
        // Copies the seeded user with mobile 13800000003 under a new mobile and name. Removing id
        // lets insert assign a fresh one, and the finally block deletes that id even if the reset
        // fails.
        JsonObject user = AppHost.server().store().findBy("users", "mobile", "13800000003").deepCopy();
        user.remove("id");
        user.addProperty("mobile", "13900000001");
        user.addProperty("name", "reset-member");
        int id = AppHost.server().store().insert("users", user).get("id").getAsInt();
        try {
            resetPasswordOf("13900000001");
        } finally {
            AppHost.server().store().delete("users", id);
        }
    }

    private void resetPasswordOf(String mobile) {
        host.launch();
        AppHost.click(host.next(LoginActivity.class), R.id.forget_password);
        UpdatePasswordActivity reset = host.next(UpdatePasswordActivity.class);
        AppHost.type(reset, R.id.edit_userPhone, mobile);
        AppHost.click(reset, R.id.tv_getCode);
        AppHost.settle();
        AppHost.type(reset, R.id.edit_code, smsCode(mobile));
        AppHost.click(reset, R.id.tv_determine);
        // A correct code shows the new-password section.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.lin_update_password).getVisibility());

        // Three tries in order: 5 characters breaks the length rule, then 654321 against 654320
        // fails the confirm check, then matching values succeed. Each toast must appear before the
        // next input.
        AppHost.type(reset, R.id.password_new, "12345");
        AppHost.click(reset, R.id.tv_determine_update);
        AppHost.waitToast("密码必须是6-16位的数字、字母或者两者组合");
        AppHost.type(reset, R.id.password_new, "654321");
        AppHost.type(reset, R.id.password_new_determine, "654320");
        AppHost.click(reset, R.id.tv_determine_update);
        AppHost.waitToast("两次输入的密码不正确");
        AppHost.type(reset, R.id.password_new_determine, "654321");
        AppHost.click(reset, R.id.tv_determine_update);
        AppHost.waitToast("修改成功");

        // After a successful reset the app is back at login, and the new password must work there.
        LoginActivity login = host.next(LoginActivity.class);
        AppHost.type(login, R.id.edit_userPhone, mobile);
        AppHost.type(login, R.id.edit_password, "654321");
        AppHost.click(login, R.id.tv_login);
        host.next(MainActivity.class);
    }

    @Test
    public void logOutFromMineClearsTheTokenAndSetOpensPasswordReset() {
        // host.login returns the main activity, where the mine tab and then its settings button
        // are clicked.
        Activity main = host.login();
        AppHost.click(main, R.id.main_mine);
        AppHost.click(main, R.id.mine_set);
        SetActivity set = host.next(SetActivity.class);
        AppHost.click(set, R.id.lin_update_password);
        host.next(UpdatePasswordActivity.class);

        // Sign-out is clicked on the main activity's mine tab, not on the settings screen. It must
        // clear the token, so a new launch lands on login.
        AppHost.click(main, R.id.tv_sign_out);
        host.next(LoginActivity.class);
        assertEquals("", SPUtils.getParam("token", ""));
        host.launch();
        host.next(LoginActivity.class);
    }

    private static String smsCode(String mobile) {
        // Takes the last SMS row for the number, which is the newest code. If none was sent,
        // sent.size() - 1 is -1 and get throws.
        List<JsonObject> sent = AppHost.server().store().filter("sms", r -> mobile.equals(Store.text(r, "mobile")));
        return Store.text(sent.get(sent.size() - 1), "code");
    }

    private static void assertDialogShows(String title, String asset) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            // With the \A delimiter, Scanner returns the whole asset as one token. The dialog may
            // show it as is or trimmed, so both forms pass.
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(texts.contains(title));
            assertTrue(texts.contains(text) || texts.contains(text.trim()));
        }
        // Closed before the next click opens the other agreement dialog.
        dialog.dismiss();
    }
}
