/*
 * Binds the meeting-list screen's views to fields of SpecialMeetingListActivity and sends clicks
 * on the no-data panel and the return button to its onClick. The constructor finds each view under
 * the given root and keeps the two clickable views so that unbind, allowed once, can clear both
 * the activity's fields and the listeners.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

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

public class SpecialMeetingListActivity_ViewBinding implements Unbinder {
  private SpecialMeetingListActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the return button has no field on the
   * activity.
   */
  private View view2131296727;

  private View view2131296625;

  @UiThread
  public SpecialMeetingListActivity_ViewBinding(SpecialMeetingListActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialMeetingListActivity_ViewBinding(final SpecialMeetingListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, so the layout must provide
    // all of these.
    target.meetingSearch = Utils.findRequiredViewAsType(source, R.id.meeting_search, "field 'meetingSearch'", SearchEditText.class);
    target.meetingTab = Utils.findRequiredViewAsType(source, R.id.meeting_tab, "field 'meetingTab'", TabLayout.class);
    target.meetingList = Utils.findRequiredViewAsType(source, R.id.meeting_list, "field 'meetingList'", RecyclerView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // The no-data panel is both a field, whose visibility the activity toggles, and a click target
    // that triggers a reload.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SpecialMeetingListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingSearch = null;
    target.meetingTab = null;
    target.meetingList = null;
    target.meetingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Listeners capture the activity, so they are removed before the views are released.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
