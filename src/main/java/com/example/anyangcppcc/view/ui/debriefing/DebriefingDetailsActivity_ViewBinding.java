/*
 * Connects DebriefingDetailsActivity to its layout. Each required view under the source is found
 * and assigned to the matching activity field. Taps on tv_editor_debriefing and img_return go
 * through debouncing listeners to the activity's onClick. Those two clickable views are kept here
 * so that unbind can remove their listeners. unbind clears the target first, so it can succeed
 * only once, and afterwards every bound field in the activity is null.
 */
package com.example.anyangcppcc.view.ui.debriefing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebriefingDetailsActivity_ViewBinding implements Unbinder {
  private DebriefingDetailsActivity target;

  private View tvEditorDebriefingView;

  private View imgReturnView;

  @UiThread
  public DebriefingDetailsActivity_ViewBinding(DebriefingDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebriefingDetailsActivity_ViewBinding(final DebriefingDetailsActivity target,
      View source) {
    this.target = target;

    target.debriefingName = Utils.findRequiredViewAsType(source, R.id.debriefing_name, "field 'debriefingName'", TextView.class);
    target.debriefingType = Utils.findRequiredViewAsType(source, R.id.debriefing_type, "field 'debriefingType'", TextView.class);
    target.debriefingStatus = Utils.findRequiredViewAsType(source, R.id.debriefing_status, "field 'debriefingStatus'", TextView.class);
    target.debriefingFeedback = Utils.findRequiredViewAsType(source, R.id.debriefing_feedback, "field 'debriefingFeedback'", TextView.class);
    target.linFeedback = Utils.findRequiredViewAsType(source, R.id.lin_feedback, "field 'linFeedback'", LinearLayout.class);
    target.debriefingContent = Utils.findRequiredViewAsType(source, R.id.debriefing_content, "field 'debriefingContent'", TextView.class);
    target.debriefingExamination = Utils.findRequiredViewAsType(source, R.id.debriefing_examination, "field 'debriefingExamination'", RecyclerView.class);
    // tv_editor_debriefing is both a field and a click target. It is looked up once as a View and
    // cast to TextView for the field, while the uncast view gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_editor_debriefing, "field 'tvEditorDebriefing' and method 'onClick'");
    target.tvEditorDebriefing = Utils.castView(view, R.id.tv_editor_debriefing, "field 'tvEditorDebriefing'", TextView.class);
    tvEditorDebriefingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.debriefingSmart = Utils.findRequiredViewAsType(source, R.id.debriefing_smart, "field 'debriefingSmart'", SmartRefreshLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    // img_return has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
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
    DebriefingDetailsActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debriefingName = null;
    target.debriefingType = null;
    target.debriefingStatus = null;
    target.debriefingFeedback = null;
    target.linFeedback = null;
    target.debriefingContent = null;
    target.debriefingExamination = null;
    target.tvEditorDebriefing = null;
    target.debriefingSmart = null;
    target.scrollContent = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvEditorDebriefingView.setOnClickListener(null);
    tvEditorDebriefingView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
