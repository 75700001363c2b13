/*
 * Connects AddJointPeopleActivity to its layout. The constructor finds the search box, the list,
 * the side bar, the no-data view and the list frame by id and stores them in the activity. Taps on
 * the no-data, return and confirm views go to the activity's onClick through debouncing listeners.
 * unbind clears those fields and detaches the three listeners. It may run once, because a second
 * call finds the target already cleared and throws.
 */
package com.example.anyangcppcc.view.ui;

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

public class AddJointPeopleActivity_ViewBinding implements Unbinder {
  private AddJointPeopleActivity target;

  /**
   * Kept so unbind can remove the no-data view's listener.
   */
  private View view2131296727;

  /**
   * Kept so unbind can remove the return view's listener.
   */
  private View view2131296625;

  /**
   * Kept so unbind can remove the confirm view's listener.
   */
  private View view2131296328;

  @UiThread
  public AddJointPeopleActivity_ViewBinding(AddJointPeopleActivity target) {
    // This form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddJointPeopleActivity_ViewBinding(final AddJointPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.jointPeopleSearch = Utils.findRequiredViewAsType(source, R.id.jointPeople_search, "field 'jointPeopleSearch'", SearchEditText.class);
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBarView.class);
    // lin_no_data is both a bound field and a click target. One lookup serves both, and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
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
    AddJointPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.jointPeopleSearch = null;
    target.mainRecycler = null;
    target.sideBar = null;
    target.linNoData = null;
    target.addFrame = null;

    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
