/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsFooter, written from this app's calls: a text
 * line under the content that SmartRefreshLayout shows while loading or when no more data comes.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    private int finishDuration = 500;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** How long (ms) the footer stays after loading ends, before another load can start. */
    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    public int getFinishDuration() {
        return finishDuration;
    }
}
