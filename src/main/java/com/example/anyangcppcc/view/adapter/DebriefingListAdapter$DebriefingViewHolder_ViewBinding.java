/*
 * Attaches the four text views of a debriefing row to the holder's fields by id when constructed,
 * and detaches them in unbind. Construction must come first, and unbind clears the stored target,
 * so it can succeed only once.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class DebriefingListAdapter$DebriefingViewHolder_ViewBinding implements Unbinder {
  private DebriefingListAdapter.DebriefingViewHolder target;

  @UiThread
  public DebriefingListAdapter$DebriefingViewHolder_ViewBinding(
      DebriefingListAdapter.DebriefingViewHolder target, View source) {
    this.target = target;

    // Each id must be present in the row and be a TextView; otherwise the lookup fails with an
    // error that names the quoted field.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebriefingListAdapter.DebriefingViewHolder target = this.target;
    // A second call finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemStatus = null;
  }
}
