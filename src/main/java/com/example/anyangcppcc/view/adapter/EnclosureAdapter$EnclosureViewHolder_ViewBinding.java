/*
 * Attaches the delete icon and the name text of an attachment row to the holder's fields by id,
 * and releases them in unbind, which succeeds only once because it clears the stored target first.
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

public class EnclosureAdapter$EnclosureViewHolder_ViewBinding implements Unbinder {
  private EnclosureAdapter.EnclosureViewHolder target;

  @UiThread
  public EnclosureAdapter$EnclosureViewHolder_ViewBinding(EnclosureAdapter.EnclosureViewHolder target,
      View source) {
    this.target = target;

    // The delete id must be an ImageView and the name id a TextView in the row, or the lookup
    // fails with an error naming the quoted field.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnclosureAdapter.EnclosureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelete = null;
    target.itemName = null;
  }
}
