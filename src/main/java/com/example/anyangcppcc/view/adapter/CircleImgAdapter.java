/*
 * Shows one post's photos, one image view per list entry. Each entry is split on a separator, and
 * its second part is appended to a fixed base URL that Glide loads as a bitmap. A single photo is
 * resized to keep its aspect ratio, while several photos are each cut to a 200x200 square by
 * ZoomBitmap. Taps report the photo's index to an optional listener, which CircleAdapter relays
 * together with the post's row.
 */
package com.example.anyangcppcc.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.anyangcppcc.R;

import java.util.List;

public class CircleImgAdapter extends RecyclerView.Adapter<CircleImgAdapter.CircleImgViewHolder> {

  private Context mContext;

  private List<String> imgList;

  private OnClickListener mOnClickListener;

  /**
   * Placeholder and error image for every photo load.
   */
  private RequestOptions  options = new RequestOptions().
          placeholder(R.mipmap.news_default).
          error(R.mipmap.news_default);//设置加载失败的图片

  /**
   * Scale factors and crop offsets are shared by the load callbacks and ZoomBitmap. Each
   * computation writes them before it reads them.
   */
  private float scaleWidth;
  private float scaleHeight;
  private float x;
  private float y;
  private Bitmap scaleBitmap;
  private Bitmap newbitmap;

  public CircleImgAdapter(List<String> imgList, Context mContext) {
    this.imgList = imgList;
    this.mContext = mContext;
  }

  @NonNull
  @Override
  public CircleImgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_img, parent, false);
    CircleImgViewHolder viewHolder = new CircleImgViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull CircleImgViewHolder circleImgViewHolder, @SuppressLint("RecyclerView") int position) {
    // the second part after the "ΩΩ" separator is the image path
    String[] ss = imgList.get(position).split("ΩΩ");
    // Only a one-photo list takes the aspect-preserving path. Longer lists take the square-crop
    // path below.
    if(imgList.size()==1){
      Glide.with(mContext)
              .asBitmap()
              .load("http://images.example//statics/"+ss[1])
              .apply(options)
              .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  float width = resource.getWidth();
                  float height = resource.getHeight();

                  ViewGroup.LayoutParams layoutParams = circleImgViewHolder.itemImg.getLayoutParams();
                  // Wide or square images are scaled to a height of 300, and tall images to a
                  // width of 400. For example, 600x400 uses 0.75 and becomes 450x300, while
                  // 200x500 uses 2 and becomes 400x1000.
                  if(width>=height){
                    scaleHeight = 300/height;
                    scaleWidth = scaleHeight;
                  }else {
                    scaleWidth = 400/width;
                    scaleHeight=scaleWidth;
                  }

                  int w=(int) (width*scaleWidth);
                  int h=(int) (height*scaleHeight);

                  layoutParams.width=w;
                  layoutParams.height=h;

                  // The view's size in pixels is changed before the bitmap is set, so the bitmap
                  // is laid out at the computed size.
                  circleImgViewHolder.itemImg.setLayoutParams(layoutParams);
                  circleImgViewHolder.itemImg.setImageBitmap(resource);
                }
              });
    }else{
      Glide.with(mContext)
              .asBitmap()
              .load("http://images.example//statics/"+ss[1])
              .apply(options)
              .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                  float width = resource.getWidth();
                  float height = resource.getHeight();

                  Bitmap bitmap = ZoomBitmap(resource, width, height);

                  ViewGroup.LayoutParams layoutParams = circleImgViewHolder.itemImg.getLayoutParams();
                  // Every tile in a multi-photo list is a fixed 200x200 box that matches the crop
                  // ZoomBitmap makes.
                  layoutParams.width=200;
                  layoutParams.height=200;
                  circleImgViewHolder.itemImg.setLayoutParams(layoutParams);

                  circleImgViewHolder.itemImg.setImageBitmap(bitmap);
                }
              });
    }

    circleImgViewHolder.itemImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(mOnClickListener!=null){
          // Reports this entry's index in imgList, which CircleAdapter passes on as the photo
          // index.
          mOnClickListener.onClick(position);
        }
      }
    });
  }

    class CircleImgViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.item_img)
    ImageView itemImg;

    public CircleImgViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }

  @Override
  public int getItemCount() {
    // One image view per list entry.
    return imgList.size();
  }

  // scales the shorter side to 200 and crops a 200x200 square
  private Bitmap ZoomBitmap(Bitmap bitmap, float width, float height){
    Matrix matrix = new Matrix();
    // Worked numbers: 600x400 is scaled by 0.5 to 300x200, and x = (300-200)/2 = 50 gives a
    // horizontally centred crop. 300x600 is scaled by about 0.667 to 200x400. Because y stays 0,
    // the tall image is cropped from its top.
    if(width>=height){
      scaleHeight = 200/height;
      scaleWidth = scaleHeight;
      x = (scaleWidth*width-200)/2;
      y = 0;
    }else {
      scaleWidth = 200/width;
      scaleHeight=scaleWidth;
      x = 0;
      y = 0 ;
    }
    matrix.postScale(scaleWidth, scaleHeight);
    // Builds the scaled copy of the whole source bitmap through the matrix, with filtering on.
    scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
    // The 200x200 crop is taken only when both scaled sides reach 200. Otherwise the scaled bitmap
    // is returned uncropped.
    if((scaleBitmap.getWidth()-200)>=0&&(scaleBitmap.getHeight()-200)>=0){
      newbitmap = Bitmap.createBitmap(scaleBitmap,(int)Math.abs(x) , (int)Math.abs(y), 200, 200, null, false);
      // Only the crop is returned, so the intermediate scaled bitmap is recycled here unless it is the crop or the source.
      if(scaleBitmap!=null && scaleBitmap!=newbitmap && scaleBitmap!=bitmap && !scaleBitmap.isRecycled()){
        scaleBitmap.recycle();
        scaleBitmap = null;
      }
      return newbitmap;
    }else{
      return scaleBitmap;
    }
  }

  /**
   * Listener for photo taps. It may stay null, because the click handler checks it first.
   */
  public void setOnClickListener(OnClickListener onClickListener){
    mOnClickListener=onClickListener;
  }
}
