/*
 * Connects NoticeActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, stores it in the activity's field, and attaches debounced
 * listeners to the empty view and the back button that forward to target.onClick. unbind reverses
 * this and can run only once.
 */
package com.example.anyangcppcc.view.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View linNoDataView;

  private View imgReturnView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.noticeTab = Utils.findRequiredViewAsType(source, R.id.notice_tab, "field 'noticeTab'", TabLayout.class);
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'noticeList'", RecyclerView.class);
    target.noticeSmart = Utils.findRequiredViewAsType(source, R.id.notice_smart, "field 'noticeSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // One lookup serves both the linNoData field and the click handler, and the text names both
    // uses for the error.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    // The debouncing listener ignores a second click that comes before its reset runs on the main
    // thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pushSmart = Utils.findRequiredViewAsType(source, R.id.push_smart, "field 'pushSmart'", SmartRefreshLayout.class);
    target.pushList = Utils.findRequiredViewAsType(source, R.id.push_list, "field 'pushList'", RecyclerView.class);
    target.pushFooterChannel = Utils.findRequiredViewAsType(source, R.id.push_footer_channel, "field 'pushFooterChannel'", ClassicsFooter.class);
    // The back button has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTab = null;
    target.noticeList = null;
    target.noticeSmart = null;
    target.footerChannel = null;
    target.linNoData = null;
    target.pushSmart = null;
    target.pushList = null;
    target.pushFooterChannel = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
