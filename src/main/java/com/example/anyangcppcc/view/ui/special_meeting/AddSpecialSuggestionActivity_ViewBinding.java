/*
 * Connects AddSpecialSuggestionActivity's layout to its fields and click handler. The constructor
 * finds the title field, content field and list by id, then sends clicks on the return, attachment
 * and submit views to target.onClick. unbind clears the fields, removes the three listeners and
 * releases the target. The click views are kept in fields only so unbind can reach them.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.xw.repo.XEditText;

public class AddSpecialSuggestionActivity_ViewBinding implements Unbinder {
    private AddSpecialSuggestionActivity target;

    private View view2131296625;
    private View view2131297135;
    private View view2131297173;

    @UiThread
    public AddSpecialSuggestionActivity_ViewBinding(AddSpecialSuggestionActivity target) {
        // Without a given source view, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSpecialSuggestionActivity_ViewBinding(final AddSpecialSuggestionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once when an id is missing or the view has a different type, so
        // no field is left null.
        target.specialName = Utils.findRequiredViewAsType(source, R.id.special_name, "field 'specialName'", XEditText.class);
        target.specialContent = Utils.findRequiredViewAsType(source, R.id.special_content, "field 'specialContent'", XEditText.class);
        target.listEnclosure = Utils.findRequiredViewAsType(source, R.id.list_enclosure, "field 'listEnclosure'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
        view2131296625 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'onClick'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297173 = view;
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
        AddSpecialSuggestionActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specialName = null;
        target.specialContent = null;
        target.listEnclosure = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the activity.
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
    }
}
