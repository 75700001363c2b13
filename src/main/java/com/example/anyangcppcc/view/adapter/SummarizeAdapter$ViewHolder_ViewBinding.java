/*
 * Assigns the progress circle, title and number views of a SummarizeAdapter row to its ViewHolder
 * and releases them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name with the _ViewBinding suffix.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CircleProgress;

public class SummarizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SummarizeAdapter.ViewHolder target;

  @UiThread
  public SummarizeAdapter$ViewHolder_ViewBinding(SummarizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The item_circle view must be a CircleProgress, not just a TextView, or the typed lookup
    // throws naming itemCircle.
    target.itemCircle = Utils.findRequiredViewAsType(source, R.id.item_circle, "field 'itemCircle'", CircleProgress.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_number, "field 'itemNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummarizeAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCircle = null;
    target.itemTitle = null;
    target.itemNumber = null;
  }
}
