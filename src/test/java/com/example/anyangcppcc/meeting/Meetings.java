package com.example.anyangcppcc.meeting;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.LoginActivity;
import com.example.anyangcppcc.view.ui.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

/** What a user does on the meeting screens, for the tests of this area. */
final class Meetings {
    /** The meeting place of the seeded meetings that sign in by location (WGS-84 of the device). */
    static final double LAT = 36.0976;
    static final double LNG = 114.3925;

    private Meetings() {
    }

    /** Logs in with this account, taps the workbench entry and returns the screen it opens. */
    static <T extends Activity> T workbench(AppHost host, String account, String label, Class<T> screen) {
        host.launch();
        Activity login = host.next(LoginActivity.class);
        AppHost.type(login, R.id.edit_userPhone, account);
        AppHost.type(login, R.id.edit_password, AppHost.PASSWORD);
        AppHost.click(login, R.id.tv_login);
        Activity main = host.next(MainActivity.class);
        AppHost.click(main, R.id.main_workbench);
        tap(main, label);
        return host.next(screen);
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the text under root, then taps the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        AppHost.waitUntil(() -> AppHost.find(root, text) != null);
        View view = AppHost.find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user's stored participation in the meeting of this table. */
    static JsonObject join(String table, int meeting, int user) {
        List<JsonObject> j = AppHost.server().store().filter(table,
                r -> r.get("meeting_id").getAsInt() == meeting && r.get("user_id").getAsInt() == user);
        return j.isEmpty() ? null : j.get(0);
    }
}
