/*
 * Shows a feed of posts, one row per entry of the list handed to the constructor. onBindViewHolder
 * fills a row with the author, text and time, the like count and liker names, a nested photo list
 * and a nested list of approved comments. It also sets a follow or recall label that depends on
 * the logged-in user's name. Every tap is passed to an optional OnClickItemListener as the row
 * position plus a type code, and nested taps are relayed the same way. updateData and clearDate
 * change the shared list in place and then refresh every row.
 */
package com.example.anyangcppcc.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.CircleListBean;
import com.example.anyangcppcc.bean.CommentListBean;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.CircleViewHolder> {

  private Context mContext;

  /**
   * The same list object the caller passed in, so updateData and clearDate change the caller's
   * list too.
   */
  private List<CircleListBean.DataBean.ListBean> listData;

  /**
   * Replaced on every bind of a row that has photos, so it only refers to the adapter of the last
   * such row bound.
   */
  private CircleImgAdapter circleImgAdapter;

  private OnClickItemListener mOnClickListener;

  /**点赞人名拼接*/
  private StringBuffer thumbsString=new StringBuffer();

  /**
   * Reloaded from the stored InformationBean on every bind. It must be non-null, because the
   * follow label check calls equals on it.
   */
  private String username;

  public CircleAdapter(Context mContext, List<CircleListBean.DataBean.ListBean> listData) {
    this.mContext = mContext;
    this.listData = listData;
  }

  @NonNull
  @Override
  public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
    View view = LayoutInflater.from(mContext).inflate(R.layout.list_circle, parent, false);
    CircleViewHolder viewHolder = new CircleViewHolder(view);
    return viewHolder;
  }

  /**
   * Listeners created here capture this bind's position and dataBean. updateData and clearDate
   * call notifyDataSetChanged, which rebinds rows so the captured positions are renewed.
   */
  @Override
  public void onBindViewHolder(@NonNull CircleViewHolder circleViewHolder, @SuppressLint("RecyclerView") int position) {
    //数据
    final CircleListBean.DataBean.ListBean dataBean = listData.get(position);
    username = SPUtils.getBean(InformationBean.class).getName();

    //顶部个人信息
    circleViewHolder.circleUserName.setText(dataBean.getName());//用户姓名
    // The options field is initialised when the adapter is built, before any bind, so the avatar
    // gets app_logo as its placeholder and error image.
    Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(circleViewHolder.circleUserImg);//用户头像
    circleViewHolder.circleUserZhiwu.setText(dataBean.getPost());//用户职务

    //文本内容
    circleViewHolder.circleContent.setText(dataBean.getContent());//文字内容
    circleViewHolder.circleTime.setText(dataBean.getCreated_at());//发表时间
    // The int is turned into a String first, because TextView.setText(int) would read the number
    // as a resource id.
    circleViewHolder.tvLikes.setText(""+(dataBean.getPraise_points()));//点赞数量

    //字符串处理
    List<String> upList = dataBean.getUpList();
    // Joins the liker names with commas into the shared buffer, with no comma after the last one.
    // For example, [A, B, C] becomes "A,B,C". An empty list leaves the buffer empty, which hides
    // circleThumbs.
    for (int i = 0; i < upList.size(); i++) {
      if (i == upList.size() - 1) {
        thumbsString.append(upList.get(i));
      }else{
        thumbsString.append(upList.get(i) + ",");
      }
    }

    if(StringUtils.isEmpty(thumbsString.toString())){
      circleViewHolder.circleThumbs.setVisibility(View.GONE);
    }else{
      circleViewHolder.circleThumbs.setVisibility(View.VISIBLE);
    }
    circleViewHolder.circleThumbs.setText(thumbsString.toString());//点赞人名
    //判断是否已点赞，已点赞图片变化
    if(upList.contains(username)){
      // icon_give marks a post the current user already likes, and icon_like marks one not yet
      // liked.
      circleViewHolder.imglikes.setImageResource(R.mipmap.icon_give);
    }else{
      circleViewHolder.imglikes.setImageResource(R.mipmap.icon_like);
    }
    // Empties the shared buffer so the next row starts from nothing. Without this, names from
    // earlier rows would pile up.
    thumbsString.delete(0,thumbsString.length());

    //图片内容
    List<String> photos_list = dataBean.getPhotos_list();
    // No photos hides the nested list. One photo uses a vertical linear layout, and two or more
    // use a 3-column grid, so four photos show as a row of 3 and then a row of 1.
    if (photos_list.size() == 0) {
      circleViewHolder.circleContentImg.setVisibility(View.GONE);
    } else {
      circleViewHolder.circleContentImg.setVisibility(View.VISIBLE);
      if (photos_list.size() > 1) {
        circleViewHolder.circleContentImg.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
      }else{
        circleViewHolder.circleContentImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
      }
      // A new image adapter is created per bind. Its tap reports the photo's index, which is
      // relayed together with this row's position.
      circleImgAdapter = new CircleImgAdapter(photos_list, mContext);
      circleViewHolder.circleContentImg.setAdapter(circleImgAdapter);

      //图片点击方法
      circleImgAdapter.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(int i) {
          if(mOnClickListener!=null){
            mOnClickListener.onClickImage(position,i);
          }
        }
      });
    }

    //评论列表
    List<CommentListBean> comment_list = dataBean.getComment_list();
    // Worked example for the delete index: if comment_list has statuses [0, 1, 1], mListBean holds
    // entries 1 and 2. A tap on shown item 1 then reports indexOf(entry 2), which is 2.
    final List<CommentListBean> mListBean=new ArrayList<>();
    // Only comments with status 1 are shown. The delete callback gets the comment's index in
    // getComment_list(), not in this filtered list.
    for (int i = 0; i < comment_list.size(); i++) {
      if(comment_list.get(i).getStatus()==1){
        mListBean.add(comment_list.get(i));
      }
    }

    //判断集合长度是否等于0，设置是否可见
    if (mListBean.size() == 0) {
      circleViewHolder.circleComments.setVisibility(View.GONE);
    } else {
      circleViewHolder.circleComments.setVisibility(View.VISIBLE);
      circleViewHolder.circleComments.setLayoutManager(new LinearLayoutManager(mContext));
      CommentAdapter commentAdapter = new CommentAdapter(mContext, mListBean);
      circleViewHolder.circleComments.setAdapter(commentAdapter);

      //删除评论点击方法
      commentAdapter.setOnClickListener(new CommentAdapter.OnClickListener() {
        @Override
        public void onClick(int i) {
          if(mOnClickListener!=null){
            mOnClickListener.deleteComment(position,comment_list.indexOf(mListBean.get(i)),mListBean.get(i).getId());
          }
        }
      });
    }

    //判断关注状态
    if(username.equals(dataBean.getName())){
      //如果是自己发布的圈子，显示撤回
      circleViewHolder.tvFollow.setText("撤回");
    }else{
      //判断关注状态
      int is_focu = dataBean.getIs_focu();
      // A value of 0 shows the follow label and 1 shows the unfollow label. Any other value sets
      // no text, so the holder keeps its earlier label.
      if(is_focu==0){
        //未关注
        circleViewHolder.tvFollow.setText("关注");
      }else if(is_focu==1){
        //已关注
        circleViewHolder.tvFollow.setText("取消关注");
      }
    }

    //评论
    circleViewHolder.tvComments.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The comment tap reports only the row position.
        if(mOnClickListener!=null){
          mOnClickListener.onClickComment(position);
        }
      }
    });

    //点赞
    circleViewHolder.linlikes.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(mOnClickListener!=null){
          // The like state is read from the post's like names. "2" asks to unlike when they
          // include the username, and "1" asks to like.
          if(dataBean.getUpList().contains(username)){
            //取消点赞
            mOnClickListener.onClickThumbs(position,"2");
          }else{
            //点赞
            mOnClickListener.onClickThumbs(position,"1");
          }
        }
      }
    });

    //关注/取消关注
    circleViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(mOnClickListener!=null){
          // The decision reuses the label written during bind. The recall label sends 3; otherwise
          // is_focu 0 sends 1 (follow) and is_focu 1 sends 2 (unfollow), and any other value sends
          // nothing.
          if(circleViewHolder.tvFollow.getText().equals("撤回")){
            //撤回
            mOnClickListener.onClickFollow(position,3);
          }else{
            //没有撤回
            //判断关注状态
            int is_focu = dataBean.getIs_focu();
            if(is_focu==0){
              //未关注
              mOnClickListener.onClickFollow(position,1);
            }else if(is_focu==1){
              //已关注
              mOnClickListener.onClickFollow(position,2);
            }
          }
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // One row per post in listData.
    return listData.size();
  }

  RequestOptions options = new RequestOptions()
          .placeholder(R.mipmap.app_logo)
          .error(R.mipmap.app_logo);


  /**
   * ButterKnife.bind fills the annotated fields through the matching ViewBinding class when the
   * holder is built.
   */
  class CircleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.circle_user_img)
    ImageView circleUserImg;
    @BindView(R.id.circle_user_name)
    TextView circleUserName;
    @BindView(R.id.circle_user_zhiwu)
    TextView circleUserZhiwu;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.circle_content)
    TextView circleContent;
    @BindView(R.id.circle_content_img)
    RecyclerView circleContentImg;
    @BindView(R.id.circle_time)
    TextView circleTime;
    @BindView(R.id.lin_likes)
    LinearLayout linlikes;
    @BindView(R.id.img_likes)
    ImageView imglikes;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.circle_thumbs)
    TextView circleThumbs;
    @BindView(R.id.circle_comments)
    RecyclerView circleComments;

    public CircleViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  //接口
  public void setOnClickListener(OnClickItemListener onClickListener){
    // May be left unset, because every callback checks mOnClickListener for null before calling
    // it.
    this.mOnClickListener=onClickListener;
  }

  /**
   * Callbacks for row actions. onClickThumbs takes "1" to like and "2" to unlike, and
   * onClickFollow takes 1 to follow, 2 to unfollow and 3 to recall. onClickImage takes the row and
   * the photo index.
   */
  public interface OnClickItemListener{
    /**
     * pos is the post row, position is the index in the post's comment_list, and id is that
     * comment's id.
     */
    void deleteComment(int pos,int position,int id);
    void onClickComment(int position);
    void onClickThumbs(int position,String type);
    void onClickFollow(int position,int type);
    void onClickImage(int position,int i);
  }

  /**
   * Appends the new posts to the end of the list and redraws every row, not just the added range.
   */
  public void updateData(List<CircleListBean.DataBean.ListBean> list) {
      //1.添加数据
      listData.addAll(list);

      //2.更新数据
      notifyDataSetChanged();
  }

  /**
   * Empties the shared list and redraws, which leaves zero rows.
   */
  public void clearDate(){
      //1.清除数据
     listData.clear();

     //2.更新数据
     notifyDataSetChanged();
  }
}
