/*
 * Connects views in an AddMricoActivity layout to that activity's fields and sends clicks on six
 * views to its single onClick method. unbind undoes both. The two-argument constructor looks up
 * each id under the given root. It stores three text views and two containers in the target, and
 * keeps each clickable view in a private field so unbind can detach its listener later. The
 * one-argument constructor uses the activity window's decor view as the root. unbind works once; a
 * second call throws because target is already null.
 */
package com.example.anyangcppcc.view.ui.mrico;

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

public class AddMricoActivity_ViewBinding implements Unbinder {
  private AddMricoActivity target;

  /**
   * Held so unbind can remove this view's listener. The same view object is also placed in the
   * target's field.
   */
  private View viewMricoName;

  private View viewMricoContent;

  private View viewMricoType;

  private View viewImgReturn;

  private View viewTvEnclosure;

  private View viewTvSubmitMrico;

  @UiThread
  public AddMricoActivity_ViewBinding(AddMricoActivity target) {
    // The decor view covers the whole window, so every id in the activity's content can be found
    // from it. The content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMricoActivity_ViewBinding(final AddMricoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and uses the description in its message.
    // castView then fails if the layout uses a widget that is not a TextView.
    view = Utils.findRequiredView(source, R.id.mrico_name, "field 'mricoName' and method 'onClick'");
    target.mricoName = Utils.castView(view, R.id.mrico_name, "field 'mricoName'", TextView.class);
    viewMricoName = view;
    // The debouncing listener ignores rapid repeat taps. Every listener passes the clicked view to
    // the same onClick, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrico_content, "field 'mricoContent' and method 'onClick'");
    target.mricoContent = Utils.castView(view, R.id.mrico_content, "field 'mricoContent'", TextView.class);
    viewMricoContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mrico_type, "field 'mricoType' and method 'onClick'");
    target.mricoType = Utils.castView(view, R.id.mrico_type, "field 'mricoType'", TextView.class);
    viewMricoType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no click listener, so no private copy is kept and unbind only clears the
    // target fields.
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    target.mricoAdd = Utils.findRequiredViewAsType(source, R.id.mrico_add, "field 'mricoAdd'", ConstraintLayout.class);
    // Views bound only for clicks are not stored in the target; the private field is their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    viewImgReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'onClick'");
    viewTvEnclosure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_mrico, "method 'onClick'");
    viewTvSubmitMrico = view;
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
    // The target is copied to a local before the field is nulled, so it can still be cleared
    // below. The null field makes any later call hit the exception.
    AddMricoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mricoName = null;
    target.mricoContent = null;
    target.mricoType = null;
    target.listEnclosure = null;
    target.mricoAdd = null;

    // Each listener captures the target, so removing it drops the views' hold on the activity.
    viewMricoName.setOnClickListener(null);
    viewMricoName = null;
    viewMricoContent.setOnClickListener(null);
    viewMricoContent = null;
    viewMricoType.setOnClickListener(null);
    viewMricoType = null;
    viewImgReturn.setOnClickListener(null);
    viewImgReturn = null;
    viewTvEnclosure.setOnClickListener(null);
    viewTvEnclosure = null;
    viewTvSubmitMrico.setOnClickListener(null);
    viewTvSubmitMrico = null;
  }
}
