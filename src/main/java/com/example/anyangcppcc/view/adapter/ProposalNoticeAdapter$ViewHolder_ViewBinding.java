/*
 * Connects the delete icon and name views of a ProposalNoticeAdapter row holder to their ids and
 * sets them back to null on unbind. ButterKnife.bind in the holder constructor runs this
 * constructor, and unbind may run only once.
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

public class ProposalNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalNoticeAdapter.ViewHolder target;

  @UiThread
  public ProposalNoticeAdapter$ViewHolder_ViewBinding(ProposalNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class makes binding
    // fail with the quoted field name in the error.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposalNoticeAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelete = null;
    target.itemName = null;
  }
}
