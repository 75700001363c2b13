/*
 * Attaches the four text views of a declaration row to the holder's fields by id when constructed,
 * and detaches them in unbind. unbind clears the stored target first, so only the first call
 * succeeds.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class DeclareListAdapter$DeclareViewHolder_ViewBinding implements Unbinder {
  private DeclareListAdapter.DeclareViewHolder target;

  @UiThread
  public DeclareListAdapter$DeclareViewHolder_ViewBinding(DeclareListAdapter.DeclareViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row as a TextView, or the lookup fails with an error naming the
    // quoted field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareListAdapter.DeclareViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemStatus = null;
  }
}
