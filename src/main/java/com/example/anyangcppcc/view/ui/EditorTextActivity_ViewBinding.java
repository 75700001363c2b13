/*
 * Connects EditorTextActivity's fields and click handling to its view tree. The constructor looks
 * up the content editor and the counter label by id and assigns them directly into the activity.
 * It also wires the return and editor views to the activity's onClick through debouncing
 * listeners. unbind reverses this once, nulling the fields and detaching the listeners, so it must
 * come after construction.
 */
package com.example.anyangcppcc.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class EditorTextActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already
   * released, which is why a second unbind throws.
   */
  private EditorTextActivity target;

  private View imgReturnView;

  private View tvEditorView;

  @UiThread
  public EditorTextActivity_ViewBinding(EditorTextActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorTextActivity_ViewBinding(final EditorTextActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", XEditText.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "method 'onClick'");
    tvEditorView = view;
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
    EditorTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.textNum = null;

    // Listeners are detached before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
  }
}
