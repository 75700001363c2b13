/*
 * Binds a list of comments to RecyclerView rows. Each row shows the author's name followed by a
 * full-width colon, then the comment text. An optional listener receives the position of a tapped
 * row. The adapter keeps the list it was given, so changes to that list appear once the caller
 * notifies the adapter.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.CommentListBean;

import java.util.List;

/**
 * 圈子的评论列表：每行为评论人和内容，点击一行回调它的位置
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

  private Context mContext;

  /**
   * The caller's list, not a copy; getItemCount reads its current size.
   */
  private List<CommentListBean> mListBean;

  private OnClickListener mOnClickListener;

  public CommentAdapter(Context mContext, List<CommentListBean> mListBean) {
    this.mContext = mContext;
    this.mListBean = mListBean;
  }

  @NonNull
  @Override
  public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.list_comment, parent, false);
    return new CommentViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CommentViewHolder holder, final int position) {
    // A full-width colon separates the name from the comment, so a name "A" is shown as "A：".
    holder.commentUsername.setText(mListBean.get(position).getName() + "：");
    holder.commentContent.setText(mListBean.get(position).getContent());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnClickListener != null) {
          // Reports the position as it was at bind time. With no listener set, taps do nothing.
          mOnClickListener.onClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mListBean.size();
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
  }

  public interface OnClickListener {
    void onClick(int i);
  }

  static class CommentViewHolder extends RecyclerView.ViewHolder {
    TextView commentUsername;
    TextView commentContent;

    /**
     * Looks up both text views once per row view, so binding does not search for them again.
     */
    CommentViewHolder(View itemView) {
      super(itemView);
      commentUsername = itemView.findViewById(R.id.comment_username);
      commentContent = itemView.findViewById(R.id.comment_content);
    }
  }
}
