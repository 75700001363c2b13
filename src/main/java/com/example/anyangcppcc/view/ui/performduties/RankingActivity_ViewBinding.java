/*
 * Connects RankingActivity to its layout. Seven views are looked up by id and stored in the
 * activity's fields, and the no-data view and the return button get click listeners that both call
 * onClick. unbind may run only once; it nulls the fields and detaches both listeners.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View linNoDataView;
  private View imgReturnView;

  /**
   * Searches the window's decor view, so the content view must be set before this runs. A missing
   * id throws and stops the binding.
   */
  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.scoreAndRank = Utils.findRequiredViewAsType(source, R.id.score_and_rank, "field 'scoreAndRank'", TextView.class);
    target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", RecyclerView.class);
    target.rankingSmart = Utils.findRequiredViewAsType(source, R.id.ranking_smart, "field 'rankingSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    // lin_no_data is both a field and a click source, so the found view is cast for the field and
    // also kept for unbind.
    view =
        Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    // Debounced: after one click, further clicks on any such listener are dropped until a reset
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.scoreAndRank = null;
    target.rankingList = null;
    target.rankingSmart = null;
    target.footerChannel = null;
    target.linNoData = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
