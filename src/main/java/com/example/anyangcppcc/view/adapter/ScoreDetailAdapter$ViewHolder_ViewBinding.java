/*
 * Looks up the five text views of a ScoreDetailAdapter row and assigns them to that row's
 * ViewHolder, then releases them on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary class name plus the _ViewBinding suffix. After that, unbind
 * may be called once.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ScoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreDetailAdapter.ViewHolder target;

  @UiThread
  public ScoreDetailAdapter$ViewHolder_ViewBinding(ScoreDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id inside the row and casts it to TextView. If the id is
    // missing or the view has another type, ButterKnife throws an error that names the field.
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemMemo = Utils.findRequiredViewAsType(source, R.id.item_memo, "field 'itemMemo'", TextView.class);
    target.itemStype = Utils.findRequiredViewAsType(source, R.id.item_stype, "field 'itemStype'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of silently
    // nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemType = null;
    target.itemMemo = null;
    target.itemStype = null;
    target.itemTime = null;
    target.itemScore = null;
  }
}
