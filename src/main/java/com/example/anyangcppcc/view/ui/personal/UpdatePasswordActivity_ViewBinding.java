/*
 * Binds UpdatePasswordActivity's seven annotated fields and its four clickable views to the layout
 * under a root view, and reverses this in unbind. The get-code view is both a field and a click
 * target, so it is looked up once, cast to CountDownTextView and given the listener. All four
 * listeners forward to the single onClick, which tells the views apart by id. References to the
 * clicked views are kept so that unbind can remove their listeners.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CountDownTextView;
import com.xw.repo.XEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view2131297140;

  private View view2131296625;

  private View view2131297130;

  private View view2131297131;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Without an explicit root, the decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", XEditText.class);
    // One lookup serves both the field and the click handler; castView throws if the view is not a
    // CountDownTextView.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    view2131297140 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required lookups throw with the field name if the id is absent or the view's type differs.
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", XEditText.class);
    target.linPasswordVerification = Utils.findRequiredViewAsType(source, R.id.lin_password_verification, "field 'linPasswordVerification'", LinearLayout.class);
    target.passwordNew = Utils.findRequiredViewAsType(source, R.id.password_new, "field 'passwordNew'", XEditText.class);
    target.passwordNewDetermine = Utils.findRequiredViewAsType(source, R.id.password_new_determine, "field 'passwordNewDetermine'", XEditText.class);
    target.linUpdatePassword = Utils.findRequiredViewAsType(source, R.id.lin_update_password, "field 'linUpdatePassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onClick'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine_update, "method 'onClick'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point into the old layout.
    target.editUserPhone = null;
    target.tvGetCode = null;
    target.editCode = null;
    target.linPasswordVerification = null;
    target.passwordNew = null;
    target.passwordNewDetermine = null;
    target.linUpdatePassword = null;

    // Detaches each forwarding listener and drops the stored view reference.
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
  }
}
