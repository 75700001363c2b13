/*
 * Connects the icon, label, time and title views of a PushListAdapter notice row to their ids and
 * sets them back to null on unbind. ButterKnife.bind in the NoticeViewHolder constructor runs this
 * constructor, and unbind may run only once.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class PushListAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private PushListAdapter.NoticeViewHolder target;

  @UiThread
  public PushListAdapter$NoticeViewHolder_ViewBinding(PushListAdapter.NoticeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class fails binding
    // with the quoted field name in the error.
    target.noticeImg = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'noticeImg'", ImageView.class);
    target.noticeLabel = Utils.findRequiredViewAsType(source, R.id.notice_label, "field 'noticeLabel'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushListAdapter.NoticeViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeImg = null;
    target.noticeLabel = null;
    target.noticeTime = null;
    target.noticeTitle = null;
  }
}
