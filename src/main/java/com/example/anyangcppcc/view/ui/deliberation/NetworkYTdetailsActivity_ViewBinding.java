/*
 * Binds the details activity's list, circle container and refresh layout to views found by id, and
 * sends clicks on the return and share buttons to its onClick. The constructor fills the target's
 * fields and keeps the two clickable views so unbind can detach their listeners. unbind may run
 * only once per binding, because a second call throws.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NetworkYTdetailsActivity_ViewBinding implements Unbinder {
  private NetworkYTdetailsActivity target;

  private View view7f090171;

  private View view7f090174;

  @UiThread
  public NetworkYTdetailsActivity_ViewBinding(NetworkYTdetailsActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkYTdetailsActivity_ViewBinding(final NetworkYTdetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    target.linCircle = Utils.findRequiredViewAsType(source, R.id.lin_circle, "field 'linCircle'", LinearLayout.class);
    target.noticeSmart = Utils.findRequiredViewAsType(source, R.id.notice_smart, "field 'noticeSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view7f090171 = view;
    // The ButterKnife debouncing listener drops rapid repeated clicks, so one quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkYTdetailsActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopics = null;
    target.linCircle = null;
    target.noticeSmart = null;

    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
  }
}
