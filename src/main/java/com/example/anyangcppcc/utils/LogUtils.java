/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.example.anyangcppcc.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {

    private static final String TAG = "anyangcppcc";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
