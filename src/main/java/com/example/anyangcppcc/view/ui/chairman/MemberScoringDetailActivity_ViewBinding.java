/*
 * Connects MemberScoringDetailActivity's bound fields and click handler to the views of its
 * layout, and undoes this in unbind. The constructor looks up each view by id and casts it into
 * the matching activity field. For the six clickable views it installs a listener that forwards to
 * the activity's onClick, and keeps the view in a field so unbind can detach it. unbind clears
 * every reference and may be called only once.
 */
package com.example.anyangcppcc.view.ui.chairman;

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

public class MemberScoringDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Setting it to null in unbind marks the bindings as cleared.
   */
  private MemberScoringDetailActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131296983;

  private View view2131296987;

  private View view2131296990;

  private View view2131296727;

  private View view2131296625;

  private View view2131296979;

  @UiThread
  public MemberScoringDetailActivity_ViewBinding(MemberScoringDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberScoringDetailActivity_ViewBinding(final MemberScoringDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout lacking
    // any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.score_koji, "field 'scoreKoji' and method 'onClick'");
    target.scoreKoji = Utils.castView(view, R.id.score_koji, "field 'scoreKoji'", TextView.class);
    view2131296983 = view;
    // DebouncingOnClickListener ignores clicks until its reset runs on the main thread. A rapid
    // double tap therefore reaches onClick once and starts one query rather than two.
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
    // Views without click handling are looked up and cast in one step and are not kept in this
    // class.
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
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'userTitle'", TextView.class);
    // img_return and score_all only get a click listener, since the activity has no field for
    // them.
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
    MemberScoringDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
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
    target.userTitle = null;

    // Listeners are removed so these views no longer call into the activity.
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
