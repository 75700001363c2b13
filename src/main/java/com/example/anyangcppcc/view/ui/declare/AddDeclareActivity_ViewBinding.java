/*
 * Connects AddDeclareActivity's annotated fields and its click handler to views in the layout. The
 * two-argument constructor finds each required view and assigns the five fields. It routes clicks
 * on the category label, back button, attachment button and submit button into target.onClick
 * through debouncing listeners. Those four clickable views are kept in fields so unbind can detach
 * their listeners; unbind also clears the activity's fields and may only run once.
 */
package com.example.anyangcppcc.view.ui.declare;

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

public class AddDeclareActivity_ViewBinding implements Unbinder {
  private AddDeclareActivity target;

  private View declareTypeView;

  private View imgReturnView;

  private View declareEnclosureView;

  private View tvSubmitDeclareView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AddDeclareActivity_ViewBinding(AddDeclareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeclareActivity_ViewBinding(final AddDeclareActivity target, View source) {
    this.target = target;

    View view;
    // The category label is both a bound field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.declare_type, "field 'declareType' and method 'onClick'");
    target.declareType = Utils.castView(view, R.id.declare_type, "field 'declareType'", TextView.class);
    declareTypeView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.declareName = Utils.findRequiredViewAsType(source, R.id.declare_name, "field 'declareName'", XEditText.class);
    target.declareContent = Utils.findRequiredViewAsType(source, R.id.declare_content, "field 'declareContent'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.addDeclare = Utils.findRequiredViewAsType(source, R.id.add_declare, "field 'addDeclare'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.declare_enclosure, "method 'onClick'");
    declareEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_declare, "method 'onClick'");
    tvSubmitDeclareView = view;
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
    AddDeclareActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.declareType = null;
    target.declareName = null;
    target.declareContent = null;
    target.listEnclosure = null;
    target.addDeclare = null;

    // Removing the listeners stops these views from still referring to the activity.
    declareTypeView.setOnClickListener(null);
    declareTypeView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    declareEnclosureView.setOnClickListener(null);
    declareEnclosureView = null;
    tvSubmitDeclareView.setOnClickListener(null);
    tvSubmitDeclareView = null;
  }
}
