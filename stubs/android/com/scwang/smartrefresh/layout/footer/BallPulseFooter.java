/*
 * Stand-in for SmartRefreshLayout 1.x's BallPulseFooter, written from this app's calls: a plain
 * spinner that SmartRefreshLayout shows while loading more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BallPulseFooter extends ProgressBar {

    public BallPulseFooter(Context context) {
        super(context);
    }

    /** The stand-in's footer always moves with the content (Translate), the only style used. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
