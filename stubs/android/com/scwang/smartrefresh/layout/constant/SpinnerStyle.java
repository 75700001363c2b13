/*
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle, written from this app's calls.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
