/*
 * Binds the two view fields of the workbench row holder by resource id, requiring each to be
 * present with the stated type. unbind nulls both fields and throws if the binding was already
 * cleared.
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

public class WorkbenchAdapter$WorkbenchViewHolder_ViewBinding implements Unbinder {
  private WorkbenchAdapter.WorkbenchViewHolder target;

  @UiThread
  public WorkbenchAdapter$WorkbenchViewHolder_ViewBinding(
      WorkbenchAdapter.WorkbenchViewHolder target, View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchAdapter.WorkbenchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.itemImg = null;
    target.itemName = null;
  }
}
