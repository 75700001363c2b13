/*
 * Connects PerformDutiesActivity to its inflated layout. The constructor looks up 49 views by
 * resource id and stores each one in a field of the activity. It also attaches a click handler to
 * nine views, and every one of those handlers forwards the click to the activity's single onClick
 * method. Views that take a click are also kept in this object so that unbind can later detach
 * their listeners. unbind may run at most once; afterwards the activity's view fields are null and
 * none of the nine views keeps a listener that refers back to it.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerformDutiesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared by unbind,
   * which uses null here to detect a second call.
   */
  private PerformDutiesActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them. The last three (return,
   * score detail, ranking) are not stored in the activity by this binding, so this object is their
   * only holder.
   */
  private View proposalScoreView;
  private View meetingScoreView;
  private View activeScoreView;
  private View declareScoreView;
  private View debriefingScoreView;
  private View socialScoreView;
  private View imgReturnView;
  private View scoreDetailView;
  private View performDutiesRankingView;

  @UiThread
  public PerformDutiesActivity_ViewBinding(PerformDutiesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the first required lookup throws, and no later field is bound.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup below is required, so a missing id or a view
   * of the wrong class throws IllegalStateException naming the field or method from the
   * description string, and the fields after it stay unset.
   */
  @UiThread
  public PerformDutiesActivity_ViewBinding(final PerformDutiesActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so the same instance is cast, remembered and
    // wired.
    View view;
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.totalScore, "field 'totalScore'", TextView.class);
    target.userRank = Utils.findRequiredViewAsType(source, R.id.userRank, "field 'userRank'", TextView.class);
    // Each of the six score views is found once as a plain View and then cast for the field.
    // Keeping the uncast reference lets the same object receive the listener and be saved for
    // unbind.
    view =
        Utils.findRequiredView(source, R.id.proposalScore, "field 'proposalScore' and method 'onClick'");
    target.proposalScore = Utils.castView(view, R.id.proposalScore, "field 'proposalScore'", TextView.class);
    proposalScoreView = view;
    // DebouncingOnClickListener lets one click through and then ignores further clicks on any such
    // listener until a reset posted to the main thread has run. A quick double tap therefore calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners pass their view to this one method, which has only that view to tell
        // which control was tapped.
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.meetingScore, "field 'meetingScore' and method 'onClick'");
    target.meetingScore = Utils.castView(view, R.id.meetingScore, "field 'meetingScore'", TextView.class);
    meetingScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A display-only score view, bound without a listener unlike the six score views around it.
    target.specialMeetingScore = Utils.findRequiredViewAsType(source, R.id.specialMeetingScore, "field 'specialMeetingScore'", TextView.class);
    view =
        Utils.findRequiredView(source, R.id.activeScore, "field 'activeScore' and method 'onClick'");
    target.activeScore = Utils.castView(view, R.id.activeScore, "field 'activeScore'", TextView.class);
    activeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.declareScore, "field 'declareScore' and method 'onClick'");
    target.declareScore = Utils.castView(view, R.id.declareScore, "field 'declareScore'", TextView.class);
    declareScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.debriefingScore, "field 'debriefingScore' and method 'onClick'");
    target.debriefingScore = Utils.castView(view, R.id.debriefingScore, "field 'debriefingScore'", TextView.class);
    debriefingScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.socialScore, "field 'socialScore' and method 'onClick'");
    target.socialScore = Utils.castView(view, R.id.socialScore, "field 'socialScore'", TextView.class);
    socialScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here through kojiTab every view is display-only and bound straight to its type. The
    // CircleProgress and TextView fields come in pairs that share a suffix.
    target.proposalCount = Utils.findRequiredViewAsType(source, R.id.proposalCount, "field 'proposalCount'", TextView.class);
    target.circleProposalLian = Utils.findRequiredViewAsType(source, R.id.circle_proposal_lian, "field 'circleProposalLian'", CircleProgress.class);
    target.proposalLian = Utils.findRequiredViewAsType(source, R.id.proposal_lian, "field 'proposalLian'", TextView.class);
    target.circleProposalBing = Utils.findRequiredViewAsType(source, R.id.circle_proposal_bing, "field 'circleProposalBing'", CircleProgress.class);
    target.proposalBing = Utils.findRequiredViewAsType(source, R.id.proposal_bing, "field 'proposalBing'", TextView.class);
    target.circleProposalZhuan = Utils.findRequiredViewAsType(source, R.id.circle_proposal_zhuan, "field 'circleProposalZhuan'", CircleProgress.class);
    target.proposalZhuan = Utils.findRequiredViewAsType(source, R.id.proposal_zhuan, "field 'proposalZhuan'", TextView.class);
    target.circleProposalNo = Utils.findRequiredViewAsType(source, R.id.circle_proposal_no, "field 'circleProposalNo'", CircleProgress.class);
    target.proposalNo = Utils.findRequiredViewAsType(source, R.id.proposal_no, "field 'proposalNo'", TextView.class);
    target.meetingCount = Utils.findRequiredViewAsType(source, R.id.meetingCount, "field 'meetingCount'", TextView.class);
    target.circleMeetingChuxi = Utils.findRequiredViewAsType(source, R.id.circle_meeting_chuxi, "field 'circleMeetingChuxi'", CircleProgress.class);
    target.meetingChuxi = Utils.findRequiredViewAsType(source, R.id.meeting_chuxi, "field 'meetingChuxi'", TextView.class);
    target.circleMeetingQuexi = Utils.findRequiredViewAsType(source, R.id.circle_meeting_quexi, "field 'circleMeetingQuexi'", CircleProgress.class);
    target.meetingQuexi = Utils.findRequiredViewAsType(source, R.id.meeting_quexi, "field 'meetingQuexi'", TextView.class);
    target.circleMeetingQingjia = Utils.findRequiredViewAsType(source, R.id.circle_meeting_qingjia, "field 'circleMeetingQingjia'", CircleProgress.class);
    target.meetingQingjia = Utils.findRequiredViewAsType(source, R.id.meeting_qingjia, "field 'meetingQingjia'", TextView.class);
    target.activeCount = Utils.findRequiredViewAsType(source, R.id.activeCount, "field 'activeCount'", TextView.class);
    target.circleActiveChuxi = Utils.findRequiredViewAsType(source, R.id.circle_active_chuxi, "field 'circleActiveChuxi'", CircleProgress.class);
    target.activeChuxi = Utils.findRequiredViewAsType(source, R.id.active_chuxi, "field 'activeChuxi'", TextView.class);
    target.circleActiveQuexi = Utils.findRequiredViewAsType(source, R.id.circle_active_quexi, "field 'circleActiveQuexi'", CircleProgress.class);
    target.activeQuexi = Utils.findRequiredViewAsType(source, R.id.active_quexi, "field 'activeQuexi'", TextView.class);
    target.circleActiveQingjia = Utils.findRequiredViewAsType(source, R.id.circle_active_qingjia, "field 'circleActiveQingjia'", CircleProgress.class);
    target.activeQingjia = Utils.findRequiredViewAsType(source, R.id.active_qingjia, "field 'activeQingjia'", TextView.class);
    target.socialCount = Utils.findRequiredViewAsType(source, R.id.socialCount, "field 'socialCount'", TextView.class);
    target.circleSocialAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_adopt, "field 'circleSocialAdopt'", CircleProgress.class);
    target.socialAdopt = Utils.findRequiredViewAsType(source, R.id.social_adopt, "field 'socialAdopt'", TextView.class);
    target.circleSocialNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_noAdopt, "field 'circleSocialNoAdopt'", CircleProgress.class);
    target.socialNoAdopt = Utils.findRequiredViewAsType(source, R.id.social_noAdopt, "field 'socialNoAdopt'", TextView.class);
    target.debriefingCount = Utils.findRequiredViewAsType(source, R.id.debriefingCount, "field 'debriefingCount'", TextView.class);
    target.circleDebriefingAdopt = Utils.findRequiredViewAsType(source, R.id.circle_debriefing_adopt, "field 'circleDebriefingAdopt'", CircleProgress.class);
    target.debriefingAdopt = Utils.findRequiredViewAsType(source, R.id.debriefing_adopt, "field 'debriefingAdopt'", TextView.class);
    target.circleDebriefingNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_debriefing_noAdopt, "field 'circleDebriefingNoAdopt'", CircleProgress.class);
    target.debriefingNoAdopt = Utils.findRequiredViewAsType(source, R.id.debriefing_noAdopt, "field 'debriefingNoAdopt'", TextView.class);
    target.declareCount = Utils.findRequiredViewAsType(source, R.id.declareCount, "field 'declareCount'", TextView.class);
    target.circleDeclareAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_adopt, "field 'circleDeclareAdopt'", CircleProgress.class);
    target.declareAdopt = Utils.findRequiredViewAsType(source, R.id.declare_adopt, "field 'declareAdopt'", TextView.class);
    target.circleDeclareNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_noAdopt, "field 'circleDeclareNoAdopt'", CircleProgress.class);
    target.declareNoAdopt = Utils.findRequiredViewAsType(source, R.id.declare_noAdopt, "field 'declareNoAdopt'", TextView.class);
    // The refresh layout and tab bar are bound here, but no listener is attached to them in this
    // class.
    target.performDutiesSmart = Utils.findRequiredViewAsType(source, R.id.perform_duties_smart, "field 'performDutiesSmart'", SmartRefreshLayout.class);
    target.kojiTab = Utils.findRequiredViewAsType(source, R.id.koji_tab, "field 'kojiTab'", TabLayout.class);
    // The return, score detail and ranking views take a click but no field, so only the lookup is
    // required and no cast is done.
    view =
        Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.score_detail, "method 'onClick'");
    scoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.perform_duties_ranking, "method 'onClick'");
    performDutiesRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformDutiesActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects every later call.
    this.target = null;

    // Drops the activity's references to all 49 bound views. Code that touches them after unbind
    // gets null rather than a view from the old layout.
    target.totalScore = null;
    target.userRank = null;
    target.proposalScore = null;
    target.meetingScore = null;
    target.specialMeetingScore = null;
    target.activeScore = null;
    target.declareScore = null;
    target.debriefingScore = null;
    target.socialScore = null;
    target.proposalCount = null;
    target.circleProposalLian = null;
    target.proposalLian = null;
    target.circleProposalBing = null;
    target.proposalBing = null;
    target.circleProposalZhuan = null;
    target.proposalZhuan = null;
    target.circleProposalNo = null;
    target.proposalNo = null;
    target.meetingCount = null;
    target.circleMeetingChuxi = null;
    target.meetingChuxi = null;
    target.circleMeetingQuexi = null;
    target.meetingQuexi = null;
    target.circleMeetingQingjia = null;
    target.meetingQingjia = null;
    target.activeCount = null;
    target.circleActiveChuxi = null;
    target.activeChuxi = null;
    target.circleActiveQuexi = null;
    target.activeQuexi = null;
    target.circleActiveQingjia = null;
    target.activeQingjia = null;
    target.socialCount = null;
    target.circleSocialAdopt = null;
    target.socialAdopt = null;
    target.circleSocialNoAdopt = null;
    target.socialNoAdopt = null;
    target.debriefingCount = null;
    target.circleDebriefingAdopt = null;
    target.debriefingAdopt = null;
    target.circleDebriefingNoAdopt = null;
    target.debriefingNoAdopt = null;
    target.declareCount = null;
    target.circleDeclareAdopt = null;
    target.declareAdopt = null;
    target.circleDeclareNoAdopt = null;
    target.declareNoAdopt = null;
    target.performDutiesSmart = null;
    target.kojiTab = null;

    // Each anonymous listener captures the activity, so removing it stops the nine views from
    // keeping the activity reachable. The saved View fields are then nulled as well.
    proposalScoreView.setOnClickListener(null);
    proposalScoreView = null;
    meetingScoreView.setOnClickListener(null);
    meetingScoreView = null;
    activeScoreView.setOnClickListener(null);
    activeScoreView = null;
    declareScoreView.setOnClickListener(null);
    declareScoreView = null;
    debriefingScoreView.setOnClickListener(null);
    debriefingScoreView = null;
    socialScoreView.setOnClickListener(null);
    socialScoreView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    scoreDetailView.setOnClickListener(null);
    scoreDetailView = null;
    performDutiesRankingView.setOnClickListener(null);
    performDutiesRankingView = null;
  }
}
