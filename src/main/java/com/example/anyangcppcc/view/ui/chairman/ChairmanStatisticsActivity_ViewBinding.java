/*
 * Connects ChairmanStatisticsActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity, then routes clicks on the return
 * image to the activity's onClick through a debouncing listener. unbind reverses this by nulling
 * every bound field and removing the click listener. The binding must be created after the
 * activity's layout has been set, because each lookup is required and fails when its id is absent.
 * unbind may run only once per binding.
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

public class ChairmanStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a second call detects this and throws.
     */
    private ChairmanStatisticsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the return image, which has no field
     * of its own on the activity.
     */
    private View imgReturnView;

    @UiThread
    public ChairmanStatisticsActivity_ViewBinding(ChairmanStatisticsActivity target) {
        // Searches from the window's decor view, so any view in the activity's whole window
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChairmanStatisticsActivity_ViewBinding(final ChairmanStatisticsActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws when the id is missing or the view is not of the
        // given type. The quoted field description names the failing field in that error, so a
        // layout change that drops one of these ids fails here rather than at first use.
        target.proposalScore = Utils.findRequiredViewAsType(source, R.id.proposalScore, "field 'proposalScore'", TextView.class);
        target.meetingScore = Utils.findRequiredViewAsType(source, R.id.meetingScore, "field 'meetingScore'", TextView.class);
        target.activeScore = Utils.findRequiredViewAsType(source, R.id.activeScore, "field 'activeScore'", TextView.class);
        target.socialScore = Utils.findRequiredViewAsType(source, R.id.socialScore, "field 'socialScore'", TextView.class);
        target.specialMeetingScore = Utils.findRequiredViewAsType(source, R.id.specialMeetingScore, "field 'specialMeetingScore'", TextView.class);
        target.debriefingScore = Utils.findRequiredViewAsType(source, R.id.debriefingScore, "field 'debriefingScore'", TextView.class);
        target.declareScore = Utils.findRequiredViewAsType(source, R.id.declareScore, "field 'declareScore'", TextView.class);
        target.kojiTab = Utils.findRequiredViewAsType(source, R.id.koji_tab, "field 'kojiTab'", TabLayout.class);
        target.proposalCount = Utils.findRequiredViewAsType(source, R.id.proposalCount, "field 'proposalCount'", TextView.class);
        target.circleProposalLian = Utils.findRequiredViewAsType(source, R.id.circle_proposal_lian, "field 'circleProposalLian'", CircleProgress.class);
        target.proposalLian = Utils.findRequiredViewAsType(source, R.id.proposal_lian, "field 'proposalLian'", TextView.class);
        target.circleProposalNo = Utils.findRequiredViewAsType(source, R.id.circle_proposal_no, "field 'circleProposalNo'", CircleProgress.class);
        target.proposalNo = Utils.findRequiredViewAsType(source, R.id.proposal_no, "field 'proposalNo'", TextView.class);
        target.socialCount = Utils.findRequiredViewAsType(source, R.id.socialCount, "field 'socialCount'", TextView.class);
        target.circleSocialAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_adopt, "field 'circleSocialAdopt'", CircleProgress.class);
        target.socialAdopt = Utils.findRequiredViewAsType(source, R.id.social_adopt, "field 'socialAdopt'", TextView.class);
        target.circleSocialNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_social_noAdopt, "field 'circleSocialNoAdopt'", CircleProgress.class);
        target.socialNoAdopt = Utils.findRequiredViewAsType(source, R.id.social_noAdopt, "field 'socialNoAdopt'", TextView.class);
        target.meetingCount = Utils.findRequiredViewAsType(source, R.id.meetingCount, "field 'meetingCount'", TextView.class);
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
        target.declareCount = Utils.findRequiredViewAsType(source, R.id.declareCount, "field 'declareCount'", TextView.class);
        target.circleDeclareAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_adopt, "field 'circleDeclareAdopt'", CircleProgress.class);
        target.declareAdopt = Utils.findRequiredViewAsType(source, R.id.declare_adopt, "field 'declareAdopt'", TextView.class);
        target.circleDeclareNoAdopt = Utils.findRequiredViewAsType(source, R.id.circle_declare_noAdopt, "field 'circleDeclareNoAdopt'", CircleProgress.class);
        target.declareNoAdopt = Utils.findRequiredViewAsType(source, R.id.declare_noAdopt, "field 'declareNoAdopt'", TextView.class);
        target.currentKoji = Utils.findRequiredViewAsType(source, R.id.current_koji, "field 'currentKoji'", TextView.class);
        target.linProposal = Utils.findRequiredViewAsType(source, R.id.lin_proposal, "field 'linProposal'", LinearLayout.class);
        target.linSocial = Utils.findRequiredViewAsType(source, R.id.lin_social, "field 'linSocial'", LinearLayout.class);
        target.linDebriefing = Utils.findRequiredViewAsType(source, R.id.lin_debriefing, "field 'linDebriefing'", LinearLayout.class);
        target.linDeclare = Utils.findRequiredViewAsType(source, R.id.lin_declare, "field 'linDeclare'", LinearLayout.class);

        View view;
        // Looked up only to attach the click handler; the description names the method the click
        // triggers, for use in the error if the view is absent.
        view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
        imgReturnView = view;
        // The debouncing listener drops extra clicks that arrive before the first has been
        // processed, so a burst of taps does not call onClick and finish() repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local and clearing it first makes any second call throw, instead
        // of nulling the views again.
        ChairmanStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views; after this, the activity code must not
        // touch these fields.
        target.proposalScore = null;
        target.meetingScore = null;
        target.activeScore = null;
        target.socialScore = null;
        target.specialMeetingScore = null;
        target.debriefingScore = null;
        target.declareScore = null;
        target.kojiTab = null;
        target.proposalCount = null;
        target.circleProposalLian = null;
        target.proposalLian = null;
        target.circleProposalNo = null;
        target.proposalNo = null;
        target.socialCount = null;
        target.circleSocialAdopt = null;
        target.socialAdopt = null;
        target.circleSocialNoAdopt = null;
        target.socialNoAdopt = null;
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
        target.declareCount = null;
        target.circleDeclareAdopt = null;
        target.declareAdopt = null;
        target.circleDeclareNoAdopt = null;
        target.declareNoAdopt = null;
        target.currentKoji = null;
        target.linProposal = null;
        target.linSocial = null;
        target.linDebriefing = null;
        target.linDeclare = null;

        // The anonymous listener holds the activity, so removing it breaks that reference from the
        // view before the field itself is cleared.
        imgReturnView.setOnClickListener(null);
        imgReturnView = null;
    }
}
