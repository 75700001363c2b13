/*
 * Binds LeaveActivity's four fields to views found by id under a root view, and routes clicks from
 * the time, return, attachment and submit views to its single onClick. leave_time is both a field
 * and a click source, so it is found once and then cast, and that same view gets the listener.
 * unbind may be called only once: it clears the fields, detaches all four listeners and drops the
 * stored views.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to reject a second call.
   */
  private LeaveActivity target;

  /**
   * These four view fields are kept only so unbind can remove the listener set on each.
   */
  private View leaveTimeView;

  private View imgReturnView;

  private View leaveEnclosureView;

  private View tvSubmitLeaveView;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // With only the activity given, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    target.leaveName = Utils.findRequiredViewAsType(source, R.id.leave_name, "field 'leaveName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leave_time, "field 'leaveTime' and method 'onClick'");
    // castView converts the view already found above to TextView instead of searching the tree
    // again.
    target.leaveTime = Utils.castView(view, R.id.leave_time, "field 'leaveTime'", TextView.class);
    leaveTimeView = view;
    // Debouncing listeners let rapid repeated taps reach onClick once; all four clicks share the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leaveContent = Utils.findRequiredViewAsType(source, R.id.leave_content, "field 'leaveContent'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_enclosure, "method 'onClick'");
    leaveEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_leave, "method 'onClick'");
    tvSubmitLeaveView = view;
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
    LeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaveName = null;
    target.leaveTime = null;
    target.leaveContent = null;
    target.listEnclosure = null;

    leaveTimeView.setOnClickListener(null);
    leaveTimeView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    leaveEnclosureView.setOnClickListener(null);
    leaveEnclosureView = null;
    tvSubmitLeaveView.setOnClickListener(null);
    tvSubmitLeaveView = null;
  }
}
