/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, written from this app's calls; not the
 * library's code. A vertical LinearLayout around its content. A pull down on content that is at
 * its top (or autoRefresh()) calls onRefresh, a pull up at its end (or autoLoadMore()) calls
 * onLoadMore; finishRefresh()/finishLoadMore() end those states. The header shows while
 * refreshing, the footer while loading or when there is no more data.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Shows or hides the header and footer by visibility alone, with no drag or animation, unlike the
 * library's SmartRefreshLayout, which moves the header and footer with the finger.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View header;
    private View footer;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsFooter) {
                footer = getChildAt(i);
            }
        }
        updateViews();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    public void setRefreshHeader(View view) {
        removeView(header);
        header = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateViews();
    }

    public void setRefreshFooter(View view) {
        removeView(footer);
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateViews();
    }

    /** Starts a refresh as the user's pull would; onRefresh runs next on the main thread. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        updateViews();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    /** Starts loading more as the user's pull up would; onLoadMore runs next on the main thread. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        updateViews();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore(0);
                }
            }
        });
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
        updateViews();
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    /** Ends loading after delayed ms (and the classic footer's finish duration). */
    public void finishLoadMore(int delayed) {
        int finish = footer instanceof ClassicsFooter ? ((ClassicsFooter) footer).getFinishDuration() : 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                updateViews();
            }
        }, delayed + finish);
    }

    /** Ends loading and refuses further loads until the next refresh. */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        updateViews();
    }

    /** Sets whether loads are refused until the next refresh. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading)) {
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getContent();
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A move past the touch slop starts the refresh at once, while the finger is still
            // down; the library instead waits until the header has been dragged past its trigger
            // height and then released.
            if (content != null && dy > slop && !content.canScrollVertically(-1)) {
                return autoRefresh();
            }
            if (content != null && dy < -slop && !content.canScrollVertically(1)
                    && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                return autoLoadMore();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void updateViews() {
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            footer.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
        if (footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setText(loading ? "正在加载..." : "没有更多数据了");
        }
    }
}
