/*
 * Fills the delete ImageView and the name TextView of an AddJointAdapter.AddJointViewHolder from a
 * row view by id, and nulls them on unbind. Each lookup through findRequiredViewAsType fails when
 * the id is missing or the view has another type. unbind clears target first, so a second call
 * throws IllegalStateException.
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

public class AddJointAdapter$AddJointViewHolder_ViewBinding implements Unbinder {
  private AddJointAdapter.AddJointViewHolder target;

  @UiThread
  public AddJointAdapter$AddJointViewHolder_ViewBinding(AddJointAdapter.AddJointViewHolder target,
      View source) {
    this.target = target;

    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddJointAdapter.AddJointViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDelete = null;
    target.itemName = null;
  }
}
