/*
 * Connects each view field of a CircleAdapter.CircleViewHolder to its view inside a row layout,
 * and releases those views again. The constructor looks up thirteen views by id in the source view
 * and assigns them to the holder. unbind() clears the holder's references and can run only once
 * per binding.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.anyangcppcc.R;

public class CircleAdapter$CircleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays non-null from construction until unbind(), and null
   * afterwards marks the bindings as cleared.
   */
  private CircleAdapter.CircleViewHolder target;

  /**
   * Each lookup finds the view with the given id under source and casts it to the given class. The
   * quoted field name is text for the error raised when the view is absent or of another type.
   */
  @UiThread
  public CircleAdapter$CircleViewHolder_ViewBinding(CircleAdapter.CircleViewHolder target,
      View source) {
    this.target = target;

    target.circleUserImg = Utils.findRequiredViewAsType(source, R.id.circle_user_img, "field 'circleUserImg'", ImageView.class);
    target.circleUserName = Utils.findRequiredViewAsType(source, R.id.circle_user_name, "field 'circleUserName'", TextView.class);
    target.circleUserZhiwu = Utils.findRequiredViewAsType(source, R.id.circle_user_zhiwu, "field 'circleUserZhiwu'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.circleContent = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circleContent'", TextView.class);
    target.circleContentImg = Utils.findRequiredViewAsType(source, R.id.circle_content_img, "field 'circleContentImg'", RecyclerView.class);
    target.circleTime = Utils.findRequiredViewAsType(source, R.id.circle_time, "field 'circleTime'", TextView.class);
    target.linlikes = Utils.findRequiredViewAsType(source, R.id.lin_likes, "field 'linlikes'", LinearLayout.class);
    target.imglikes = Utils.findRequiredViewAsType(source, R.id.img_likes, "field 'imglikes'", ImageView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.circleThumbs = Utils.findRequiredViewAsType(source, R.id.circle_thumbs, "field 'circleThumbs'", TextView.class);
    target.circleComments = Utils.findRequiredViewAsType(source, R.id.circle_comments, "field 'circleComments'", RecyclerView.class);
  }

  /**
   * The target is copied to a local variable and the field is cleared before the views are nulled.
   * A second call therefore finds null and throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleAdapter.CircleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views once unbound.
    target.circleUserImg = null;
    target.circleUserName = null;
    target.circleUserZhiwu = null;
    target.tvFollow = null;
    target.circleContent = null;
    target.circleContentImg = null;
    target.circleTime = null;
    target.linlikes = null;
    target.imglikes = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.circleThumbs = null;
    target.circleComments = null;
  }
}
