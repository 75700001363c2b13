/*
 * Connects a DebriefingActivity to its layout. The constructor finds each required view under a
 * source view, stores it in the activity's fields, and sends clicks on three views to the
 * activity's onClick through debouncing listeners. unbind later undoes all of this. The three
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. The target field shows whether the binding is still live, so unbind can succeed only
 * once per binding.
 */
package com.example.anyangcppcc.view.ui.debriefing;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class DebriefingActivity_ViewBinding implements Unbinder {
  private DebriefingActivity target;

  private View linNoDataView;

  private View imgReturnView;

  private View addDebriefingView;

  @UiThread
  public DebriefingActivity_ViewBinding(DebriefingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebriefingActivity_ViewBinding(final DebriefingActivity target, View source) {
    this.target = target;

    target.debriefingSearch = Utils.findRequiredViewAsType(source, R.id.debriefing_search, "field 'debriefingSearch'", SearchEditText.class);
    target.debriefingTab = Utils.findRequiredViewAsType(source, R.id.debriefing_tab, "field 'debriefingTab'", TabLayout.class);
    target.debriefingList = Utils.findRequiredViewAsType(source, R.id.debriefing_list, "field 'debriefingList'", RecyclerView.class);
    target.debriefingSmart = Utils.findRequiredViewAsType(source, R.id.debriefing_smart, "field 'debriefingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // lin_no_data is both a field and a click target. It is found once as a plain View and cast to
    // LinearLayout for the field, while the same view gets the listener.
    View view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_return and add_debriefing have no field in the activity; they are looked up only so the
    // click handler can be attached.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_debriefing, "method 'onClick'");
    addDebriefingView = view;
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
    DebriefingActivity target = this.target;
    // Setting target to null first makes any second call fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debriefingSearch = null;
    target.debriefingTab = null;
    target.debriefingList = null;
    target.debriefingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listener classes.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    addDebriefingView.setOnClickListener(null);
    addDebriefingView = null;
  }
}
