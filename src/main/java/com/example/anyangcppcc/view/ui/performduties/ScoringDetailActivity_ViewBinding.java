/*
 * Connects the score detail screen's views to its fields and routes its clicks to the screen's
 * onClick. The constructor finds each required view under the source root by id and casts the ones
 * stored in fields. For each clickable view it keeps a reference and sets a click listener that
 * calls target.onClick. unbind reverses this by clearing the screen's fields, removing those
 * listeners and dropping the kept views. A second unbind call throws.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class ScoringDetailActivity_ViewBinding implements Unbinder {
  private ScoringDetailActivity target;

  /**
   * The six view fields keep the clickable views so unbind can remove their listeners; img_return
   * and score_all are kept only here, with no matching field in the screen.
   */
  private View view2131296983;

  private View view2131296987;

  private View view2131296990;

  private View view2131296727;

  private View view2131296625;

  private View view2131296979;

  @UiThread
  public ScoringDetailActivity_ViewBinding(ScoringDetailActivity target) {
    // With no explicit root, the window's decor view is used, so every id must be found in the
    // whole screen's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoringDetailActivity_ViewBinding(final ScoringDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.score_koji, "field 'scoreKoji' and method 'onClick'");
    target.scoreKoji = Utils.castView(view, R.id.score_koji, "field 'scoreKoji'", TextView.class);
    view2131296983 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_stype, "field 'scoreStype' and method 'onClick'");
    target.scoreStype = Utils.castView(view, R.id.score_stype, "field 'scoreStype'", TextView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_type, "field 'scoreType' and method 'onClick'");
    target.scoreType = Utils.castView(view, R.id.score_type, "field 'scoreType'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call and are not kept here.
    target.scoreList = Utils.findRequiredViewAsType(source, R.id.score_list, "field 'scoreList'", RecyclerView.class);
    target.scoreSmart = Utils.findRequiredViewAsType(source, R.id.score_smart, "field 'scoreSmart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.scoreSearch = Utils.findRequiredViewAsType(source, R.id.score_search, "field 'scoreSearch'", SearchEditText.class);
    target.scoreTab = Utils.findRequiredViewAsType(source, R.id.score_tab, "field 'scoreTab'", LinearLayout.class);
    target.scoreDetail = Utils.findRequiredViewAsType(source, R.id.score_detail, "field 'scoreDetail'", ConstraintLayout.class);
    // The return button and score_all have handlers but no field in the screen, so they are only
    // looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_all, "method 'onClick'");
    view2131296979 = view;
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
    ScoringDetailActivity target = this.target;
    // target is cleared before the fields are reset, so any later call reaches this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreKoji = null;
    target.scoreStype = null;
    target.scoreType = null;
    target.scoreList = null;
    target.scoreSmart = null;
    target.linNoData = null;
    target.footerChannel = null;
    target.scoreSearch = null;
    target.scoreTab = null;
    target.scoreDetail = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the screen after unbinding.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
  }
}
