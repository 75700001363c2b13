/*
 * Connects CommFragment's annotated fields to views found under the given root and forwards clicks
 * on the no-data panel and the add-post button to CommFragment.onClick. unbind undoes this, and it
 * may run only once per binding.
 */
package com.example.anyangcppcc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class CommFragment_ViewBinding implements Unbinder {
  private CommFragment target;

  /**
   * View fields hold the two clickable views so unbind can detach their listeners.
   */
  private View view2131296727;

  private View view2131296324;

  @UiThread
  public CommFragment_ViewBinding(final CommFragment target, View source) {
    this.target = target;

    View view;
    target.commTab = Utils.findRequiredViewAsType(source, R.id.comm_tab, "field 'commTab'", TabLayout.class);
    target.noticeList = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'noticeList'", RecyclerView.class);
    target.commSmart = Utils.findRequiredViewAsType(source, R.id.comm_smart, "field 'commSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener drops taps that come too close together before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.linCircle = Utils.findRequiredViewAsType(source, R.id.lin_circle, "field 'linCircle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.add_circle, "method 'onClick'");
    view2131296324 = view;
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
    CommFragment target = this.target;
    // A second unbind throws; the first clears the target, the view fields on it and both click
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commTab = null;
    target.noticeList = null;
    target.commSmart = null;
    target.linNoData = null;
    target.footerChannel = null;
    target.linCircle = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
