/*
 * Connects the two views of a ProposalJointlyAdapter row holder to their ids and sets them back to
 * null on unbind. ButterKnife.bind in the holder constructor runs this constructor, and unbind may
 * run only once.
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

public class ProposalJointlyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalJointlyAdapter.ViewHolder target;

  @UiThread
  public ProposalJointlyAdapter$ViewHolder_ViewBinding(ProposalJointlyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if item_delete or item_name is
    // missing or is not of the requested type.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalJointlyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelete = null;
    target.itemName = null;
  }
}
