/*
 * Connects HomeNewsAdapter.ViewHolder's three view fields to views in a row by id, and clears them
 * again on unbind. The holder starts this through ButterKnife.bind.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class HomeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.ViewHolder target;

  @UiThread
  public HomeNewsAdapter$ViewHolder_ViewBinding(HomeNewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type. The quoted text names the
    // field in that message.
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.ViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.newsTitle = null;
    target.newsTime = null;
  }
}
