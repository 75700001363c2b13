/*
 * Wires LoginActivity to its layout: each view is looked up by id in the source view, stored as a
 * typed view in the activity's field, and eight of the views get a click listener that forwards to
 * the activity's single onClick(View). The clickable views are also kept in this object's own
 * fields, because unbind() needs them to detach the listeners after it has cleared the activity's
 * fields. Construct this on the UI thread once the content view is set, and call unbind() once
 * only, since a second call throws.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CountDownTextView;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each view that received a click listener, held so unbind() can remove the listener;
   * tvLoginView through privacyAgreementView exist only here and have no matching activity field.
   */
  private View linIdentityView;
  private View loginPasswordView;
  private View loginCodeView;
  private View tvGetCodeView;
  private View tvLoginView;
  private View forgetPasswordView;
  private View userAgreementView;
  private View privacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.loginTypeSelect = Utils.findRequiredViewAsType(source, R.id.login_type_select, "field 'loginTypeSelect'", LinearLayout.class);
    target.identitySelect = Utils.findRequiredViewAsType(source, R.id.identity_select, "field 'identitySelect'", TextView.class);
    View view;
    // The view is looked up once, then cast into the field and also given the listener, so the
    // field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.lin_identity, "field 'linIdentity' and method 'onClick'");
    target.linIdentity = Utils.castView(view, R.id.lin_identity, "field 'linIdentity'", LinearLayout.class);
    linIdentityView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which must branch on p0's id to tell the
        // sources apart.
        target.onClick(p0);
      }
    });
    target.editUserPhone = Utils.findRequiredViewAsType(source, R.id.edit_userPhone, "field 'editUserPhone'", XEditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", XEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", XEditText.class);
    target.linCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'linCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword' and method 'onClick'");
    target.loginPassword = Utils.castView(view, R.id.login_password, "field 'loginPassword'", TextView.class);
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", CountDownTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dropDown = Utils.findRequiredViewAsType(source, R.id.drop_down, "field 'dropDown'", ImageView.class);
    // Bound for its click only, so no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "method 'onClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The null check is done, and the target cleared, before any other work, so the guard still
    // holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released, and any later use of them fails
    // with a NullPointerException.
    target.loginTypeSelect = null;
    target.identitySelect = null;
    target.linIdentity = null;
    target.editUserPhone = null;
    target.editPassword = null;
    target.editCode = null;
    target.linCode = null;
    target.loginPassword = null;
    target.loginCode = null;
    target.tvGetCode = null;
    target.dropDown = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and from
    // there to the activity.
    linIdentityView.setOnClickListener(null);
    linIdentityView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
  }
}
