/*
 * Stand-in for SmartRefreshLayout 1.x's MaterialHeader, written from this app's calls: a plain
 * spinner that SmartRefreshLayout shows while refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }
}
