/*
 * Links the single text view of a popup row to the holder's listText field, and nulls it on
 * unbind. A missing or wrongly typed view makes the lookup throw. A second unbind throws
 * IllegalStateException because target has already been cleared.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class PopupWindowAdapter$PopupWindowViewHolder_ViewBinding implements Unbinder {
  private PopupWindowAdapter.PopupWindowViewHolder target;

  @UiThread
  public PopupWindowAdapter$PopupWindowViewHolder_ViewBinding(
      PopupWindowAdapter.PopupWindowViewHolder target, View source) {
    this.target = target;

    target.listText = Utils.findRequiredViewAsType(source, R.id.list_text, "field 'listText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowAdapter.PopupWindowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listText = null;
  }
}
