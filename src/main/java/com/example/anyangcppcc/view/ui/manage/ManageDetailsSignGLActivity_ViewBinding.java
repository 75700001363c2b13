/*
 * Binds the detail activity's views and click handlers. The constructor finds each required view
 * under a root view, casts it and stores it in the activity's field. It also wires four clickable
 * views to the activity's onClick through debouncing listeners, keeping its own references to
 * those four views. unbind detaches those listeners and nulls the activity's view fields; a second
 * call throws IllegalStateException.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageDetailsSignGLActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ManageDetailsSignGLActivity target;

  /**
   * Held only so unbind can remove the click listener set on tv_manage_time.
   */
  private View view2131297154;

  /**
   * Held only so unbind can remove the click listener set on tv_app_push.
   */
  private View view2131297120;

  /**
   * Held only so unbind can remove the click listener set on img_return.
   */
  private View view2131296625;

  /**
   * Held only so unbind can remove the click listener set on tv_note_push.
   */
  private View view2131297157;

  @UiThread
  public ManageDetailsSignGLActivity_ViewBinding(ManageDetailsSignGLActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageDetailsSignGLActivity_ViewBinding(final ManageDetailsSignGLActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class; the description
    // string names the field in the error raised when the view is missing or of another type.
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingType = Utils.findRequiredViewAsType(source, R.id.meeting_type, "field 'meetingType'", TextView.class);
    target.meetingStart = Utils.findRequiredViewAsType(source, R.id.meeting_start, "field 'meetingStart'", TextView.class);
    target.meetingAttendance = Utils.findRequiredViewAsType(source, R.id.meeting_attendance, "field 'meetingAttendance'", TextView.class);
    target.meetingSponsor = Utils.findRequiredViewAsType(source, R.id.meeting_sponsor, "field 'meetingSponsor'", TextView.class);
    target.meetingTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingPlace = Utils.findRequiredViewAsType(source, R.id.meeting_place, "field 'meetingPlace'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.meetingExamination = Utils.findRequiredViewAsType(source, R.id.meeting_examination, "field 'meetingExamination'", RecyclerView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    // Views that are both fields and click targets are found once, cast into their field, then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_app_push, "field 'tvAppPush' and method 'onClick'");
    target.tvAppPush = Utils.castView(view, R.id.tv_app_push, "field 'tvAppPush'", TextView.class);
    view2131297120 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note_push, "field 'tvNotePush' and method 'onClick'");
    target.tvNotePush = Utils.castView(view, R.id.tv_note_push, "field 'tvNotePush'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.managePersonnel = Utils.findRequiredViewAsType(source, R.id.manage_personnel, "field 'managePersonnel'", TextView.class);
    // img_return and tv_manage_time have no field in the activity, so they are only found and
    // wired.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_time, "method 'onClick'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDetailsSignGLActivity target = this.target;
    // A second unbind fails at once instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity drops its references to the views.
    target.meetingName = null;
    target.meetingType = null;
    target.meetingStart = null;
    target.meetingAttendance = null;
    target.meetingSponsor = null;
    target.meetingTime = null;
    target.meetingPlace = null;
    target.meetingContent = null;
    target.meetingExamination = null;
    target.scrollContent = null;
    target.meetingSmart = null;
    target.tvAppPush = null;
    target.tvNotePush = null;
    target.managePersonnel = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the activity.
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
