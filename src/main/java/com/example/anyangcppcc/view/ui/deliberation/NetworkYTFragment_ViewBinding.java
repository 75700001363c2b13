/*
 * Connects NetworkYTFragment's three @BindView fields to views looked up by id in the inflated
 * layout, and clears them on unbind.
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

public class NetworkYTFragment_ViewBinding implements Unbinder {
  private NetworkYTFragment target;

  @UiThread
  public NetworkYTFragment_ViewBinding(NetworkYTFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rvTopics = Utils.findRequiredViewAsType(source, R.id.rv_topics, "field 'rvTopics'", RecyclerView.class);
    target.noticeSmart = Utils.findRequiredViewAsType(source, R.id.notice_smart, "field 'noticeSmart'", SmartRefreshLayout.class);
    target.fileAdminSearch = Utils.findRequiredViewAsType(source, R.id.file_admin_search, "field 'fileAdminSearch'", SearchEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkYTFragment target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rvTopics = null;
    target.noticeSmart = null;
    target.fileAdminSearch = null;
  }
}
