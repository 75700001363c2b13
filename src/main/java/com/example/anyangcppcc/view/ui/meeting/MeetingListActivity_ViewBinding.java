/*
 * Connects MeetingListActivity's annotated view fields and its onClick handler to views in the
 * activity's layout, and undoes that in unbind. The one-argument constructor looks views up in the
 * window's decor view. Each lookup is required, so a missing id or a view of the wrong type fails
 * while binding. Both click listeners are debounced and route to target.onClick, which switches on
 * the view id.
 */
package com.example.anyangcppcc.view.ui.meeting;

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

public class MeetingListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MeetingListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; imgReturnView serves the same
   * purpose.
   */
  private View linNoDataView;

  private View imgReturnView;

  @UiThread
  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    View view;
    target.meetingSearch = Utils.findRequiredViewAsType(source, R.id.meeting_search, "field 'meetingSearch'", SearchEditText.class);
    target.meetingTab = Utils.findRequiredViewAsType(source, R.id.meeting_tab, "field 'meetingTab'", TabLayout.class);
    target.meetingList = Utils.findRequiredViewAsType(source, R.id.meeting_list, "field 'meetingList'", RecyclerView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // lin_no_data is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    MeetingListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingSearch = null;
    target.meetingTab = null;
    target.meetingList = null;
    target.meetingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Removing the listeners stops the views from holding the activity through them.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
