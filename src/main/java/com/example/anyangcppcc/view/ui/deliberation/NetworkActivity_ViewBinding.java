/*
 * Connects NetworkActivity's annotated fields and click handler to views found by id, and
 * disconnects them again. The constructor fills tlTabs and vpFragment, keeps the return button and
 * routes its clicks to onClick. unbind may run only once and clears every reference the
 * constructor set.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  /**
   * Return button kept so unbind can remove its listener.
   */
  private View view2131296625;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // Searches from the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.active_tab, "field 'tlTabs'", TabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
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
    NetworkActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
