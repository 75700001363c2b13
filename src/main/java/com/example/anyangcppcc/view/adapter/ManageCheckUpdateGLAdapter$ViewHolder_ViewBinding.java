/*
 * Binds the two views of a participant row in ManageCheckUpdateGLAdapter into its ViewHolder and
 * clears them again on unbind. The ViewHolder constructor creates this binding by calling
 * ButterKnife.bind.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class ManageCheckUpdateGLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageCheckUpdateGLAdapter.ViewHolder target;

  @UiThread
  public ManageCheckUpdateGLAdapter$ViewHolder_ViewBinding(ManageCheckUpdateGLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", CheckBox.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCheckUpdateGLAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelect = null;
    target.itemName = null;
  }
}
