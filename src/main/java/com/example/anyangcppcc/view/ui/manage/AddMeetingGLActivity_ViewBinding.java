/*
 * Connects AddMeetingGLActivity to its layout. It looks up each annotated view by id, casts it
 * into the activity's field, and gives eight views a debouncing click listener that forwards to
 * the activity's onClick. The clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind must run once, and afterwards the activity's view fields are
 * null.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class AddMeetingGLActivity_ViewBinding implements Unbinder {
  private AddMeetingGLActivity target;

  private View proposalNameView;
  private View tvMeetingTypeView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View imgReturnView;
  private View tvEnclosureView;
  private View proposalJointView;
  private View tvAddMeetingView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this constructor runs.
   */
  @UiThread
  public AddMeetingGLActivity_ViewBinding(AddMeetingGLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMeetingGLActivity_ViewBinding(final AddMeetingGLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout. The
    // description names both the field and the click method the view serves.
    view = Utils.findRequiredView(source, R.id.proposal_name, "field 'proposalName' and method 'onClick'");
    target.proposalName = Utils.castView(view, R.id.proposal_name, "field 'proposalName'", TextView.class);
    proposalNameView = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept for unbinding.
    target.xedOrganizers = Utils.findRequiredViewAsType(source, R.id.xed_organizers, "field 'xedOrganizers'", XEditText.class);
    target.xetDetails = Utils.findRequiredViewAsType(source, R.id.xet_details, "field 'xetDetails'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_meeting_type, "field 'tvMeetingType' and method 'onClick'");
    target.tvMeetingType = Utils.castView(view, R.id.tv_meeting_type, "field 'tvMeetingType'", TextView.class);
    tvMeetingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xetAddress = Utils.findRequiredViewAsType(source, R.id.xet_address, "field 'xetAddress'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.listJoint = Utils.findRequiredViewAsType(source, R.id.list_joint, "field 'listJoint'", RecyclerView.class);
    target.proposalAdd = Utils.findRequiredViewAsType(source, R.id.proposal_add, "field 'proposalAdd'", LinearLayout.class);
    // These four ids have no field in the activity, so only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'onClick'");
    tvEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_joint, "method 'onClick'");
    proposalJointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_meeting, "method 'onClick'");
    tvAddMeetingView = view;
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
    AddMeetingGLActivity target = this.target;
    // A second call throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity; code that touches them after
    // this meets null references.
    target.proposalName = null;
    target.xedOrganizers = null;
    target.xetDetails = null;
    target.tvMeetingType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.xetAddress = null;
    target.listEnclosure = null;
    target.listJoint = null;
    target.proposalAdd = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    proposalNameView.setOnClickListener(null);
    proposalNameView = null;
    tvMeetingTypeView.setOnClickListener(null);
    tvMeetingTypeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
    proposalJointView.setOnClickListener(null);
    proposalJointView = null;
    tvAddMeetingView.setOnClickListener(null);
    tvAddMeetingView = null;
  }
}
