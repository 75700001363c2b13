package com.example.anyangcppcc;

import android.app.Activity;

import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.LoginActivity;
import com.example.anyangcppcc.view.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -B test -Pstart): the stub server, then the app from its launcher screen to the
 * screen it lands on, then a login with a seeded account and the main screen's home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppHost host = new AppHost();
        System.out.println("stub server: " + System.getProperty("api.base.url"));
        host.launch();
        print(host.next(LoginActivity.class));
        Activity login = host.current();
        AppHost.type(login, R.id.edit_userPhone, AppHost.ACCOUNT);
        AppHost.type(login, R.id.edit_password, AppHost.PASSWORD);
        AppHost.click(login, R.id.tv_login);
        MainActivity main = host.next(MainActivity.class);
        AppHost.waitUntil(() -> AppHost.texts(main.getWindow().getDecorView()).size() > 8);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
