/*
 * Connects HomeFragment's annotated view fields and its click handler to views in its layout. The
 * constructor looks up each view by id in the given root, assigns the seven view fields, and
 * attaches debounced click listeners to five views that all call HomeFragment.onClick. unbind
 * reverses this: it nulls the fragment's view fields, removes the listeners and drops its own
 * references, and it may run only once.
 */
package com.example.anyangcppcc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks bindings that were already released.
   */
  private HomeFragment target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View linNoDataView;
  private View imgSearchView;
  private View imgScanView;
  private View homeMoreView;
  private View imgNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Lookups are required: a missing view or one of the wrong type raises an error naming the
    // field given in the description string.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TabLayout.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
    target.newsSmart = Utils.findRequiredViewAsType(source, R.id.news_smart, "field 'newsSmart'", SmartRefreshLayout.class);
    target.homeNotice = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'homeNotice'", FrameLayout.class);
    // lin_no_data is both a bound field and a click target, so it is looked up once and then cast
    // to LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    // The debouncing listener passes the click on to the fragment's onClick and drops close repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more, "method 'onClick'");
    homeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_news, "method 'onClick'");
    imgNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.searchList = null;
    target.mBanner = null;
    target.newsSmart = null;
    target.homeNotice = null;
    target.linNoData = null;
    target.footerChannel = null;

    // Listeners are removed so the views no longer hold a reference to the fragment.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    homeMoreView.setOnClickListener(null);
    homeMoreView = null;
    imgNewsView.setOnClickListener(null);
    imgNewsView = null;
  }
}
