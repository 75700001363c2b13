/*
 * Opens the system share sheet with a plain-text message.
 */
package com.example.anyangcppcc.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 系统分享
 */
public class FastUtil {

    /**
     * 用系统分享面板分享一段文字
     */
    public static void startShareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser shows the title and makes the user pick a target app each time instead of
        // using a default.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
