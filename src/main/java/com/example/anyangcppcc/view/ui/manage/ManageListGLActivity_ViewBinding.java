/*
 * Binds the views of ManageListGLActivity's layout to its fields and sends clicks on three views
 * to its onClick method; unbind undoes both. Every lookup is required, so the constructor fails if
 * an id is absent from the searched view tree. unbind may run only once, because a second call
 * finds target already cleared and throws.
 */
package com.example.anyangcppcc.view.ui.manage;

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

public class ManageListGLActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; unbind nulls it, which is how a repeated unbind is
   * detected.
   */
  private ManageListGLActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; only the no-data view is
   * also assigned to a field of the target.
   */
  private View linNoDataView;

  private View imgReturnView;

  private View tvAddMeetingView;

  @UiThread
  public ManageListGLActivity_ViewBinding(ManageListGLActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageListGLActivity_ViewBinding(final ManageListGLActivity target, View source) {
    this.target = target;

    View view;
    target.meetingSearch = Utils.findRequiredViewAsType(source, R.id.meeting_search, "field 'meetingSearch'", SearchEditText.class);
    target.meetingTab = Utils.findRequiredViewAsType(source, R.id.meeting_tab, "field 'meetingTab'", TabLayout.class);
    target.meetingList = Utils.findRequiredViewAsType(source, R.id.meeting_list, "field 'meetingList'", RecyclerView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // The description string names this view in the failure message if the id is missing; the view
    // serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    // Forwards the clicked view to the single target onClick, which tells the three views apart by
    // id.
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
    view = Utils.findRequiredView(source, R.id.tv_add_meeting, "method 'onClick'");
    tvAddMeetingView = view;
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
    ManageListGLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingSearch = null;
    target.meetingTab = null;
    target.meetingList = null;
    target.meetingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Listeners are cleared before the references are dropped, so the views keep no callbacks into
    // the activity.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    tvAddMeetingView.setOnClickListener(null);
    tvAddMeetingView = null;
  }
}
