/*
 * Binds HelpDetailActivity's two text fields and routes clicks on img_return, useful and useless
 * to its onClick, which tells them apart by view id. Each clickable view is kept in its own field
 * so unbind can take its listener off. unbind also clears the text fields, and it may be called
 * only once.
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

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  private View view2131296625;

  private View view2131297191;

  private View view2131297192;

  @UiThread
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Uses the decor view, so views are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here rather than leaving a null field to fail later.
    target.helpTopic = Utils.findRequiredViewAsType(source, R.id.help_topic, "field 'helpTopic'", TextView.class);
    target.helpContent = Utils.findRequiredViewAsType(source, R.id.help_content, "field 'helpContent'", TextView.class);
    // These views have no field; only their listeners are bound, each wrapped in
    // DebouncingOnClickListener so a quick second tap is ignored.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useful, "method 'onClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useless, "method 'onClick'");
    view2131297192 = view;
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
    HelpDetailActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpTopic = null;
    target.helpContent = null;

    // Removing the listeners drops their references to target.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
  }
}
