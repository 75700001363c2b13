/*
 * Binds the views of a member-details screen into fields of a MemberDetailsActivity and connects
 * eight clickable views to that activity's single onClick method. Then unbind undoes all of it.
 * The constructor looks up each view by resource id under a root view, casts it to the declared
 * field type and stores it in the activity. Clickable views are also kept in this object's own
 * fields so their listeners can be removed later. unbind works once, after construction, and
 * clears every activity field and listener this binding set.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity plus the eight views that received click listeners. The target
 * reference doubles as the bound flag: it is non-null only between construction and the first
 * unbind.
 */
public class MemberDetailsActivity_ViewBinding implements Unbinder {
  private MemberDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in the activity's
   * proposalScore field.
   */
  private View proposalScoreView;

  private View meetingScoreView;

  private View activeScoreView;

  private View socialScoreView;

  private View debriefingScoreView;

  private View declareScoreView;

  /**
   * The return image and score detail views get no activity field, so this reference and
   * scoreDetailView are the only handles unbind has on them.
   */
  private View imgReturnView;

  private View scoreDetailView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.kojiTab = Utils.findRequiredViewAsType(source, R.id.koji_tab, "field 'kojiTab'", TabLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.userRank, "field 'userRank'", TextView.class);
    // Looked up untyped first so the same view can be both cast into the field and given the
    // listener. The description names both uses so a failure message shows which binding needed
    // it.
    view = Utils.findRequiredView(source, R.id.proposalScore, "field 'proposalScore' and method 'onClick'");
    target.proposalScore = Utils.castView(view, R.id.proposalScore, "field 'proposalScore'", TextView.class);
    proposalScoreView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a quick double tap yields a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners pass the clicked view to the same onClick, so the activity must
        // branch on the view's id. Any new clickable view bound here needs a matching case there.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.meetingScore, "field 'meetingScore' and method 'onClick'");
    target.meetingScore = Utils.castView(view, R.id.meetingScore, "field 'meetingScore'", TextView.class);
    meetingScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activeScore, "field 'activeScore' and method 'onClick'");
    target.activeScore = Utils.castView(view, R.id.activeScore, "field 'activeScore'", TextView.class);
    activeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.socialScore, "field 'socialScore' and method 'onClick'");
    target.socialScore = Utils.castView(view, R.id.socialScore, "field 'socialScore'", TextView.class);
    socialScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.debriefingScore, "field 'debriefingScore' and method 'onClick'");
    target.debriefingScore = Utils.castView(view, R.id.debriefingScore, "field 'debriefingScore'", TextView.class);
    debriefingScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.declareScore, "field 'declareScore' and method 'onClick'");
    target.declareScore = Utils.castView(view, R.id.declareScore, "field 'declareScore'", TextView.class);
    declareScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, lookups are typed only and attach no listener. Each section's CircleProgress
    // and TextView pairs are looked up separately, so every one of these ids must exist in the
    // layout.
    target.proposalCount = Utils.findRequiredViewAsType(source, R.id.proposalCount, "field 'proposalCount'", TextView.class);
    target.circleProposalLian = Utils.findRequiredViewAsType(source, R.id.circle_proposal_lian, "field 'circleProposalLian'", CircleProgress.class);
    target.proposalLian = Utils.findRequiredViewAsType(source, R.id.proposal_lian, "field 'proposalLian'", TextView.class);
    target.circleProposalNo = Utils.findRequiredViewAsType(source, R.id.circle_proposal_no, "field 'circleProposalNo'", CircleProgress.class);
    target.proposalNo = Utils.findRequiredViewAsType(source, R.id.proposal_no, "field 'proposalNo'", TextView.class);
    target.linProposal = Utils.findRequiredViewAsType(source, R.id.lin_proposal, "field 'linProposal'", LinearLayout.class);
    target.socialCount = Utils.findRequiredViewAsType(source, R.id.socialCount, "field 'socialCount'", TextView.class);
    target.circleSocialAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_adopt, "field 'circleSocialAdopt'", CircleProgress.class);
    target.socialAdopt = Utils.findRequiredViewAsType(source, R.id.social_adopt, "field 'socialAdopt'", TextView.class);
    target.circleSocialNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_noAdopt, "field 'circleSocialNoAdopt'", CircleProgress.class);
    target.socialNoAdopt = Utils.findRequiredViewAsType(source, R.id.social_noAdopt, "field 'socialNoAdopt'", TextView.class);
    target.linSocial = Utils.findRequiredViewAsType(source, R.id.lin_social, "field 'linSocial'", LinearLayout.class);
    target.meetingCount = Utils.findRequiredViewAsType(source, R.id.meetingCount, "field 'meetingCount'", TextView.class);
    // A RecyclerView is only located here; its adapter and layout manager are left for the
    // activity to set.
    target.meetingRecycler = Utils.findRequiredViewAsType(source, R.id.meetingRecycler, "field 'meetingRecycler'", RecyclerView.class);
    target.activeCount = Utils.findRequiredViewAsType(source, R.id.activeCount, "field 'activeCount'", TextView.class);
    target.activeRecycler = Utils.findRequiredViewAsType(source, R.id.activeRecycler, "field 'activeRecycler'", RecyclerView.class);
    target.specialMeetingCount = Utils.findRequiredViewAsType(source, R.id.specialMeetingCount, "field 'specialMeetingCount'", TextView.class);
    target.specialMeetingRecycler = Utils.findRequiredViewAsType(source, R.id.specialMeetingRecycler, "field 'specialMeetingRecycler'", RecyclerView.class);
    target.debriefingCount = Utils.findRequiredViewAsType(source, R.id.debriefingCount, "field 'debriefingCount'", TextView.class);
    target.circleDebriefingAdopt = Utils.findRequiredViewAsType(source, R.id.circle_debriefing_adopt, "field 'circleDebriefingAdopt'", CircleProgress.class);
    target.debriefingAdopt = Utils.findRequiredViewAsType(source, R.id.debriefing_adopt, "field 'debriefingAdopt'", TextView.class);
    target.circleDebriefingNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_debriefing_noAdopt, "field 'circleDebriefingNoAdopt'", CircleProgress.class);
    target.debriefingNoAdopt = Utils.findRequiredViewAsType(source, R.id.debriefing_noAdopt, "field 'debriefingNoAdopt'", TextView.class);
    target.linDebriefing = Utils.findRequiredViewAsType(source, R.id.lin_debriefing, "field 'linDebriefing'", LinearLayout.class);
    target.declareCount = Utils.findRequiredViewAsType(source, R.id.declareCount, "field 'declareCount'", TextView.class);
    target.circleDeclareAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_adopt, "field 'circleDeclareAdopt'", CircleProgress.class);
    target.declareAdopt = Utils.findRequiredViewAsType(source, R.id.declare_adopt, "field 'declareAdopt'", TextView.class);
    target.circleDeclareNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_noAdopt, "field 'circleDeclareNoAdopt'", CircleProgress.class);
    target.declareNoAdopt = Utils.findRequiredViewAsType(source, R.id.declare_noAdopt, "field 'declareNoAdopt'", TextView.class);
    target.linDeclare = Utils.findRequiredViewAsType(source, R.id.lin_declare, "field 'linDeclare'", LinearLayout.class);
    // The SmartRefreshLayout is bound like any other view; refresh listeners, if any, are not set
    // by this binding.
    target.performDutiesSmart = Utils.findRequiredViewAsType(source, R.id.perform_duties_smart, "field 'performDutiesSmart'", SmartRefreshLayout.class);
    target.specialMeetingScore = Utils.findRequiredViewAsType(source, R.id.specialMeetingScore, "field 'specialMeetingScore'", TextView.class);
    // Bound for its click only, so the activity gets no field for it; the reference is saved in
    // imgReturnView so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the return image: click-only binding, with the view kept in scoreDetailView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.score_detail, "method 'onClick'");
    scoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be reset
    // after the binding marks itself unbound.
    MemberDetailsActivity target = this.target;
    // A second unbind fails here instead of reaching views that were already nulled, because
    // this.target is only ever set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the view hierarchy be released even if the activity object
    // lives on. Activity code that touches these fields after unbind will see null.
    target.kojiTab = null;
    target.titleName = null;
    target.totalScore = null;
    target.userRank = null;
    target.proposalScore = null;
    target.meetingScore = null;
    target.activeScore = null;
    target.socialScore = null;
    target.debriefingScore = null;
    target.declareScore = null;
    target.proposalCount = null;
    target.circleProposalLian = null;
    target.proposalLian = null;
    target.circleProposalNo = null;
    target.proposalNo = null;
    target.linProposal = null;
    target.socialCount = null;
    target.circleSocialAdopt = null;
    target.socialAdopt = null;
    target.circleSocialNoAdopt = null;
    target.socialNoAdopt = null;
    target.linSocial = null;
    target.meetingCount = null;
    target.meetingRecycler = null;
    target.activeCount = null;
    target.activeRecycler = null;
    target.specialMeetingCount = null;
    target.specialMeetingRecycler = null;
    target.debriefingCount = null;
    target.circleDebriefingAdopt = null;
    target.debriefingAdopt = null;
    target.circleDebriefingNoAdopt = null;
    target.debriefingNoAdopt = null;
    target.linDebriefing = null;
    target.declareCount = null;
    target.circleDeclareAdopt = null;
    target.declareAdopt = null;
    target.circleDeclareNoAdopt = null;
    target.declareNoAdopt = null;
    target.linDeclare = null;
    target.performDutiesSmart = null;
    target.specialMeetingScore = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving one attached would keep the activity reachable from its view.
    proposalScoreView.setOnClickListener(null);
    proposalScoreView = null;
    meetingScoreView.setOnClickListener(null);
    meetingScoreView = null;
    activeScoreView.setOnClickListener(null);
    activeScoreView = null;
    socialScoreView.setOnClickListener(null);
    socialScoreView = null;
    debriefingScoreView.setOnClickListener(null);
    debriefingScoreView = null;
    declareScoreView.setOnClickListener(null);
    declareScoreView = null;
    // The two click-only views are cleared last, in the same way as the field-backed ones, so all
    // eight listeners are removed.
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    scoreDetailView.setOnClickListener(null);
    scoreDetailView = null;
  }
}
