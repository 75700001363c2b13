/*
 * Binds ProposalListActivity's title, list, refresh layout, footer, search box and no-data view to
 * its fields. It sends taps on the no-data view and the return button to the activity's onClick
 * through debouncing listeners. Every lookup is required, so a missing id or a view of the wrong
 * type fails during binding. unbind clears these fields and listeners and throws if the bindings
 * were already cleared.
 */
package com.example.anyangcppcc.view.ui.proposal;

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

public class ProposalListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private ProposalListActivity target;

  /**
   * Kept only so that unbind can remove these two click listeners.
   */
  private View linNoDataView;
  private View imgReturnView;

  @UiThread
  public ProposalListActivity_ViewBinding(ProposalListActivity target) {
    // Binds against the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalListActivity_ViewBinding(final ProposalListActivity target, View source) {
    this.target = target;

    View view;
    // These five views are bound as fields only and get no click listeners.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listProposal = Utils.findRequiredViewAsType(source, R.id.proposal_list, "field 'listProposal'", RecyclerView.class);
    target.proposalSmart = Utils.findRequiredViewAsType(source, R.id.proposal_smart, "field 'proposalSmart'", SmartRefreshLayout.class);
    target.footerChannel = Utils.findRequiredViewAsType(source, R.id.footer_channel, "field 'footerChannel'", ClassicsFooter.class);
    target.proposalSearch = Utils.findRequiredViewAsType(source, R.id.proposal_search, "field 'proposalSearch'", SearchEditText.class);
    // lin_no_data is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lin_no_data, "field 'linNoData' and method 'onClick'");
    target.linNoData = Utils.castView(view, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
    linNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_return gets a click listener only; the activity has no field for it.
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
    ProposalListActivity target = this.target;
    // A second unbind fails here instead of acting on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listProposal = null;
    target.proposalSmart = null;
    target.footerChannel = null;
    target.proposalSearch = null;
    target.linNoData = null;

    // Removing the listeners drops their references to the activity.
    linNoDataView.setOnClickListener(null);
    linNoDataView = null;
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
