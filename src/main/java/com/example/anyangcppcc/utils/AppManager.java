/*
 * Tracks open activities on one shared stack so they can be closed together: callers add an
 * activity when it starts and remove it when it ends, and finishAllActivity finishes whatever is
 * left and then empties the stack.
 */
package com.example.anyangcppcc.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 打开中的 Activity 栈，可一次全部关闭
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so two threads calling it for the first time at once cannot create two
     * instances.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中全部 Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy so the loop does not fail if the stack changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
