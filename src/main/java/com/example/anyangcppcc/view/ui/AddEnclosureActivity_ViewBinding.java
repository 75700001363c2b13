/*
 * Binds AddEnclosureActivity's file list, no-data view and submit button, and sends clicks on the
 * submit and return views to onClick. unbind clears the fields and removes both listeners.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class AddEnclosureActivity_ViewBinding implements Unbinder {
  private AddEnclosureActivity target;

  private View tvSubmitEnclosureView;
  private View imgReturnView;

  @UiThread
  public AddEnclosureActivity_ViewBinding(AddEnclosureActivity target) {
    // The one-argument form binds against the activity's whole window, so the ids are searched in
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEnclosureActivity_ViewBinding(final AddEnclosureActivity target, View source) {
    this.target = target;

    View view;
    target.enclosureList = Utils.findRequiredViewAsType(source, R.id.enclosure_list, "field 'enclosureList'", ListView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit_enclosure, "field 'tvSubmitEnclosure' and method 'onClick'");
    target.tvSubmitEnclosure = Utils.castView(view, R.id.tv_submit_enclosure, "field 'tvSubmitEnclosure'", TextView.class);
    tvSubmitEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return view is only a click target, so it is not stored on the activity.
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
    AddEnclosureActivity target = this.target;
    // The binding allows a single unbind; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enclosureList = null;
    target.linNoData = null;
    target.tvSubmitEnclosure = null;

    // Removing the listeners drops their references to the activity.
    tvSubmitEnclosureView.setOnClickListener(null);
    tvSubmitEnclosureView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
