/*
 * Connects the views of a ProposalPersonalActivity layout to the activity's fields, and wires four
 * clickable views to the activity's single onClick handler. The constructor runs on the UI thread
 * and looks up each id under the given root view. It stores the four click-bound views in its own
 * fields so that unbind can later detach their listeners. unbind nulls every field it set and may
 * run once per binding; a second call throws.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xw.repo.XEditText;

public class ProposalPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null here marks the binding as
   * already cleared.
   */
  private ProposalPersonalActivity target;

  /**
   * Keeps the evaluate_degree view, one of the four views that get a click listener, so unbind can
   * remove that listener; the other three view fields below serve the same role.
   */
  private View view2131296481;

  private View view2131296482;

  private View view2131297176;

  private View view2131296625;

  @UiThread
  public ProposalPersonalActivity_ViewBinding(ProposalPersonalActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window. The content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalPersonalActivity_ViewBinding(final ProposalPersonalActivity target, View source) {
    this.target = target;

    // One local variable is reused for the four views that need both a field and a listener, or
    // only a listener.
    View view;
    // A required lookup throws when the id is missing or the view is not of the requested class.
    // The description string names the field in that error.
    target.proposalName = Utils.findRequiredViewAsType(source, R.id.proposal_name, "field 'proposalName'", TextView.class);
    target.proposalUser = Utils.findRequiredViewAsType(source, R.id.proposal_user, "field 'proposalUser'", TextView.class);
    target.proposalNumber = Utils.findRequiredViewAsType(source, R.id.proposal_number, "field 'proposalNumber'", TextView.class);
    target.proposalTime = Utils.findRequiredViewAsType(source, R.id.proposal_time, "field 'proposalTime'", TextView.class);
    target.proposalContent = Utils.findRequiredViewAsType(source, R.id.proposal_content, "field 'proposalContent'", TextView.class);
    target.proposalEnclosure = Utils.findRequiredViewAsType(source, R.id.proposal_enclosure, "field 'proposalEnclosure'", RecyclerView.class);
    target.proposalStart = Utils.findRequiredViewAsType(source, R.id.proposal_start, "field 'proposalStart'", TextView.class);
    target.proposalExamination = Utils.findRequiredViewAsType(source, R.id.proposal_examination, "field 'proposalExamination'", TextView.class);
    target.proposalUndertakeMain = Utils.findRequiredViewAsType(source, R.id.proposal_undertake_main, "field 'proposalUndertakeMain'", TextView.class);
    target.linReply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'linReply'", LinearLayout.class);
    target.proposalReply = Utils.findRequiredViewAsType(source, R.id.proposal_reply, "field 'proposalReply'", TextView.class);
    target.proposalReplyExamination = Utils.findRequiredViewAsType(source, R.id.proposal_reply_examination, "field 'proposalReplyExamination'", RecyclerView.class);
    target.proposalUndertakeAsstis = Utils.findRequiredViewAsType(source, R.id.proposal_undertake_asstis, "field 'proposalUndertakeAsstis'", RecyclerView.class);
    target.proposalUserEvaluate = Utils.findRequiredViewAsType(source, R.id.proposal_user_evaluate, "field 'proposalUserEvaluate'", TextView.class);
    // Finding the view and casting it are separate steps, so the same untyped reference can be
    // cast for the field and also kept for the listener. The description string mentions both
    // uses.
    view = Utils.findRequiredView(source, R.id.evaluate_degree, "field 'evaluateDegree' and method 'onClick'");
    target.evaluateDegree = Utils.castView(view, R.id.evaluate_degree, "field 'evaluateDegree'", TextView.class);
    view2131296481 = view;
    // A debouncing listener ignores a burst of rapid taps after the first one, so a double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same target.onClick. The activity must tell the views
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_mode, "field 'evaluateMode' and method 'onClick'");
    target.evaluateMode = Utils.castView(view, R.id.evaluate_mode, "field 'evaluateMode'", TextView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateOpinion = Utils.findRequiredViewAsType(source, R.id.evaluate_opinion, "field 'evaluateOpinion'", XEditText.class);
    target.proposalJointly = Utils.findRequiredViewAsType(source, R.id.proposal_jointly, "field 'proposalJointly'", RecyclerView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.linJointly = Utils.findRequiredViewAsType(source, R.id.lin_jointly, "field 'linJointly'", LinearLayout.class);
    target.linProposalJointly = Utils.findRequiredViewAsType(source, R.id.lin_proposal_jointly, "field 'linProposalJointly'", LinearLayout.class);
    target.linExamination = Utils.findRequiredViewAsType(source, R.id.lin_examination, "field 'linExamination'", LinearLayout.class);
    target.linUndertakeMain = Utils.findRequiredViewAsType(source, R.id.lin_undertake_main, "field 'linUndertakeMain'", LinearLayout.class);
    target.linUndertakeAsstis = Utils.findRequiredViewAsType(source, R.id.lin_undertake_asstis, "field 'linUndertakeAsstis'", LinearLayout.class);
    target.linUserEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_user_evaluate, "field 'linUserEvaluate'", LinearLayout.class);
    target.linEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_evaluate, "field 'linEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onClick'");
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.proposalPersonal = Utils.findRequiredViewAsType(source, R.id.proposal_personal, "field 'proposalPersonal'", ConstraintLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.socialSmart = Utils.findRequiredViewAsType(source, R.id.social_smart, "field 'socialSmart'", SmartRefreshLayout.class);
    // img_return only gets a listener and has no field on the target, so this view field is its
    // only reference.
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
    ProposalPersonalActivity target = this.target;
    // Calling unbind twice fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    target.proposalName = null;
    target.proposalUser = null;
    target.proposalNumber = null;
    target.proposalTime = null;
    target.proposalContent = null;
    target.proposalEnclosure = null;
    target.proposalStart = null;
    target.proposalExamination = null;
    target.proposalUndertakeMain = null;
    target.linReply = null;
    target.proposalReply = null;
    target.proposalReplyExamination = null;
    target.proposalUndertakeAsstis = null;
    target.proposalUserEvaluate = null;
    target.evaluateDegree = null;
    target.evaluateMode = null;
    target.evaluateOpinion = null;
    target.proposalJointly = null;
    target.rgType = null;
    target.linJointly = null;
    target.linProposalJointly = null;
    target.linExamination = null;
    target.linUndertakeMain = null;
    target.linUndertakeAsstis = null;
    target.linUserEvaluate = null;
    target.linEvaluate = null;
    target.tvSubmitEvaluate = null;
    target.proposalPersonal = null;
    target.scrollContent = null;
    target.socialSmart = null;

    // Detaching the listeners matters because each anonymous listener holds the target activity.
    // Each view reference is then dropped as well.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
