/*
 * Connects ManageCheckUpdateGLActivity to its layout: the constructor looks up five view fields by
 * id under a root view and sends clicks on lin_no_data, img_return and add_jointPeople to the
 * activity's onClick. The empty view lin_no_data is both a field and a click target, so it is
 * found once and used for both. unbind clears the fields and removes the three listeners, and a
 * second unbind throws.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.customView.WaveSideBarView;

public class ManageCheckUpdateGLActivity_ViewBinding implements Unbinder {
  private ManageCheckUpdateGLActivity target;

  private View view2131296625;

  private View view2131296328;

  private View view2131296727;

  @UiThread
  public ManageCheckUpdateGLActivity_ViewBinding(ManageCheckUpdateGLActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCheckUpdateGLActivity_ViewBinding(final ManageCheckUpdateGLActivity target,
      View source) {
    this.target = target;

    View view;
    target.jointPeopleSearch = Utils.findRequiredViewAsType(source, R.id.jointPeople_search, "field 'jointPeopleSearch'", SearchEditText.class);
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    // One lookup serves both the field and the listener; castView checks that the view found
    // really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on the empty view sends
    // only one retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addFrame = Utils.findRequiredViewAsType(source, R.id.add_frame, "field 'addFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_jointPeople, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    view2131296328 = view;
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
    ManageCheckUpdateGLActivity target = this.target;
    // Calling unbind twice throws; target is set to null right after the check, so the next call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jointPeopleSearch = null;
    target.mainRecycler = null;
    target.sideBar = null;
    target.linNoData = null;
    target.addFrame = null;

    // Detaching the listeners stops these views from reaching the activity after unbind.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
