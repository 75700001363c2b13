package com.example.anyangcppcc.duty;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.anyangcppcc.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;


/** What the tests of this area do on screens: open an entry, find list rows, pick in popups. */
final class Steps {
    private Steps() {
    }

    /** Logs in, taps the main screen's tab and then the entry there with this text; returns the screen. */
    static <T extends Activity> T open(AppHost host, int tab, String entry, Class<T> screen) {
        Activity main = host.login();
        AppHost.click(main, tab);
        tap(main, entry);
        return host.next(screen);
    }

    static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the list row that shows this text and taps it. */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppHost.waitUntil(() -> row(root, text) != null);
        row(root, text).performClick();
        AppHost.idle();
    }

    /** Picks the item with this title in the type popup that is showing. */
    static void pick(String title) {
        AppHost.waitUntil(() -> popup() != null && row(popup().getContentView(), title) != null);
        row(popup().getContentView(), title).performClick();
        AppHost.idle();
    }

    static PopupWindow popup() {
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }
}
