/*
 * Fills the four TextView fields of an ActiveListAdapter.ViewHolder from a row view by resource
 * id, and sets them back to null on unbind. Each lookup through findRequiredViewAsType fails if
 * the id is missing from the row or the view is not a TextView. unbind clears target before the
 * fields, so a second call finds it null and throws IllegalStateException.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ActiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActiveListAdapter.ViewHolder target;

  @UiThread
  public ActiveListAdapter$ViewHolder_ViewBinding(ActiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemStatus = null;
  }
}
