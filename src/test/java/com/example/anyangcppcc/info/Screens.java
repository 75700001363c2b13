package com.example.anyangcppcc.info;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.utils.PopupWindowUtil;

import java.lang.reflect.Field;
import java.util.List;

/** What the tests of this area do on screens: open a workbench entry, find rows, pick from popups. */
final class Screens {
    private Screens() {
    }

    /** Opens the main screen's workbench tab and taps the entry with this label. */
    static <T extends Activity> T workbench(AppHost host, Activity main, String label, Class<T> screen) {
        AppHost.click(main, R.id.main_workbench);
        RecyclerView entries = main.findViewById(R.id.workbench_list);
        AppHost.waitUntil(() -> row(entries, label) != null);
        row(entries, label).performClick();
        return host.next(screen);
    }

    static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** Whether some text the screen shows contains this one. */
    static boolean shows(Activity activity, String text) {
        return String.join("\n", texts(activity)).contains(text);
    }

    /** The row (a direct child of a RecyclerView under root) that shows this text, or null. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the row with this text on the screen and taps it. */
    static void tap(Activity activity, String text) {
        AppHost.waitUntil(() -> row(activity, text) != null);
        row(activity, text).performClick();
        AppHost.idle();
    }

    /** The popup that PopupWindowUtil shows (its list rows), waited for. */
    static View popup() {
        try {
            Field f = PopupWindowUtil.class.getDeclaredField("popupWindow");
            f.setAccessible(true);
            AppHost.waitUntil(() -> {
                try {
                    return f.get(null) != null && ((PopupWindow) f.get(null)).isShowing();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
            return ((PopupWindow) f.get(null)).getContentView();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the popup's row with this title. */
    static void pick(String title) {
        View popup = popup();
        AppHost.waitUntil(() -> row(popup, title) != null);
        row(popup, title).performClick();
        AppHost.idle();
    }
}
