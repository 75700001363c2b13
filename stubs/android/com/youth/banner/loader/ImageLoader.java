/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), written from this app's calls;
 * not the library's code. The app's loader fills each page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
