/*
 * Connects the meeting-details screen's views to the fields of a SpecialMeetingDetailsActivity and
 * sends clicks on its buttons to that activity's onClick. The constructor looks up every view by
 * id under one root view, stores each in an activity field, and keeps the five clickable views in
 * fields of its own. unbind reverses this once: it nulls the activity's view fields and removes
 * the click listeners, so the activity and its views stop referring to each other after the screen
 * is torn down.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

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

public class SpecialMeetingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means unbind has already run.
   */
  private SpecialMeetingDetailsActivity target;

  /**
   * Clickable views are kept here because the binding is the only thing that can later reach them
   * to remove their listeners, and the activity has no field for the return button.
   */
  private View view2131297137;

  private View view2131297151;

  private View view2131297080;

  private View view2131297079;

  private View view2131296625;

  @UiThread
  public SpecialMeetingDetailsActivity_ViewBinding(SpecialMeetingDetailsActivity target) {
    // Uses the window's decor view as the search root, so a bound id can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialMeetingDetailsActivity_ViewBinding(final SpecialMeetingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under the root or the view is of another
    // class, so the layout must contain every view bound here with the matching type.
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
    // A view with both a field and a click handler is found once as a plain View, cast for the
    // typed field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_enroll, "field 'tvEnroll' and method 'onClick'");
    target.tvEnroll = Utils.castView(view, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    view2131297137 = view;
    // The anonymous listener captures the activity and hands it the clicked view, so one onClick
    // can switch on the view id; the debouncing base class drops a click that follows another too
    // quickly.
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
    view = Utils.findRequiredView(source, R.id.submission_speak, "field 'submissionSpeak' and method 'onClick'");
    target.submissionSpeak = Utils.castView(view, R.id.submission_speak, "field 'submissionSpeak'", TextView.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submission_proposal, "field 'submissionProposal' and method 'onClick'");
    target.submissionProposal = Utils.castView(view, R.id.submission_proposal, "field 'submissionProposal'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.suggestionTitle = Utils.findRequiredViewAsType(source, R.id.suggestion_title, "field 'suggestionTitle'", TextView.class);
    target.suggestionContent = Utils.findRequiredViewAsType(source, R.id.suggestion_content, "field 'suggestionContent'", TextView.class);
    target.suggestionExamination = Utils.findRequiredViewAsType(source, R.id.suggestion_examination, "field 'suggestionExamination'", RecyclerView.class);
    target.linSuggestion = Utils.findRequiredViewAsType(source, R.id.lin_suggestion, "field 'linSuggestion'", LinearLayout.class);
    target.rostrumContent = Utils.findRequiredViewAsType(source, R.id.rostrum_content, "field 'rostrumContent'", TextView.class);
    target.rostrumExamination = Utils.findRequiredViewAsType(source, R.id.rostrum_examination, "field 'rostrumExamination'", RecyclerView.class);
    target.linRostrum = Utils.findRequiredViewAsType(source, R.id.lin_rostrum, "field 'linRostrum'", LinearLayout.class);
    // The return button is only wired to onClick and gets no activity field, so unbind clears only
    // its listener.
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
    SpecialMeetingDetailsActivity target = this.target;
    // A second unbind call fails here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else lets the null check above catch any later call.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object is
    // still reachable.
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
    target.submissionProposal = null;
    target.suggestionTitle = null;
    target.suggestionContent = null;
    target.suggestionExamination = null;
    target.linSuggestion = null;
    target.rostrumContent = null;
    target.rostrumExamination = null;
    target.linRostrum = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise a surviving view would keep the activity alive.
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
