/*
 * Looks up the title, user, time, status and label text views of a SocialAdapter row and assigns
 * them to its ViewHolder. SocialAdapter's ViewHolder constructor triggers this through
 * ButterKnife.bind, and unbind later releases the views.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class SocialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SocialAdapter.ViewHolder target;

  @UiThread
  public SocialAdapter$ViewHolder_ViewBinding(SocialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id must exist in list_item_proposal as a TextView. Otherwise ButterKnife throws with
    // the quoted field name in the message.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUser = Utils.findRequiredViewAsType(source, R.id.item_user, "field 'itemUser'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.isLabel = Utils.findRequiredViewAsType(source, R.id.is_label, "field 'isLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemUser = null;
    target.itemTime = null;
    target.itemStatus = null;
    target.isLabel = null;
  }
}
