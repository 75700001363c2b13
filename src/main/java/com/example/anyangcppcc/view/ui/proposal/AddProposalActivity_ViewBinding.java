/*
 * Connects AddProposalActivity to its layout. Each view is found in the given root by id, cast to
 * its field type and stored in the activity's field. Clickable views get a debouncing listener
 * that forwards to the activity's single onClick, and each of those views is kept in a viewRef
 * field. unbind later nulls every field and removes every listener, which releases the views.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class AddProposalActivity_ViewBinding implements Unbinder {
  private AddProposalActivity target;

  /**
   * These fields hold the views that have click listeners, so unbind can remove each listener.
   * tv_enclosure and tv_submit_proposal have no activity field and appear only here.
   */
  private View viewRef;
  private View viewRef_0;
  private View viewRef_1;
  private View viewRef_2;
  private View viewRef_3;
  private View viewRef_4;
  private View viewRef_5;
  private View viewRef_8;
  private View viewRef_6;
  private View viewRef_7;

  @UiThread
  public AddProposalActivity_ViewBinding(AddProposalActivity target) {
    // Binding to an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProposalActivity_ViewBinding(final AddProposalActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored.
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    viewRef = view;
    // DebouncingOnClickListener drops a click that comes too quickly after another. All these
    // listeners call the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_name, "field 'proposalName' and method 'onClick'");
    target.proposalName = Utils.castView(view, R.id.proposal_name, "field 'proposalName'", TextView.class);
    viewRef_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_content, "field 'proposalContent' and method 'onClick'");
    target.proposalContent = Utils.castView(view, R.id.proposal_content, "field 'proposalContent'", TextView.class);
    viewRef_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_type, "field 'proposalType' and method 'onClick'");
    target.proposalType = Utils.castView(view, R.id.proposal_type, "field 'proposalType'", TextView.class);
    viewRef_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_company, "field 'proposalCompany' and method 'onClick'");
    target.proposalCompany = Utils.castView(view, R.id.proposal_company, "field 'proposalCompany'", TextView.class);
    viewRef_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_number, "field 'proposalNumber' and method 'onClick'");
    target.proposalNumber = Utils.castView(view, R.id.proposal_number, "field 'proposalNumber'", TextView.class);
    viewRef_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_joint, "field 'proposalJoint' and method 'onClick'");
    target.proposalJoint = Utils.castView(view, R.id.proposal_joint, "field 'proposalJoint'", LinearLayout.class);
    viewRef_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click handler, so they are found and cast in one step and not kept for
    // unbind.
    target.listJoint = Utils.findRequiredViewAsType(source, R.id.list_joint, "field 'listJoint'", RecyclerView.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.rgIsPublic = Utils.findRequiredViewAsType(source, R.id.rg_isPublic, "field 'rgIsPublic'", RadioGroup.class);
    target.proposalAdd = Utils.findRequiredViewAsType(source, R.id.proposal_add, "field 'proposalAdd'", ConstraintLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.proposal_self_evaluation, "field 'proposalSelfEvaluation' and method 'onClick'");
    target.proposalSelfEvaluation = Utils.castView(view, R.id.proposal_self_evaluation, "field 'proposalSelfEvaluation'", TextView.class);
    viewRef_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proposalKeyword = Utils.findRequiredViewAsType(source, R.id.proposal_keyword, "field 'proposalKeyword'", XEditText.class);
    target.proposalNotice = Utils.findRequiredViewAsType(source, R.id.proposal_notice, "field 'proposalNotice'", RecyclerView.class);
    // Only a listener is bound here, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'onClick'");
    viewRef_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_proposal, "method 'onClick'");
    viewRef_7 = view;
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
    AddProposalActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views.
    target.imgReturn = null;
    target.proposalName = null;
    target.proposalContent = null;
    target.proposalType = null;
    target.proposalCompany = null;
    target.proposalNumber = null;
    target.proposalJoint = null;
    target.listJoint = null;
    target.listEnclosure = null;
    target.rgIsPublic = null;
    target.proposalAdd = null;
    target.rgType = null;
    target.proposalSelfEvaluation = null;
    target.proposalKeyword = null;
    target.proposalNotice = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // listeners that point back to the activity.
    viewRef.setOnClickListener(null);
    viewRef = null;
    viewRef_0.setOnClickListener(null);
    viewRef_0 = null;
    viewRef_1.setOnClickListener(null);
    viewRef_1 = null;
    viewRef_2.setOnClickListener(null);
    viewRef_2 = null;
    viewRef_3.setOnClickListener(null);
    viewRef_3 = null;
    viewRef_4.setOnClickListener(null);
    viewRef_4 = null;
    viewRef_5.setOnClickListener(null);
    viewRef_5 = null;
    viewRef_8.setOnClickListener(null);
    viewRef_8 = null;
    viewRef_6.setOnClickListener(null);
    viewRef_6 = null;
    viewRef_7.setOnClickListener(null);
    viewRef_7 = null;
  }
}
