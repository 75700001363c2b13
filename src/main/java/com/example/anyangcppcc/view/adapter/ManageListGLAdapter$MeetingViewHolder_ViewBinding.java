/*
 * Binds a ManageListGLAdapter.MeetingViewHolder's four TextView fields to child views of its row,
 * and later clears them. The constructor looks up each view by id in the source view and assigns
 * it to the holder. unbind nulls the same four fields and can run only once per instance.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ManageListGLAdapter$MeetingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private ManageListGLAdapter.MeetingViewHolder target;

  @UiThread
  public ManageListGLAdapter$MeetingViewHolder_ViewBinding(
      ManageListGLAdapter.MeetingViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, fails here with the
    // quoted field name in the message.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageListGLAdapter.MeetingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemStatus = null;
  }
}
