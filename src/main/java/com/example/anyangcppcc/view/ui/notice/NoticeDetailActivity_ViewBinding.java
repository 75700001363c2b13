/*
 * Binds NoticeDetailActivity's text, list, scroll and refresh-layout fields by id from a root
 * view, which is the decor view by default. A debounced back-arrow click is sent to the activity's
 * no-argument onClick, which finishes the screen. unbind clears every bound field and the click
 * listener. It may run only once: a second call throws IllegalStateException.
 */
package com.example.anyangcppcc.view.ui.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  /**
   * Kept only so that unbind can detach the back-arrow listener.
   */
  private View imgReturnView;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // With no root given, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.noticeName = Utils.findRequiredViewAsType(source, R.id.notice_name, "field 'noticeName'", TextView.class);
    target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    target.noticeExamination = Utils.findRequiredViewAsType(source, R.id.notice_examination, "field 'noticeExamination'", RecyclerView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
    target.meetingSmart = Utils.findRequiredViewAsType(source, R.id.meeting_smart, "field 'meetingSmart'", SmartRefreshLayout.class);
    // The view is found only to attach the click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_return, "method 'onClick'");
    imgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeName = null;
    target.noticeTime = null;
    target.noticeContent = null;
    target.noticeExamination = null;
    target.scrollContent = null;
    target.meetingSmart = null;

    // The listener is removed before the reference is dropped, so that later clicks no longer
    // reach the activity.
    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
  }
}
