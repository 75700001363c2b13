/*
 * Connects ManageCheckGLActivity to its layout: the constructor looks up its six view fields by id
 * under a root view and routes clicks on img_return and tv_add_meeting to the activity's onClick.
 * unbind reverses this by clearing the fields and removing both listeners. It must run after the
 * activity's layout is set, since each lookup is required and throws if the view is missing.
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

public class ManageCheckGLActivity_ViewBinding implements Unbinder {
  private ManageCheckGLActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view2131297119;

  private View view2131296625;

  @UiThread
  public ManageCheckGLActivity_ViewBinding(ManageCheckGLActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCheckGLActivity_ViewBinding(final ManageCheckGLActivity target, View source) {
    this.target = target;

    View view;
    target.meetingSearch = Utils.findRequiredViewAsType(source, R.id.meeting_search, "field 'meetingSearch'", SearchEditText.class);
    target.meetingTab = Utils.findRequiredViewAsType(source, R.id.meeting_tab, "field 'meetingTab'", TabLayout.class);
    target.meetingList = Utils.findRequiredViewAsType(source, R.id.meeting_list, "field 'meetingList'", RecyclerView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
    // double tap on back or add runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_meeting, "method 'onClick'");
    view2131297119 = view;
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
    ManageCheckGLActivity target = this.target;
    // A second unbind throws; target is cleared first so that check works the next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetingSearch = null;
    target.meetingTab = null;
    target.meetingList = null;
    target.meetingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
