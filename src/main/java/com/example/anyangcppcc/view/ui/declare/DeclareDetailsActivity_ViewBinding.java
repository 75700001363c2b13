/*
 * Connects the activity's annotated fields and click handler to views in its layout, then
 * disconnects them later. The constructor finds each view by id through the required-view helpers,
 * which fail if a view is missing or has the wrong type. It wires the edit button and the return
 * image to the activity's onClick through debouncing listeners. The target and the two clickable
 * views are kept so unbind can null the fields and detach the listeners, and unbind may run only
 * once.
 */
package com.example.anyangcppcc.view.ui.declare;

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

public class DeclareDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as already released.
     */
    private DeclareDetailsActivity target;

    /**
     * The two views given click listeners, kept only so unbind can remove them.
     */
    private View view2131297134;
    private View view2131296625;

    @UiThread
    public DeclareDetailsActivity_ViewBinding(DeclareDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareDetailsActivity_ViewBinding(final DeclareDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.declareName = Utils.findRequiredViewAsType(source, R.id.declare_name, "field 'declareName'", TextView.class);
        target.declareType = Utils.findRequiredViewAsType(source, R.id.declare_type, "field 'declareType'", TextView.class);
        target.declareStatus = Utils.findRequiredViewAsType(source, R.id.declare_status, "field 'declareStatus'", TextView.class);
        target.declareFeedback = Utils.findRequiredViewAsType(source, R.id.declare_feedback, "field 'declareFeedback'", TextView.class);
        target.linFeedback = Utils.findRequiredViewAsType(source, R.id.lin_feedback, "field 'linFeedback'", LinearLayout.class);
        target.declareContent = Utils.findRequiredViewAsType(source, R.id.declare_content, "field 'declareContent'", TextView.class);
        target.declareExamination = Utils.findRequiredViewAsType(source, R.id.declare_examination, "field 'declareExamination'", RecyclerView.class);
        // The edit button is looked up once and used as both field and click source; castView
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_editor_declare, "field 'tvEditorDeclare' and method 'onClick'");
        target.tvEditorDeclare = Utils.castView(view, R.id.tv_editor_declare, "field 'tvEditorDeclare'", TextView.class);
        view2131297134 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled, guarding against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
        target.declareSmart = Utils.findRequiredViewAsType(source, R.id.declare_smart, "field 'declareSmart'", SmartRefreshLayout.class);
        // The return image has no field; only its click is bound to onClick.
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
        DeclareDetailsActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.declareName = null;
        target.declareType = null;
        target.declareStatus = null;
        target.declareFeedback = null;
        target.linFeedback = null;
        target.declareContent = null;
        target.declareExamination = null;
        target.tvEditorDeclare = null;
        target.scrollContent = null;
        target.declareSmart = null;

        // Removing the listeners drops their references to the activity.
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
    }
}
