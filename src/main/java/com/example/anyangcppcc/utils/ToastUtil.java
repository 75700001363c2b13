/*
 * Shows a short toast from any thread.
 */
package com.example.anyangcppcc.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.anyangcppcc.MyApplication;

/**
 * 用应用上下文弹出短提示，非主线程调用时转到主线程
 */
public class ToastUtil {

    public static void show(final String msg) {
        // True only on the main thread. Other threads post the toast to the main looper, because a
        // toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
