/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface, written from this app's calls.
 * The app only receives it in its listeners and calls nothing on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
