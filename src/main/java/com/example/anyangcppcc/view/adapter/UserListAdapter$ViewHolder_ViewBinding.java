/*
 * Binds and clears the six view fields of the user-list row holder. The constructor looks up each
 * field in the row view by resource id and requires it to be present with the stated type. unbind
 * nulls all six fields and can run once per binding.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolder target;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(UserListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLetter = Utils.findRequiredViewAsType(source, R.id.item_letter, "field 'itemLetter'", TextView.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", CheckBox.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemJiebie = Utils.findRequiredViewAsType(source, R.id.item_jiebie, "field 'itemJiebie'", TextView.class);
    target.itemUnits = Utils.findRequiredViewAsType(source, R.id.item_units, "field 'itemUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind call fail at the check
    // above, rather than quietly repeating the work.
    this.target = null;

    target.itemLetter = null;
    target.rbSelect = null;
    target.itemAvatar = null;
    target.itemName = null;
    target.itemJiebie = null;
    target.itemUnits = null;
  }
}
