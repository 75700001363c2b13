/*
 * Connects MainActivity's five bottom radio buttons: each is found by id, cast to RadioButton,
 * stored in the activity's field and given a debouncing click listener that calls the activity's
 * onClick(View). The same views are kept here so unbind() can take the listeners off after nulling
 * the activity's fields. Create this on the UI thread after the layout is set, and call unbind at
 * most once, since a second call throws.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private MainActivity target;

  private View mainHomeView;
  private View mainNoticeView;
  private View mainWorkbenchView;
  private View mainCommView;
  private View mainMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window through its decor view, so the five ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.main_home is absent; the description names both the field and the method, so
    // the error shows what the id was needed for.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'mainHome' and method 'onClick'");
    target.mainHome = Utils.castView(view, R.id.main_home, "field 'mainHome'", RadioButton.class);
    mainHomeView = view;
    // The debouncing listener lets one click through and ignores repeat taps until the main thread
    // has handled it, so quick repeat taps on a tab don't trigger several switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_notice, "field 'mainNotice' and method 'onClick'");
    target.mainNotice = Utils.castView(view, R.id.main_notice, "field 'mainNotice'", RadioButton.class);
    mainNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_workbench, "field 'mainWorkbench' and method 'onClick'");
    target.mainWorkbench = Utils.castView(view, R.id.main_workbench, "field 'mainWorkbench'", RadioButton.class);
    mainWorkbenchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_comm, "field 'mainComm' and method 'onClick'");
    target.mainComm = Utils.castView(view, R.id.main_comm, "field 'mainComm'", RadioButton.class);
    mainCommView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_mine, "field 'mainMine' and method 'onClick'");
    target.mainMine = Utils.castView(view, R.id.main_mine, "field 'mainMine'", RadioButton.class);
    mainMineView = view;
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
    MainActivity target = this.target;
    // Checked before anything is cleared, so a second unbind fails with a clear message instead of
    // reaching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHome = null;
    target.mainNotice = null;
    target.mainWorkbench = null;
    target.mainComm = null;
    target.mainMine = null;

    // Removing each listener drops the reference the view holds, through the listener, to the
    // activity.
    mainHomeView.setOnClickListener(null);
    mainHomeView = null;
    mainNoticeView.setOnClickListener(null);
    mainNoticeView = null;
    mainWorkbenchView.setOnClickListener(null);
    mainWorkbenchView = null;
    mainCommView.setOnClickListener(null);
    mainCommView = null;
    mainMineView.setOnClickListener(null);
    mainMineView = null;
  }
}
