/*
 * Connects HelpActivity's annotated fields and click handler to views. The constructor looks up
 * each view in source, stores it on target, and hooks the two clickable views to target.onClick;
 * unbind undoes all of it. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set. A binding can be unbound only once.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131296727;

  private View view2131296625;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, naming the
    // field in the message.
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", SearchEditText.class);
    target.helpTab = Utils.findRequiredViewAsType(source, R.id.help_tab, "field 'helpTab'", TabLayout.class);
    target.helpList = Utils.findRequiredViewAsType(source, R.id.help_list, "field 'helpList'", RecyclerView.class);
    target.helpSmart = Utils.findRequiredViewAsType(source, R.id.help_smart, "field 'helpSmart'", SmartRefreshLayout.class);
    // lin_no_data is both a field and a click target, so it is looked up once, cast, and kept in
    // view2131296727 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks this binding as spent; the check above then rejects a second call.
    this.target = null;

    target.mainSearch = null;
    target.helpTab = null;
    target.helpList = null;
    target.helpSmart = null;
    target.linNoData = null;

    // Detaching the listeners drops the anonymous listeners that hold target.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
