/*
 * Renders HTML into a TextView. The first pass uses no ImageGetter. The second pass runs off the
 * main thread, because fetching through Glide's get() blocks until each image has loaded.
 */
package com.example.anyangcppcc.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 把 HTML 显示到 TextView：先显示文字，含图片时在子线程用 Glide 取图后再显示一次
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(final Activity activity, final TextView textView, final String html) {
        if (html == null) {
            return;
        }
        // Without an ImageGetter, images show as placeholders, so the text is readable while the
        // images load.
        textView.setText(Html.fromHtml(html));
        if (!html.contains("<img")) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = Html.fromHtml(html, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try {
                            // get() blocks until the image is loaded, which is why this code runs
                            // on a worker thread.
                            Drawable drawable = Glide.with(activity.getApplicationContext()).load(source).submit().get();
                            int width = textView.getWidth() > 0 ? textView.getWidth() : drawable.getIntrinsicWidth();
                            // Scales the height to keep the aspect ratio. For example, a 200 by
                            // 100 image in a 600-pixel-wide view is drawn at 600 by 300.
                            int height = drawable.getIntrinsicWidth() > 0
                                    ? drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
                            drawable.setBounds(0, 0, width, height);
                            return drawable;
                        } catch (Exception e) {
                            LogUtils.d(e.toString());
                            // A failed image gives null for that tag, while the rest of the text
                            // still renders.
                            return null;
                        }
                    }
                }, null);
                // Views may only be changed on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(spanned);
                    }
                });
            }
        }).start();
    }
}
