/*
 * Fills the avatar ImageView and three TextViews of an AllPeopleAdapter.ViewHolder from a row view
 * by resource id, and nulls them again on unbind. findRequiredViewAsType fails if an id is missing
 * or the view has another type. unbind first takes target and sets the field to null, so only the
 * first call succeeds and any later call throws IllegalStateException.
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

public class AllPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPeopleAdapter.ViewHolder target;

  @UiThread
  public AllPeopleAdapter$ViewHolder_ViewBinding(AllPeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemJiebie = Utils.findRequiredViewAsType(source, R.id.item_jiebie, "field 'itemJiebie'", TextView.class);
    target.itemUnits = Utils.findRequiredViewAsType(source, R.id.item_units, "field 'itemUnits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPeopleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemName = null;
    target.itemJiebie = null;
    target.itemUnits = null;
  }
}
