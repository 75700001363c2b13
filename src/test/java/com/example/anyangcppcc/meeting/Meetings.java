package com.example.anyangcppcc.meeting;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.AddEnclosureActivity;
import com.example.anyangcppcc.view.ui.LoginActivity;
import com.example.anyangcppcc.view.ui.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        AppHost.waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    static void waitText(Activity activity, String text) {
        AppHost.waitUntil(() -> shows(activity, text));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a file on the storage card, picks it on the attachment screen and waits for its upload. */
    static void attach(AppHost host, Activity form, int button, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("内容：" + name).getBytes(StandardCharsets.UTF_8));
        AppHost.click(form, button);
        AddEnclosureActivity picker = host.next(AddEnclosureActivity.class);
        ListView list = picker.findViewById(R.id.enclosure_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                if (picker.findViewById(R.id.tv_submit_enclosure).getVisibility() == View.VISIBLE) {
                    list.setItemChecked(i, true);
                } else {
                    list.performItemClick(list, i, i);
                }
            }
        }
        if (!picker.isFinishing()) {
            AppHost.click(picker, R.id.tv_submit_enclosure);
        }
        AppHost.deliverResult(form, picker);
        waitText(form, name);
    }

    /**
     * Plays the device's GPS at this place, a fix every 300 ms, until done holds (the app has
     * used its location).
     */
    static void at(double lat, double lng, BooleanSupplier done) {
        ShadowLocationManager gps = Shadows.shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        long[] last = {0};
        AppHost.waitUntil(() -> {
            if (System.currentTimeMillis() - last[0] > 300) {
                last[0] = System.currentTimeMillis();
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(lat);
                fix.setLongitude(lng);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                gps.simulateLocation(fix);
            }
            return done.getAsBoolean();
        });
    }

    /** The user's stored participation in the meeting of this table. */
    static JsonObject join(String table, int meeting, int user) {
        List<JsonObject> j = AppHost.server().store().filter(table,
                r -> r.get("meeting_id").getAsInt() == meeting && r.get("user_id").getAsInt() == user);
        return j.isEmpty() ? null : j.get(0);
    }
}
