/*
 * Wires AboutMeActivity to its layout. The constructor looks up the version text view and the two
 * clickable views, and routes their debounced clicks to onClick. It keeps the clickable views so
 * that unbind can detach their listeners and drop every reference.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View view2131296625;

  private View view2131296275;

  /**
   * Views are looked up from the window's decor view, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or has another type, and names the field in the
    // message.
    target.aboutVersionName = Utils.findRequiredViewAsType(source, R.id.about_versionName, "field 'aboutVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_number, "method 'onClick'");
    view2131296275 = view;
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
    AboutMeActivity target = this.target;
    // A second unbind call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutVersionName = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
  }
}
