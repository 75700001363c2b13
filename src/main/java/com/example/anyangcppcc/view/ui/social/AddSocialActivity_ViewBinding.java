/*
 * Connects an AddSocialActivity to the views of its layout and sends taps on seven of those views
 * to the activity's single onClick method. The constructor looks up each view by id under the
 * source view and casts it when an activity field receives it. Views that take clicks are also
 * kept in private fields, each with a debouncing listener attached. unbind reverses this by
 * clearing the activity's fields and detaching those listeners. The constructor runs once, and
 * unbind may be called only once afterwards.
 */
package com.example.anyangcppcc.view.ui.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class AddSocialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddSocialActivity target;

  /**
   * These views are held only so unbind can remove their click listeners later; the activity keeps
   * its own references separately.
   */
  private View opinionNameView;
  private View opinionContentView;
  private View opinionTypeView;
  private View imgReturnView;
  private View opinionJointView;
  private View tvEnclosureView;
  private View tvSubmitOpinionView;

  @UiThread
  public AddSocialActivity_ViewBinding(AddSocialActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must be found
    // somewhere in the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSocialActivity_ViewBinding(final AddSocialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that failure's message.
    view = Utils.findRequiredView(source, R.id.opinion_name, "field 'opinionName' and method 'onClick'");
    target.opinionName = Utils.castView(view, R.id.opinion_name, "field 'opinionName'", TextView.class);
    opinionNameView = view;
    // Each listener captures the final target and passes the clicked view through, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_content, "field 'opinionContent' and method 'onClick'");
    target.opinionContent = Utils.castView(view, R.id.opinion_content, "field 'opinionContent'", TextView.class);
    opinionContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_type, "field 'opinionType' and method 'onClick'");
    target.opinionType = Utils.castView(view, R.id.opinion_type, "field 'opinionType'", TextView.class);
    opinionTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get fields but no click handling, so no View reference is kept for them
    // and unbind only nulls the fields.
    target.listJoint = Utils.findRequiredViewAsType(source, R.id.list_joint, "field 'listJoint'", RecyclerView.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.opinionAdd = Utils.findRequiredViewAsType(source, R.id.opinion_add, "field 'opinionAdd'", ConstraintLayout.class);
    // This view is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_joint, "method 'onClick'");
    opinionJointView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submit_opinion, "method 'onClick'");
    tvSubmitOpinionView = view;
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
    AddSocialActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view fields so it stops referring to views after unbinding.
    target.opinionName = null;
    target.opinionContent = null;
    target.opinionType = null;
    target.listJoint = null;
    target.listEnclosure = null;
    target.opinionAdd = null;

    // Each listener is removed before its reference is dropped; the anonymous listener holds the
    // activity, so this breaks the link from view to activity.
    opinionNameView.setOnClickListener(null);
    opinionNameView = null;
    opinionContentView.setOnClickListener(null);
    opinionContentView = null;
    opinionTypeView.setOnClickListener(null);
    opinionTypeView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    opinionJointView.setOnClickListener(null);
    opinionJointView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
    tvSubmitOpinionView.setOnClickListener(null);
    tvSubmitOpinionView = null;
  }
}
