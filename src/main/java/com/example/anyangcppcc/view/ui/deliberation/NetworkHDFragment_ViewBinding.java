/*
 * Fills NetworkHDFragment's three view fields from a given root view by id and clears them on
 * unbind. No click handlers are wired.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NetworkHDFragment_ViewBinding implements Unbinder {
  private NetworkHDFragment target;

  /**
   * The caller supplies the root view. Each lookup throws if its id is absent or if the view has
   * the wrong type.
   */
  @UiThread
  public NetworkHDFragment_ViewBinding(NetworkHDFragment target, View source) {
    this.target = target;

    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    target.noticeSmart = Utils.findRequiredViewAsType(source, R.id.notice_smart, "field 'noticeSmart'", SmartRefreshLayout.class);
    target.fileAdminSearch = Utils.findRequiredViewAsType(source, R.id.file_admin_search, "field 'fileAdminSearch'", SearchEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkHDFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopics = null;
    target.noticeSmart = null;
    target.fileAdminSearch = null;
  }
}
