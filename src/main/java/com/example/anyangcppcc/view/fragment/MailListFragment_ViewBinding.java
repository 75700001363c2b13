/*
 * Binds the fragment's view fields to views in the inflated layout. Taps on the empty-state view
 * go to the fragment's onClick through a debouncing listener that drops rapid repeat taps. unbind
 * clears every bound field and that click listener, and it can run only once; a second call
 * throws.
 */
package com.example.anyangcppcc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.customView.WaveSideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f0901d7;

  @UiThread
  public MailListFragment_ViewBinding(final MailListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view is of
    // another type.
    target.mailSearch = Utils.findRequiredViewAsType(source, R.id.mail_search, "field 'mailSearch'", SearchEditText.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    target.mailTab = Utils.findRequiredViewAsType(source, R.id.mail_tab, "field 'mailTab'", TabLayout.class);
    target.mailSmart = Utils.findRequiredViewAsType(source, R.id.mail_smart, "field 'mailSmart'", SmartRefreshLayout.class);
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    // Found once and used for both the field and the click binding, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'allRecycler'", ExpandableListView.class);
    target.allSmart = Utils.findRequiredViewAsType(source, R.id.all_smart, "field 'allSmart'", SmartRefreshLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailSearch = null;
    target.sideBar = null;
    target.mailTab = null;
    target.mailSmart = null;
    target.mainRecycler = null;
    target.linNoData = null;
    target.allRecycler = null;
    target.allSmart = null;
    target.mainFrame = null;

    // Detaching the listener stops the view from keeping a reference to the fragment.
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
  }
}
