/*
 * Connects a SocialActivity to its layout and sends taps on four views to its onClick method. The
 * constructor finds each view by id, stores the ones the activity has fields for, and attaches a
 * debouncing listener to the clickable ones, keeping them so unbind can detach the listeners.
 * unbind clears everything and may run only once after the constructor.
 */
package com.example.anyangcppcc.view.ui.social;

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

public class SocialActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a repeated unbind throw.
   */
  private SocialActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View opinionMyView;
  private View opinionJointView;
  private View addOpinionView;
  private View imgReturnView;

  @UiThread
  public SocialActivity_ViewBinding(SocialActivity target) {
    // Looks up views from the window's decor view, so the ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialActivity_ViewBinding(final SocialActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with this string naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.opinion_my, "field 'opinionMy' and method 'onClick'");
    target.opinionMy = Utils.castView(view, R.id.opinion_my, "field 'opinionMy'", LinearLayout.class);
    opinionMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.opinion_joint, "field 'opinionJoint' and method 'onClick'");
    target.opinionJoint = Utils.castView(view, R.id.opinion_joint, "field 'opinionJoint'", LinearLayout.class);
    opinionJointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid only needs a field, so no listener or View reference is kept for it.
    target.operationList = Utils.findRequiredViewAsType(source, R.id.operation_list, "field 'operationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_opinion, "field 'addOpinion' and method 'onClick'");
    target.addOpinion = Utils.castView(view, R.id.add_opinion, "field 'addOpinion'", TextView.class);
    addOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks only; the activity has no field for the back view.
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
    SocialActivity target = this.target;
    // Prevents a second unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields.
    target.opinionMy = null;
    target.opinionJoint = null;
    target.operationList = null;
    target.addOpinion = null;

    // Removing each listener drops the captured activity reference before the view field itself is
    // cleared.
    opinionMyView.setOnClickListener(null);
    opinionMyView = null;
    opinionJointView.setOnClickListener(null);
    opinionJointView = null;
    addOpinionView.setOnClickListener(null);
    addOpinionView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
