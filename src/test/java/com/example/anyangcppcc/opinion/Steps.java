package com.example.anyangcppcc.opinion;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.host.AppHost;
import com.example.anyangcppcc.view.ui.EditorTextActivity;
import com.google.gson.JsonObject;
import com.xw.repo.XEditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/** What a user does on the screens of this area, for its tests. */
final class Steps {

    private Steps() {
    }

    /** Logs in, taps the workbench entry with this label and returns the screen it opens. */
    static <T extends Activity> T workbench(AppHost host, String label, Class<T> screen) {
        Activity main = host.login();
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
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** Waits until the list's first page has come (the screen sets the adapter on its first reply). */
    static void loaded(Activity activity, int list) {
        AppHost.waitUntil(() -> ((RecyclerView) activity.findViewById(list)).getAdapter() != null);
    }

    /**
     * An edit form finds the type id of the type name it was given with a request of its own; a
     * user takes longer than that reply before submitting.
     */
    static void typeFound(Activity form) {
        AppHost.waitUntil(() -> {
            try {
                Field type = form.getClass().getDeclaredField("type");
                type.setAccessible(true);
                return type.get(form) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Picks the entry of the popup list that is open. */
    static void pick(String title) {
        AppHost.waitUntil(() -> popup() != null && popup().isShowing());
        tap(popup().getContentView(), title);
    }

    private static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the field, writes the text in the editor screen and takes it back. */
    static void write(AppHost host, Activity form, int field, String text) {
        AppHost.click(form, field);
        EditorTextActivity editor = host.next(EditorTextActivity.class);
        ((XEditText) editor.findViewById(R.id.edit_content)).setTextEx(text);
        AppHost.click(editor, R.id.tv_editor);
        AppHost.deliverResult(form, editor);
    }

    /** The stored record of the table with this title (the newest), or null. */
    static JsonObject stored(String table, String title) {
        JsonObject found = null;
        for (JsonObject r : AppHost.server().store().filter(table, r -> title.equals(r.get("title").getAsString()))) {
            found = r;
        }
        return found;
    }
}
