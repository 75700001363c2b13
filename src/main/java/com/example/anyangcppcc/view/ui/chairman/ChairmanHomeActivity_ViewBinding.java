/*
 * Connects ChairmanHomeActivity's view fields and click handler to a layout. The constructor looks
 * up each id under the source view, casts it and assigns it to the matching field. It also
 * installs debounced listeners on the three clickable ids, and each listener forwards to
 * target.onClick. unbind undoes all of this by nulling every field and removing the listeners, and
 * it can run only once.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class ChairmanHomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private ChairmanHomeActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296625;

  private View view2131296727;

  private View view2131296359;

  @UiThread
  public ChairmanHomeActivity_ViewBinding(ChairmanHomeActivity target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChairmanHomeActivity_ViewBinding(final ChairmanHomeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or has another type; the quoted description names the field in
    // that error.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.scoreAndRank = Utils.findRequiredViewAsType(source, R.id.score_and_rank, "field 'scoreAndRank'", TextView.class);
    target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", RecyclerView.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.rankingSmart = Utils.findRequiredViewAsType(source, R.id.ranking_smart, "field 'rankingSmart'", SmartRefreshLayout.class);
    // lin_no_data is both a field and a click target, so it is looked up once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    // Clicks arriving in quick succession are dropped, so a double tap doesn't start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chairmanTitle = Utils.findRequiredViewAsType(source, R.id.chairman_title, "field 'chairmanTitle'", RelativeLayout.class);
    target.kojiTab = Utils.findRequiredViewAsType(source, R.id.koji_tab, "field 'kojiTab'", TabLayout.class);
    // img_return and chairman_search have no field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chairman_search, "method 'onClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChairmanHomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.userName = null;
    target.scoreAndRank = null;
    target.rankingList = null;
    target.footerChannel = null;
    target.rankingSmart = null;
    target.linNoData = null;
    target.chairmanTitle = null;
    target.kojiTab = null;

    // Listeners are removed before the references are dropped, so these views stop holding on to
    // the activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
