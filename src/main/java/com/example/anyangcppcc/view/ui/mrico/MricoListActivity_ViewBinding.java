/*
 * Binds the list screen's views into MricoListActivity's fields and attaches click listeners to
 * three views, all forwarding to the activity. unbind clears the fields and the listeners and may
 * be called only once. The clickable views are stored here so their listeners can be removed
 * later.
 */
package com.example.anyangcppcc.view.ui.mrico;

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

public class MricoListActivity_ViewBinding implements Unbinder {
  private MricoListActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View linNoDataView;

  private View addMricoView;

  private View imgReturnView;

  @UiThread
  public MricoListActivity_ViewBinding(MricoListActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MricoListActivity_ViewBinding(final MricoListActivity target, View source) {
    this.target = target;

    View view;
    target.mricoSearch = Utils.findRequiredViewAsType(source, R.id.mrico_search, "field 'mricoSearch'", SearchEditText.class);
    target.mricoList = Utils.findRequiredViewAsType(source, R.id.mrico_list, "field 'mricoList'", RecyclerView.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.mricoSmart = Utils.findRequiredViewAsType(source, R.id.mrico_smart, "field 'mricoSmart'", SmartRefreshLayout.class);
    // lin_no_data is both a field, whose visibility the activity toggles, and a click target that
    // retries the load.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mricoTab = Utils.findRequiredViewAsType(source, R.id.mrico_tab, "field 'mricoTab'", TabLayout.class);
    // This id has two handlers. The listener calls onClick() and then onClick(View), and the
    // navigation happens in the second call.
    view = Utils.findRequiredView(source, R.id.add_mrico, "method 'onClick' and method 'onClick'");
    addMricoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    // img_return gets only a listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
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
    MricoListActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mricoSearch = null;
    target.mricoList = null;
    target.footerChannel = null;
    target.mricoSmart = null;
    target.linNoData = null;
    target.mricoTab = null;

    // Detaching the listeners drops their captured reference to the activity.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    addMricoView.setOnClickListener(null);
    addMricoView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
