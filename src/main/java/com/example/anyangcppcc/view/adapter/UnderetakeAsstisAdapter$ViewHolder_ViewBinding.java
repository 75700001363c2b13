/*
 * Assigns a row's delete ImageView and name TextView to the UnderetakeAsstisAdapter ViewHolder and
 * releases them on unbind. ButterKnife.bind in that holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding.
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

public class UnderetakeAsstisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnderetakeAsstisAdapter.ViewHolder target;

  @UiThread
  public UnderetakeAsstisAdapter$ViewHolder_ViewBinding(UnderetakeAsstisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // item_delete must be an ImageView and item_name a TextView. Otherwise ButterKnife throws,
    // naming the field.
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderetakeAsstisAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelete = null;
    target.itemName = null;
  }
}
