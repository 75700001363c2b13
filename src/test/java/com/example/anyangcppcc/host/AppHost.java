package com.example.anyangcppcc.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.MyApplication;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.view.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The activity manager's part for tests and the start: builds each activity that the app starts,
 * runs the main looper, and waits (bounded) for the stub server's answers.
 */
public class AppHost {

    /** A member seeded in stubs/server/stubserver/seed.json. */
    public static final String ACCOUNT = "13800000002";
    public static final String PASSWORD = "123456";

    private static StubServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the stub server once per JVM and points the app at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /**
     * ARouter keeps its application in statics; a test's new application is handed to it again.
     */
    public AppHost() {
        server();
        try {
            for (Class<?> c : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(MyApplication.getInstance());
        // ButterKnife's debouncing gate is static: a click that threw in an earlier test leaves it shut.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the app as the launcher does, the user granting what it asks, and returns the splash screen. */
    public SplashActivity launch() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        return (SplashActivity) open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity started last. */
    public Activity current() {
        return started.get(started.size() - 1).get();
    }

    /** The controller of the activity started last, to take it through its lifecycle. */
    public ActivityController<? extends Activity> controller() {
        return started.get(started.size() - 1);
    }

    /**
     * Waits for the next activity the app starts, builds it and returns it once the requests it
     * made on opening have been answered.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!intent[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        T activity = (T) open(intent[0]);
        settle();
        return activity;
    }

    /** Runs what is due on the main looper, moving its clock a little. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a screen shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Launches the app and logs in with a seeded account; returns the main screen. */
    public Activity login() {
        launch();
        return signIn();
    }

    /** Logs in with a seeded account on the login screen the app opens next; returns the main screen. */
    public Activity signIn() {
        Activity login = next(com.example.anyangcppcc.view.ui.LoginActivity.class);
        type(login, R.id.edit_userPhone, ACCOUNT);
        type(login, R.id.edit_password, PASSWORD);
        click(login, R.id.tv_login);
        return next(com.example.anyangcppcc.view.ui.MainActivity.class);
    }

    /** Hands the result a finished activity set to the activity that started it for a result. */
    public static void deliverResult(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Shadows.shadowOf(caller).receiveResult(request.intent, Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Types into a search field and presses the keyboard's search key. The field holds the focus
     * as after a tap (Robolectric's getCurrentFocus answers only what the test sets).
     */
    public static void search(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.setText(text);
        field.requestFocus();
        Shadows.shadowOf(activity).setCurrentFocus(field);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Waits until the app has no request to the server running, and runs what its answers posted. */
    public static void settle() {
        waitUntil(() -> {
            try {
                java.lang.reflect.Field f = OkhttpUtils.class.getDeclaredField("client");
                f.setAccessible(true);
                okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) f.get(OkhttpUtils.getInstener())).dispatcher();
                return d.runningCallsCount() + d.queuedCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        idle();
    }

    /** Puts a file on the storage card, picks it on the attachment screen and waits until the form shows it. */
    public void attach(Activity form, int button, String name) throws java.io.IOException {
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), ("内容：" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        click(form, button);
        com.example.anyangcppcc.view.ui.AddEnclosureActivity picker = next(com.example.anyangcppcc.view.ui.AddEnclosureActivity.class);
        android.widget.ListView list = picker.findViewById(R.id.enclosure_list);
        waitUntil(() -> list.getAdapter() != null);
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
            click(picker, R.id.tv_submit_enclosure);
        }
        deliverResult(form, picker);
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains(name));
    }

    /** Plays the device's GPS at this place, a fix every 300 ms, until the condition holds. */
    public static void locate(double latitude, double longitude, BooleanSupplier until) {
        org.robolectric.shadows.ShadowLocationManager gps = Shadows.shadowOf((android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE));
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        gps.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        long[] last = {0};
        waitUntil(() -> {
            if (System.currentTimeMillis() - last[0] > 300) {
                last[0] = System.currentTimeMillis();
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(latitude);
                fix.setLongitude(longitude);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                gps.simulateLocation(fix);
            }
            return until.getAsBoolean();
        });
    }

    /** The shown TextView with exactly this text under view, or null. */
    public static View find(View view, String text) {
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

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    public static void waitText(Activity activity, String text) {
        waitUntil(() -> shows(activity, text));
    }
}
