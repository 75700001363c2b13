/*
 * Connects a SocialListActivity to its layout: it fills six view fields and sends taps on the
 * empty-data view and the back view to onClick. The constructor looks each view up by id under the
 * source view, and each of the two clickable views is kept with a debouncing listener so unbind
 * can detach it. unbind nulls the fields and listeners and refuses a second call.
 */
package com.example.anyangcppcc.view.ui.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SocialListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private SocialListActivity target;

  /**
   * Kept only to detach click listeners in unbind.
   */
  private View linNoDataView;
  private View imgReturnView;

  @UiThread
  public SocialListActivity_ViewBinding(SocialListActivity target) {
    // Looks up views from the window's decor view, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialListActivity_ViewBinding(final SocialListActivity target, View source) {
    this.target = target;

    View view;
    // These five views are fields only, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.socialList = Utils.findRequiredViewAsType(source, R.id.social_list, "field 'socialList'", RecyclerView.class);
    target.socialSmart = Utils.findRequiredViewAsType(source, R.id.social_smart, "field 'socialSmart'", SmartRefreshLayout.class);
    target.socialSearch = Utils.findRequiredViewAsType(source, R.id.social_search, "field 'socialSearch'", SearchEditText.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // The empty-data view is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; only its click is bound.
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
    SocialListActivity target = this.target;
    // The check, followed by nulling target, makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity loses all its view references here.
    target.tvTitle = null;
    target.socialList = null;
    target.socialSmart = null;
    target.socialSearch = null;
    target.footerChannel = null;
    target.linNoData = null;

    // Each listener holds the activity, so removing it breaks the view's reference to the activity
    // before the field is cleared.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
