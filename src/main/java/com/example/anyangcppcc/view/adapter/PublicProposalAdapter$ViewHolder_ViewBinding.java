/*
 * Connects the five text views of a PublicProposalAdapter row holder (title, proposer, time,
 * status and joint label) to their ids and sets them back to null on unbind. ButterKnife.bind in
 * the holder constructor finds and runs this class.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class PublicProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublicProposalAdapter.ViewHolder target;

  @UiThread
  public PublicProposalAdapter$ViewHolder_ViewBinding(PublicProposalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every view is required: a missing id, or a view that is not a TextView, makes binding fail
    // with the quoted field name in the error.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUser = Utils.findRequiredViewAsType(source, R.id.item_user, "field 'itemUser'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.isLabel = Utils.findRequiredViewAsType(source, R.id.is_label, "field 'isLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicProposalAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemUser = null;
    target.itemTime = null;
    target.itemStatus = null;
    target.isLabel = null;
  }
}
