package com.example.anyangcppcc.tabs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.anyangcppcc.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** What the tab tests share: the shown tab, list rows and the screen the app starts next. */
class Tabs {
    /** A screen tall enough to lay out every row the tests look for. */
    static final String TALL = "w360dp-h2400dp";

    /** Taps the main screen's bottom button and returns that tab's fragment once it shows. */
    static <T extends Fragment> T tab(Activity main, int button, Class<T> type) {
        AppHost.click(main, button);
        AppHost.waitUntil(() -> shown(main, type) != null);
        return shown(main, type);
    }

    static <T extends Fragment> T shown(Activity main, Class<T> type) {
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of a list's rows, once it has at least one. */
    static List<String> rows(RecyclerView list) {
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return AppHost.texts(list);
    }

    /** The row of the list whose texts contain the text. */
    static View row(RecyclerView list, String text) {
        AppHost.waitUntil(() -> find(list, text) != null);
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The Intent of the next screen the app starts (not built). */
    static Intent started() {
        List<Intent> next = new ArrayList<>();
        AppHost.waitUntil(() -> {
            Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && next.add(i);
        });
        return next.get(0);
    }

    static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
