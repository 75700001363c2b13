/*
 * Connects SetActivity's annotated fields and click handler to the views under a root view, and
 * undoes that wiring in unbind. The constructor looks up the three fields and attaches listeners
 * to three clickable views, all of which forward to target.onClick. The clicked views are kept so
 * that unbind can detach their listeners.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131296625;

  private View view2131296744;

  private View view2131296741;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and it
    // names the field in the message.
    target.setUsername = Utils.findRequiredViewAsType(source, R.id.set_username, "field 'setUsername'", TextView.class);
    target.switchActivityTabSetting = Utils.findRequiredViewAsType(source, R.id.switch_activityTabSetting, "field 'switchActivityTabSetting'", SwitchCompat.class);
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_update_password, "method 'onClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_text_size, "method 'onClick'");
    view2131296741 = view;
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
    SetActivity target = this.target;
    // A second call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setUsername = null;
    target.switchActivityTabSetting = null;
    target.tvTextSize = null;

    // Detaches each forwarding listener and drops the stored view reference.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
