/*
 * Binds SeePictureActivity's pager field to the show_view_pager view under a given root and sets
 * the field back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class SeePictureActivity_ViewBinding implements Unbinder {
  private SeePictureActivity target;

  @UiThread
  public SeePictureActivity_ViewBinding(SeePictureActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePictureActivity_ViewBinding(SeePictureActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ViewPager.
    target.showViewPager = Utils.findRequiredViewAsType(source, R.id.show_view_pager, "field 'showViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showViewPager = null;
  }
}
