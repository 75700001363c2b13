/*
 * Connects AddDebriefingActivity's annotated view fields and its click handler to the views of its
 * layout, and removes those links again in unbind. The constructor finds each required view by id,
 * assigns the five view fields, and puts a debouncing listener on each of the four clickable
 * views, which forwards to target.onClick. The clickable views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.example.anyangcppcc.view.ui.debriefing;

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
import com.xw.repo.XEditText;

public class AddDebriefingActivity_ViewBinding implements Unbinder {
  private AddDebriefingActivity target;

  private View debriefingTypeView;

  private View imgReturnView;

  private View debriefingEnclosureView;

  private View submitDebriefingView;

  @UiThread
  public AddDebriefingActivity_ViewBinding(AddDebriefingActivity target) {
    // The single-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDebriefingActivity_ViewBinding(final AddDebriefingActivity target, View source) {
    this.target = target;

    View view;
    // debriefing_type is both a bound field and a click target, so one lookup serves the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.debriefing_type, "field 'debriefingType' and method 'onClick'");
    target.debriefingType = Utils.castView(view, R.id.debriefing_type, "field 'debriefingType'", TextView.class);
    debriefingTypeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before clicks are
    // enabled again, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.debriefingName = Utils.findRequiredViewAsType(source, R.id.debriefing_name, "field 'debriefingName'", XEditText.class);
    target.debriefingContent = Utils.findRequiredViewAsType(source, R.id.debriefing_content, "field 'debriefingContent'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.addDebriefing = Utils.findRequiredViewAsType(source, R.id.add_debriefing, "field 'addDebriefing'", ConstraintLayout.class);
    // The return, attachment and submit views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.debriefing_enclosure, "method 'onClick'");
    debriefingEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_debriefing, "method 'onClick'");
    submitDebriefingView = view;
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
    AddDebriefingActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later unbind call fails the check above.
    this.target = null;

    target.debriefingType = null;
    target.debriefingName = null;
    target.debriefingContent = null;
    target.listEnclosure = null;
    target.addDebriefing = null;

    // Listeners are detached so these views no longer hold a reference back to the activity.
    debriefingTypeView.setOnClickListener(null);
    debriefingTypeView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    debriefingEnclosureView.setOnClickListener(null);
    debriefingEnclosureView = null;
    submitDebriefingView.setOnClickListener(null);
    submitDebriefingView = null;
  }
}
