/*
 * Connects DeclareActivity's six annotated fields to views in the layout. It routes clicks on the
 * empty-state view, back button and add button into target.onClick through debouncing listeners.
 * The three clickable views are kept in fields so unbind can detach them; unbind also nulls the
 * activity's fields and throws if it runs a second time.
 */
package com.example.anyangcppcc.view.ui.declare;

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

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  private View linNoDataView;

  private View imgReturnView;

  private View addDeclareView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public DeclareActivity_ViewBinding(DeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareActivity_ViewBinding(final DeclareActivity target, View source) {
    this.target = target;

    View view;
    target.declareSearch = Utils.findRequiredViewAsType(source, R.id.declare_search, "field 'declareSearch'", SearchEditText.class);
    target.declareTab = Utils.findRequiredViewAsType(source, R.id.declare_tab, "field 'declareTab'", TabLayout.class);
    target.declareList = Utils.findRequiredViewAsType(source, R.id.declare_list, "field 'declareList'", RecyclerView.class);
    target.declareSmart = Utils.findRequiredViewAsType(source, R.id.declare_smart, "field 'declareSmart'", SmartRefreshLayout.class);
    // The empty-state view is both a bound field and a click source, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_declare, "method 'onClick'");
    addDeclareView = view;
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
    DeclareActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.declareSearch = null;
    target.declareTab = null;
    target.declareList = null;
    target.declareSmart = null;
    target.linNoData = null;
    target.footerChannel = null;

    // Removing the listeners stops these views from still referring to the activity.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    addDeclareView.setOnClickListener(null);
    addDeclareView = null;
  }
}
