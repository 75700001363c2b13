/*
 * Connects CollectionActivity to its layout. The constructor looks up the six required views by id
 * and type, assigns them to the activity's fields, and routes debounced clicks on the return view
 * to the activity's no-argument onClick. unbind reverses this by clearing each field and removing
 * the stored return view's listener.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view2131296625;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Views are looked up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and names the field in the
    // error.
    target.mainSearch = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mainSearch'", SearchEditText.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.newsSmart = Utils.findRequiredViewAsType(source, R.id.news_smart, "field 'newsSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'searchTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    // The listener calls onClick without passing the view, because the activity's method takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Guards against a double unbind; target is set to null just below, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSearch = null;
    target.searchList = null;
    target.newsSmart = null;
    target.footerChannel = null;
    target.linNoData = null;
    target.searchTab = null;

    // The stored view reference lets unbind detach the listener after the activity's fields are
    // cleared.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
