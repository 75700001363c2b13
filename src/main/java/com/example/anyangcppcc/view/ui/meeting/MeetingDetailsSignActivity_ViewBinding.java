/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on four views
 * to its onClick. The constructor looks up each required view by id and casts it to the field's
 * type. For the four clickable views it also keeps the view, so unbind can detach its listener.
 * Clicks go through DebouncingOnClickListener, and unbind clears every field and listener and may
 * run only once.
 */
package com.example.anyangcppcc.view.ui.meeting;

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

public class MeetingDetailsSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private MeetingDetailsSignActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvEnrollView;

  private View tvLeaveView;

  private View submissionSpeakView;

  private View imgReturnView;

  @UiThread
  public MeetingDetailsSignActivity_ViewBinding(MeetingDetailsSignActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailsSignActivity_ViewBinding(final MeetingDetailsSignActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.meetingType = Utils.findRequiredViewAsType(source, R.id.meeting_type, "field 'meetingType'", TextView.class);
    target.meetingStart = Utils.findRequiredViewAsType(source, R.id.meeting_start, "field 'meetingStart'", TextView.class);
    target.meetingAttendance = Utils.findRequiredViewAsType(source, R.id.meeting_attendance, "field 'meetingAttendance'", TextView.class);
    target.meetingSponsor = Utils.findRequiredViewAsType(source, R.id.meeting_sponsor, "field 'meetingSponsor'", TextView.class);
    target.meetingTime = Utils.findRequiredViewAsType(source, R.id.meeting_time, "field 'meetingTime'", TextView.class);
    target.meetingPlace = Utils.findRequiredViewAsType(source, R.id.meeting_place, "field 'meetingPlace'", TextView.class);
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", TextView.class);
    target.meetingExamination = Utils.findRequiredViewAsType(source, R.id.meeting_examination, "field 'meetingExamination'", RecyclerView.class);
    target.leaveResult = Utils.findRequiredViewAsType(source, R.id.leave_result, "field 'leaveResult'", TextView.class);
    target.linLeaveResult = Utils.findRequiredViewAsType(source, R.id.lin_leave_result, "field 'linLeaveResult'", LinearLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    // tv_enroll is both a field and a click source, so it is found untyped, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'onClick'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    tvEnrollView = view;
    // Every listener forwards the clicked view to the single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
    target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    tvLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submission_speak, "field 'submissionSpeak' and method 'onClick'");
    target.submissionSpeak = Utils.castView(view, R.id.submission_speak, "field 'submissionSpeak'", TextView.class);
    submissionSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rostrumContent = Utils.findRequiredViewAsType(source, R.id.rostrum_content, "field 'rostrumContent'", TextView.class);
    target.rostrumExamination = Utils.findRequiredViewAsType(source, R.id.rostrum_examination, "field 'rostrumExamination'", RecyclerView.class);
    target.linRostrum = Utils.findRequiredViewAsType(source, R.id.lin_rostrum, "field 'linRostrum'", LinearLayout.class);
    // img_return has a listener but no field, so it is kept only in imgReturnView.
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
    MeetingDetailsSignActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.meetingName = null;
    target.meetingType = null;
    target.meetingStart = null;
    target.meetingAttendance = null;
    target.meetingSponsor = null;
    target.meetingTime = null;
    target.meetingPlace = null;
    target.meetingContent = null;
    target.meetingExamination = null;
    target.leaveResult = null;
    target.linLeaveResult = null;
    target.scrollContent = null;
    target.meetingSmart = null;
    target.tvEnroll = null;
    target.tvLeave = null;
    target.submissionSpeak = null;
    target.rostrumContent = null;
    target.rostrumExamination = null;
    target.linRostrum = null;

    // Each listener is removed before its stored view is dropped.
    tvEnrollView.setOnClickListener(null);
    tvEnrollView = null;
    tvLeaveView.setOnClickListener(null);
    tvLeaveView = null;
    submissionSpeakView.setOnClickListener(null);
    submissionSpeakView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
