/*
 * Links the five text views of a proposal row (title, proposer, time, status, joint label) to the
 * holder's fields by id, and nulls them on unbind. A missing or wrongly typed view makes the
 * constructor's lookup throw. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ProposalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalAdapter.ViewHolder target;

  @UiThread
  public ProposalAdapter$ViewHolder_ViewBinding(ProposalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUser = Utils.findRequiredViewAsType(source, R.id.item_user, "field 'itemUser'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.isLabel = Utils.findRequiredViewAsType(source, R.id.is_label, "field 'isLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemUser = null;
    target.itemTime = null;
    target.itemStatus = null;
    target.isLabel = null;
  }
}
