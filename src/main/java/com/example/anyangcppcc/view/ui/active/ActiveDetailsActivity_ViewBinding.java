/*
 * Connects ActiveDetailsActivity's annotated fields and click handler to the views of a layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For the four clickable views it also keeps the view and sets a listener that forwards to the
 * activity's onClick. unbind reverses this by clearing the fields and removing those listeners,
 * and it works only once per binding.
 */
package com.example.anyangcppcc.view.ui.active;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActiveDetailsActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners later.
   */
  private View view2131297167;

  private View view2131297137;

  private View view2131297151;

  private View view2131296625;

  @UiThread
  public ActiveDetailsActivity_ViewBinding(ActiveDetailsActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailsActivity_ViewBinding(final ActiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field so the failing binding is clear.
    target.activeName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'activeName'", TextView.class);
    target.activeType = Utils.findRequiredViewAsType(source, R.id.active_type, "field 'activeType'", TextView.class);
    target.activeStart = Utils.findRequiredViewAsType(source, R.id.active_start, "field 'activeStart'", TextView.class);
    target.activeAttendance = Utils.findRequiredViewAsType(source, R.id.active_attendance, "field 'activeAttendance'", TextView.class);
    target.activeSponsor = Utils.findRequiredViewAsType(source, R.id.active_sponsor, "field 'activeSponsor'", TextView.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeTime'", TextView.class);
    target.activePlace = Utils.findRequiredViewAsType(source, R.id.active_place, "field 'activePlace'", TextView.class);
    target.activeContent = Utils.findRequiredViewAsType(source, R.id.active_content, "field 'activeContent'", TextView.class);
    target.activeExamination = Utils.findRequiredViewAsType(source, R.id.active_examination, "field 'activeExamination'", RecyclerView.class);
    target.leaveResult = Utils.findRequiredViewAsType(source, R.id.leave_result, "field 'leaveResult'", TextView.class);
    target.linLeaveResult = Utils.findRequiredViewAsType(source, R.id.lin_leave_result, "field 'linLeaveResult'", LinearLayout.class);
    // tv_scan is both a field and a click target, so it is found once, cast for the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view2131297167 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; all four listeners forward to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linButton = Utils.findRequiredViewAsType(source, R.id.lin_button, "field 'linButton'", LinearLayout.class);
    target.linOperation = Utils.findRequiredViewAsType(source, R.id.lin_operation, "field 'linOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'onClick'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
    target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.declareSmart = Utils.findRequiredViewAsType(source, R.id.declare_smart, "field 'declareSmart'", SmartRefreshLayout.class);
    // img_return has no field, so it is only looked up and given a click listener.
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
    ActiveDetailsActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeName = null;
    target.activeType = null;
    target.activeStart = null;
    target.activeAttendance = null;
    target.activeSponsor = null;
    target.activeTime = null;
    target.activePlace = null;
    target.activeContent = null;
    target.activeExamination = null;
    target.leaveResult = null;
    target.linLeaveResult = null;
    target.tvScan = null;
    target.linButton = null;
    target.linOperation = null;
    target.tvEnroll = null;
    target.tvLeave = null;
    target.scrollContent = null;
    target.declareSmart = null;

    // Removing each listener drops the view's reference to the activity that the forwarding
    // listener holds.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
