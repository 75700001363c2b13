/*
 * Connects NetworkHDdetailsActivity's nine view fields and its onClick handler to views found by
 * id, and undoes this in unbind. tv_scan serves as both a field and a click source, while
 * img_return is only a click source. Both clicks pass through debouncing listeners to the same
 * onClick, which tells them apart by id.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class NetworkHDdetailsActivity_ViewBinding implements Unbinder {
  private NetworkHDdetailsActivity target;

  /**
   * Scan view kept so unbind can remove its listener.
   */
  private View view2131297167;

  /**
   * Return button kept for the same reason.
   */
  private View view2131296625;

  @UiThread
  public NetworkHDdetailsActivity_ViewBinding(NetworkHDdetailsActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkHDdetailsActivity_ViewBinding(final NetworkHDdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.activeName = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'activeName'", TextView.class);
    target.activeStart = Utils.findRequiredViewAsType(source, R.id.active_start, "field 'activeStart'", TextView.class);
    target.activeAttendance = Utils.findRequiredViewAsType(source, R.id.active_attendance, "field 'activeAttendance'", TextView.class);
    target.activeSponsor = Utils.findRequiredViewAsType(source, R.id.active_sponsor, "field 'activeSponsor'", TextView.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'activeTime'", TextView.class);
    target.activePlace = Utils.findRequiredViewAsType(source, R.id.active_place, "field 'activePlace'", TextView.class);
    target.activeContent = Utils.findRequiredViewAsType(source, R.id.active_content, "field 'activeContent'", TextView.class);
    target.activeExamination = Utils.findRequiredViewAsType(source, R.id.active_examination, "field 'activeExamination'", RecyclerView.class);
    // Found once without a type and then cast for the field, so one view serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view2131297167 = view;
    // Debouncing drops clicks that arrive in quick succession before handing the view to onClick.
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
    NetworkHDdetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeName = null;
    target.activeStart = null;
    target.activeAttendance = null;
    target.activeSponsor = null;
    target.activeTime = null;
    target.activePlace = null;
    target.activeContent = null;
    target.activeExamination = null;
    target.tvScan = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
