/*
 * Fills ActiveListActivity's view fields from a root view and sends taps on the empty-data view
 * and the return button to its onClick; unbind undoes both.
 */
package com.example.anyangcppcc.view.ui.active;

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
import com.example.anyangcppcc.customView.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ActiveListActivity_ViewBinding implements Unbinder {
  private ActiveListActivity target;

  /**
   * The lin_no_data view, kept so unbind can remove its click listener.
   */
  private View view2131296727;

  /**
   * The img_return view, kept for the same reason.
   */
  private View view2131296625;

  @UiThread
  public ActiveListActivity_ViewBinding(ActiveListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveListActivity_ViewBinding(final ActiveListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has another type; the quoted text names the field
    // in that error.
    target.activeSearch = Utils.findRequiredViewAsType(source, R.id.active_search, "field 'activeSearch'", SearchEditText.class);
    target.activeTab = Utils.findRequiredViewAsType(source, R.id.active_tab, "field 'activeTab'", TabLayout.class);
    target.activeList = Utils.findRequiredViewAsType(source, R.id.active_list, "field 'activeList'", RecyclerView.class);
    target.activeSmart = Utils.findRequiredViewAsType(source, R.id.active_smart, "field 'activeSmart'", SmartRefreshLayout.class);
    // One lookup serves both the linNoData field and its click handler.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener drops a click that comes right after another, so quick double taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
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
    ActiveListActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeSearch = null;
    target.activeTab = null;
    target.activeList = null;
    target.activeSmart = null;
    target.linNoData = null;
    target.footerChannel = null;

    // Removing the listeners drops their references to the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
