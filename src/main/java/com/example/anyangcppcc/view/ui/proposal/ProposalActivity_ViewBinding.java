/*
 * Binds ProposalActivity's tabs and list to its fields and sends taps on five views to its onClick
 * through debouncing listeners. Every lookup is required, so a missing id fails during binding
 * with the given description. The single-argument constructor uses the window's decor view as the
 * root. unbind clears the fields, detaches the listeners, and throws if called a second time.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ProposalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private ProposalActivity target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View proposalMyView;
  private View proposalPublicView;
  private View proposalJointView;
  private View imgReturnView;
  private View addProposalView;

  @UiThread
  public ProposalActivity_ViewBinding(ProposalActivity target) {
    // The activity must already have its content view set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalActivity_ViewBinding(final ProposalActivity target, View source) {
    this.target = target;

    View view;
    // proposal_my is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.proposal_my, "field 'proposalMy' and method 'onClick'");
    target.proposalMy = Utils.castView(view, R.id.proposal_my, "field 'proposalMy'", LinearLayout.class);
    proposalMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_public, "field 'proposalPublic' and method 'onClick'");
    target.proposalPublic = Utils.castView(view, R.id.proposal_public, "field 'proposalPublic'", LinearLayout.class);
    proposalPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.proposal_joint, "field 'proposalJoint' and method 'onClick'");
    target.proposalJoint = Utils.castView(view, R.id.proposal_joint, "field 'proposalJoint'", LinearLayout.class);
    proposalJointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a field only and has no click listener.
    target.operationList = Utils.findRequiredViewAsType(source, R.id.operation_list, "field 'operationList'", RecyclerView.class);
    // img_return and add_proposal get click listeners only; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_proposal, "method 'onClick'");
    addProposalView = view;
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
    ProposalActivity target = this.target;
    // A second unbind fails here instead of calling methods on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proposalMy = null;
    target.proposalPublic = null;
    target.proposalJoint = null;
    target.operationList = null;

    // Removing the listeners drops their references to the activity.
    proposalMyView.setOnClickListener(null);
    proposalMyView = null;
    proposalPublicView.setOnClickListener(null);
    proposalPublicView = null;
    proposalJointView.setOnClickListener(null);
    proposalJointView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    addProposalView.setOnClickListener(null);
    addProposalView = null;
  }
}
