/*
 * Links a row's icon and name views to the holder's fields by id, and clears them on unbind. A
 * missing or mistyped view makes the constructor's lookup throw. Because unbind nulls target
 * first, a second call throws IllegalStateException instead of silently clearing nothing.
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

public class OperationAdapter$OperationViewHolder_ViewBinding implements Unbinder {
  private OperationAdapter.OperationViewHolder target;

  @UiThread
  public OperationAdapter$OperationViewHolder_ViewBinding(OperationAdapter.OperationViewHolder target,
      View source) {
    this.target = target;

    target.operationImg = Utils.findRequiredViewAsType(source, R.id.operation_img, "field 'operationImg'", ImageView.class);
    target.operationName = Utils.findRequiredViewAsType(source, R.id.operation_name, "field 'operationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationAdapter.OperationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operationImg = null;
    target.operationName = null;
  }
}
