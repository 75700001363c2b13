/*
 * Links the single image view of a CircleImgAdapter.CircleImgViewHolder to item_img in the row
 * layout, and clears that link in unbind().
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class CircleImgAdapter$CircleImgViewHolder_ViewBinding implements Unbinder {
  private CircleImgAdapter.CircleImgViewHolder target;

  @UiThread
  public CircleImgAdapter$CircleImgViewHolder_ViewBinding(CircleImgAdapter.CircleImgViewHolder target,
      View source) {
    this.target = target;

    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleImgAdapter.CircleImgViewHolder target = this.target;
    // The target field is cleared before the view is nulled, so a second unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
  }
}
