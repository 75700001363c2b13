/*
 * A grid layout manager with vertical scrolling turned off.
 */
package com.example.anyangcppcc.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 显示全部行、自身不滚动的网格，用在可滚动的页面里
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops this grid from taking vertical scroll gestures, which leaves them
        // to the outer page.
        return false;
    }
}
