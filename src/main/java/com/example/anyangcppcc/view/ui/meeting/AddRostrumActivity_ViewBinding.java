/*
 * Connects AddRostrumActivity to its layout: it fills the content editor and attachment list
 * fields and sends clicks on the return, attach and submit views to onClick. unbind reverses this
 * once and throws on a second call.
 */
package com.example.anyangcppcc.view.ui.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class AddRostrumActivity_ViewBinding implements Unbinder {
  private AddRostrumActivity target;

  private View imgReturnView;

  private View tvEnclosureView;

  private View tvSubmitView;

  @UiThread
  public AddRostrumActivity_ViewBinding(AddRostrumActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRostrumActivity_ViewBinding(final AddRostrumActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails here with a message built from the description
    // string.
    View view;
    target.rosturmContent = Utils.findRequiredViewAsType(source, R.id.rosturm_content, "field 'rosturmContent'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    // Debounced listeners pass the view on to onClick, which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    AddRostrumActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rosturmContent = null;
    target.listEnclosure = null;

    // Detaches the three listeners so the views keep no reference to the activity after unbinding.
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
