/*
 * Binds FeedbackActivity to its layout. The constructor assigns the feedback edit text and the
 * attachment list. It also attaches debounced listeners that forward clicks on the return,
 * attachment and submit views to the activity's onClick, together with the tapped view. The three
 * clickable views are kept in fields so unbind can remove their listeners and release them along
 * with the activity's bound fields.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296625;

  private View view2131296489;

  private View view2131297177;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Views are looked up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and names the field in the
    // error.
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", XEditText.class);
    target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onClick choose the action by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_enclosure, "method 'onClick'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_feedback, "method 'onClick'");
    view2131297177 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;
    target.listEnclosure = null;

    // Clearing the listeners stops the views from holding them and, through them, the activity
    // that each listener captures.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
  }
}
