/*
 * Looks up the views of the detail screen's layout by id, stores them in fields of
 * MricoDetailActivity, and sends clicks on four views to the activity's onClick(View); unbind
 * later undoes all of it. The constructor does every lookup against one root view, casting each
 * view to the type its field expects. The four clickable views are also kept in this object's own
 * fields, because unbind has to detach their listeners after the activity's fields are cleared.
 * Bind once and unbind once: the target reference doubles as the "still bound" flag.
 */
package com.example.anyangcppcc.view.ui.mrico;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.xw.repo.XEditText;

public class MricoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null target means the bindings were already
   * cleared.
   */
  private MricoDetailActivity target;

  /**
   * Held here, and not only in the activity, so unbind can still reach the view to remove its
   * click listener.
   */
  private View evaluateDegreeView;

  private View evaluateModeView;

  private View tvSubmitEvaluateView;

  private View imgReturnView;

  @UiThread
  public MricoDetailActivity_ViewBinding(MricoDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's hierarchy
    // can be found. The required lookups fail if the content view has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MricoDetailActivity_ViewBinding(final MricoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.linMricoDetail = Utils.findRequiredViewAsType(source, R.id.lin_mrico_detail, "field 'linMricoDetail'", ConstraintLayout.class);
    target.mricoSmart = Utils.findRequiredViewAsType(source, R.id.mrico_smart, "field 'mricoSmart'", SmartRefreshLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.mricoName = Utils.findRequiredViewAsType(source, R.id.mrico_name, "field 'mricoName'", TextView.class);
    target.mricoUser = Utils.findRequiredViewAsType(source, R.id.mrico_user, "field 'mricoUser'", TextView.class);
    target.mricoContent = Utils.findRequiredViewAsType(source, R.id.mrico_content, "field 'mricoContent'", TextView.class);
    target.mricoEnclosure = Utils.findRequiredViewAsType(source, R.id.mrico_enclosure, "field 'mricoEnclosure'", RecyclerView.class);
    target.mricoOption = Utils.findRequiredViewAsType(source, R.id.mrico_option, "field 'mricoOption'", TextView.class);
    target.mricoStatus = Utils.findRequiredViewAsType(source, R.id.mrico_status, "field 'mricoStatus'", TextView.class);
    target.mricoReply = Utils.findRequiredViewAsType(source, R.id.mrico_reply, "field 'mricoReply'", TextView.class);
    target.mricoHandlingMain = Utils.findRequiredViewAsType(source, R.id.mrico_handling_main, "field 'mricoHandlingMain'", TextView.class);
    target.handlingMainReply = Utils.findRequiredViewAsType(source, R.id.handling_main_reply, "field 'handlingMainReply'", TextView.class);
    target.handlingMainEnclosure = Utils.findRequiredViewAsType(source, R.id.handling_main_enclosure, "field 'handlingMainEnclosure'", RecyclerView.class);
    // For views that are both a field and a click target, one lookup returns a plain View that is
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.evaluate_degree, "field 'evaluateDegree' and method 'onClick'");
    target.evaluateDegree = Utils.castView(view, R.id.evaluate_degree, "field 'evaluateDegree'", TextView.class);
    evaluateDegreeView = view;
    // Every click target forwards to the same onClick(View), so the activity has to tell the views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_mode, "field 'evaluateMode' and method 'onClick'");
    target.evaluateMode = Utils.castView(view, R.id.evaluate_mode, "field 'evaluateMode'", TextView.class);
    evaluateModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // XEditText is a library view; the cast fails if the layout declares a different class for
    // this id.
    target.evaluateOpinion = Utils.findRequiredViewAsType(source, R.id.evaluate_opinion, "field 'evaluateOpinion'", XEditText.class);
    target.mricoUserEvaluate = Utils.findRequiredViewAsType(source, R.id.mrico_user_evaluate, "field 'mricoUserEvaluate'", TextView.class);
    target.mricoHandling = Utils.findRequiredViewAsType(source, R.id.mrico_handling, "field 'mricoHandling'", LinearLayout.class);
    target.linMainReturn = Utils.findRequiredViewAsType(source, R.id.lin_main_return, "field 'linMainReturn'", LinearLayout.class);
    target.linUserEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_user_evaluate, "field 'linUserEvaluate'", LinearLayout.class);
    target.linEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_evaluate, "field 'linEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onClick'");
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
    tvSubmitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linMricoStatus = Utils.findRequiredViewAsType(source, R.id.lin_mrico_status, "field 'linMricoStatus'", LinearLayout.class);
    target.linMricoReply = Utils.findRequiredViewAsType(source, R.id.lin_mrico_reply, "field 'linMricoReply'", LinearLayout.class);
    // img_return has a click handler but no field on the activity, so only the listener view is
    // kept.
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
    MricoDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the "already cleared" check holds even if a later step
    // throws.
    this.target = null;

    // Dropping these references stops the activity from keeping views alive after unbinding.
    target.linMricoDetail = null;
    target.mricoSmart = null;
    target.scrollContent = null;
    target.mricoName = null;
    target.mricoUser = null;
    target.mricoContent = null;
    target.mricoEnclosure = null;
    target.mricoOption = null;
    target.mricoStatus = null;
    target.mricoReply = null;
    target.mricoHandlingMain = null;
    target.handlingMainReply = null;
    target.handlingMainEnclosure = null;
    target.evaluateDegree = null;
    target.evaluateMode = null;
    target.evaluateOpinion = null;
    target.mricoUserEvaluate = null;
    target.mricoHandling = null;
    target.linMainReturn = null;
    target.linUserEvaluate = null;
    target.linEvaluate = null;
    target.tvSubmitEvaluate = null;
    target.linMricoStatus = null;
    target.linMricoReply = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // its captured target.
    evaluateDegreeView.setOnClickListener(null);
    evaluateDegreeView = null;
    evaluateModeView.setOnClickListener(null);
    evaluateModeView = null;
    tvSubmitEvaluateView.setOnClickListener(null);
    tvSubmitEvaluateView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
