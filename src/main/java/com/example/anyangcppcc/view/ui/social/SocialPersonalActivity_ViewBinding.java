/*
 * Binds SocialPersonalActivity to its layout in the way ButterKnife does. The constructor looks up
 * each annotated view by id and stores it in the activity's field. Required lookups throw if a
 * view is missing or has the wrong type. Four views (evaluate_degree, evaluate_mode,
 * tv_submit_evaluate, img_return) get a debouncing click listener that forwards to the activity's
 * onClick. unbind nulls every field and detaches those listeners, and it must run only once.
 */
package com.example.anyangcppcc.view.ui.social;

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

public class SocialPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the binding as already cleared.
   */
  private SocialPersonalActivity target;

  /**
   * The views that have a click listener are kept here, so unbind can remove the listeners later.
   */
  private View view2131296481;

  private View view2131296482;

  private View view2131297176;

  private View view2131296625;

  @UiThread
  public SocialPersonalActivity_ViewBinding(SocialPersonalActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialPersonalActivity_ViewBinding(final SocialPersonalActivity target, View source) {
    this.target = target;

    View view;
    target.scoreDetailPersonal = Utils.findRequiredViewAsType(source, R.id.score_detail_personal, "field 'scoreDetailPersonal'", ConstraintLayout.class);
    target.socialSmart = Utils.findRequiredViewAsType(source, R.id.social_smart, "field 'socialSmart'", SmartRefreshLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.socialName = Utils.findRequiredViewAsType(source, R.id.social_name, "field 'socialName'", TextView.class);
    target.socialUser = Utils.findRequiredViewAsType(source, R.id.social_user, "field 'socialUser'", TextView.class);
    target.socialTime = Utils.findRequiredViewAsType(source, R.id.social_time, "field 'socialTime'", TextView.class);
    target.socialContent = Utils.findRequiredViewAsType(source, R.id.social_content, "field 'socialContent'", TextView.class);
    target.socialEnclosure = Utils.findRequiredViewAsType(source, R.id.social_enclosure, "field 'socialEnclosure'", RecyclerView.class);
    target.socialOption = Utils.findRequiredViewAsType(source, R.id.social_option, "field 'socialOption'", TextView.class);
    target.socialStatus = Utils.findRequiredViewAsType(source, R.id.social_status, "field 'socialStatus'", TextView.class);
    target.socialReply = Utils.findRequiredViewAsType(source, R.id.social_reply, "field 'socialReply'", TextView.class);
    target.socialHandlingMain = Utils.findRequiredViewAsType(source, R.id.social_handling_main, "field 'socialHandlingMain'", TextView.class);
    target.handlingMainReply = Utils.findRequiredViewAsType(source, R.id.handling_main_reply, "field 'handlingMainReply'", TextView.class);
    target.handlingMainEnclosure = Utils.findRequiredViewAsType(source, R.id.handling_main_enclosure, "field 'handlingMainEnclosure'", RecyclerView.class);
    // findRequiredView and castView are split here because the same view is both stored in a field
    // and given a listener. The message string names both uses.
    view = Utils.findRequiredView(source, R.id.evaluate_degree, "field 'evaluateDegree' and method 'onClick'");
    target.evaluateDegree = Utils.castView(view, R.id.evaluate_degree, "field 'evaluateDegree'", TextView.class);
    view2131296481 = view;
    // ButterKnife's debouncing listener ignores a click that follows another click before the main
    // thread re-enables clicks, so quick double taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.socialUserEvaluate = Utils.findRequiredViewAsType(source, R.id.social_user_evaluate, "field 'socialUserEvaluate'", TextView.class);
    target.socialHandling = Utils.findRequiredViewAsType(source, R.id.social_handling, "field 'socialHandling'", LinearLayout.class);
    target.linMainReturn = Utils.findRequiredViewAsType(source, R.id.lin_main_return, "field 'linMainReturn'", LinearLayout.class);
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
    target.linSocialStatus = Utils.findRequiredViewAsType(source, R.id.lin_social_status, "field 'linSocialStatus'", LinearLayout.class);
    target.linSocialReply = Utils.findRequiredViewAsType(source, R.id.lin_social_reply, "field 'linSocialReply'", LinearLayout.class);
    // img_return only needs a click handler, so it is looked up without a cast and stored in no
    // activity field.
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
    SocialPersonalActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer refers to views after unbinding. Any use of
    // these fields after this point throws NullPointerException.
    target.scoreDetailPersonal = null;
    target.socialSmart = null;
    target.scrollContent = null;
    target.socialName = null;
    target.socialUser = null;
    target.socialTime = null;
    target.socialContent = null;
    target.socialEnclosure = null;
    target.socialOption = null;
    target.socialStatus = null;
    target.socialReply = null;
    target.socialHandlingMain = null;
    target.handlingMainReply = null;
    target.handlingMainEnclosure = null;
    target.evaluateDegree = null;
    target.evaluateMode = null;
    target.evaluateOpinion = null;
    target.socialUserEvaluate = null;
    target.socialHandling = null;
    target.linMainReturn = null;
    target.linUserEvaluate = null;
    target.linEvaluate = null;
    target.tvSubmitEvaluate = null;
    target.linSocialStatus = null;
    target.linSocialReply = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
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
