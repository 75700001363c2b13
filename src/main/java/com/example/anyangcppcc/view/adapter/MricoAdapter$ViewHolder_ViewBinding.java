/*
 * Binds a MricoAdapter.ViewHolder's five TextView fields to views inside its row, and clears them
 * again. The constructor assigns each field from a required lookup by id in the source view.
 * unbind nulls all five fields and throws if it is called a second time.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class MricoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which marks the binding as cleared and makes any
   * later unbind throw.
   */
  private MricoAdapter.ViewHolder target;

  @UiThread
  public MricoAdapter$ViewHolder_ViewBinding(MricoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field is a required lookup: a missing id or a non-TextView view fails immediately,
    // naming the field in the message.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUser = Utils.findRequiredViewAsType(source, R.id.item_user, "field 'itemUser'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.isLabel = Utils.findRequiredViewAsType(source, R.id.is_label, "field 'isLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MricoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemUser = null;
    target.itemTime = null;
    target.itemStatus = null;
    target.isLabel = null;
  }
}
