/*
 * Binds MineFragment's avatar, name and duties views, and installs the click listeners for its ten
 * entries. Each clickable view is kept in a field so that unbind can take its listener off. The
 * constructor throws if the fragment's layout lacks any of these ids.
 */
package com.example.anyangcppcc.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

/**
 * Binds MineFragment's header fields and sends every entry's click to onClick(View), which tells
 * them apart by id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it also marks whether the bindings are still live.
   */
  private MineFragment target;

  /**
   * These references are held only so unbind can detach the listeners; the fragment itself keeps
   * none of these views.
   */
  private View mineStatisticalView;
  private View mineDataView;
  private View mineCollectionView;
  private View mineSetView;
  private View mineHelpView;
  private View mineUpdateView;
  private View mineAboutView;
  private View mineFeedbackView;
  private View tvSignOutView;
  private View linCardView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineDuties = Utils.findRequiredViewAsType(source, R.id.mine_duties, "field 'mineDuties'", TextView.class);
    // findRequiredView throws if the id is missing from source. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.mine_statistical, "method 'onClick'");
    mineStatisticalView = view;
    // DebouncingOnClickListener drops a second click that comes before the first has finished
    // posting, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_data, "method 'onClick'");
    mineDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onClick'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "method 'onClick'");
    mineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help, "method 'onClick'");
    mineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_update, "method 'onClick'");
    mineUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onClick'");
    tvSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_card, "method 'onClick'");
    linCardView = view;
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
    MineFragment target = this.target;
    // unbind may run only once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later line fails.
    this.target = null;

    target.mineHeadImg = null;
    target.mineName = null;
    target.mineDuties = null;

    // Removing each listener drops the anonymous class's reference to the fragment, which stops a
    // view that outlives the fragment from keeping it in memory.
    mineStatisticalView.setOnClickListener(null);
    mineStatisticalView = null;
    mineDataView.setOnClickListener(null);
    mineDataView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineHelpView.setOnClickListener(null);
    mineHelpView = null;
    mineUpdateView.setOnClickListener(null);
    mineUpdateView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    tvSignOutView.setOnClickListener(null);
    tvSignOutView = null;
    linCardView.setOnClickListener(null);
    linCardView = null;
  }
}
