/*
 * Attaches the focus icon and the four text views of a file row to the holder's fields by id, and
 * releases them in unbind. unbind clears the stored target before the fields, so a repeat call
 * throws instead of running twice.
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

public class FileAdminListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FileAdminListAdapter.ViewHolder target;

  @UiThread
  public FileAdminListAdapter$ViewHolder_ViewBinding(FileAdminListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // item_label must be an ImageView and the other four ids TextViews in the row; a missing or
    // mistyped view fails the lookup with an error naming the quoted field.
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUsername = Utils.findRequiredViewAsType(source, R.id.item_username, "field 'itemUsername'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemIsRead = Utils.findRequiredViewAsType(source, R.id.item_isRead, "field 'itemIsRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAdminListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabel = null;
    target.itemTitle = null;
    target.itemUsername = null;
    target.itemTime = null;
    target.itemIsRead = null;
  }
}
