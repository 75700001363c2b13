/*
 * Shows users in a RecyclerView. Each row has a letter header, name, koji, post and avatar, plus a
 * checkbox. When flag is true, tapping a row toggles its checkbox, and each checkbox change
 * updates favorList (checked positions) and selectList (checked users) together; getSelectList
 * exposes the selected users. When flag is false, the checkbox is hidden and a tap passes the row
 * position to the registered OnClickListener.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.UserListBean;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private OnClickListener mOnClickListener;
    private List<UserListBean.DataBean> userList;
    private Context mContext;
    /**
     * True selects multi-choice mode, where a row tap toggles the checkbox; false hides the
     * checkbox and reports taps instead.
     */
    private boolean flag;

    //用于存放 Tag 集合
    private List<Integer> favorList = new ArrayList<>();
    /**
     * Users whose checkbox is checked, in the order they were checked; it is handed out live by
     * getSelectList.
     */
    private List<UserListBean.DataBean> selectList = new ArrayList<>();

    public UserListAdapter(Context context, List<UserListBean.DataBean> list, boolean flag) {
        mContext = context;
        userList = list;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_joint_people, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        UserListBean.DataBean userBean = userList.get(position);

        // The letter header is shown only when this row's pinyin differs from the row above. For
        // pinyins A, A, B, rows 0 and 2 show it and row 1 hides it, so rows with the same pinyin
        // must sit next to each other. getPinyin must not be null here.
        if (position > 0){
            if (userList.get(position).getPinyin().equals(userList.get(position - 1).getPinyin())){
                viewHolder.itemLetter.setVisibility(View.GONE);
            }else {
                viewHolder.itemLetter.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.itemLetter.setVisibility(View.VISIBLE);
        }

        // The text is set even when the header is hidden, because the holder may be shown again
        // for a row that needs it.
        viewHolder.itemLetter.setText(userBean.getPinyin());

        viewHolder.itemName.setText(userBean.getName());
        viewHolder.itemJiebie.setText(userBean.getKoji());
        viewHolder.itemUnits.setText(userBean.getPost());
        // The avatar URL is the fixed prefix plus getAvatar(). The app logo shows while loading
        // and on failure, and corners are rounded with radius 25.
        Glide.with(mContext)
                .load("http://images.example//statics/" + userBean.getAvatar())
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.app_logo) //占位图
                        .error(R.mipmap.app_logo))  //加载错误
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)))  //圆角
                .into(viewHolder.itemAvatar);


        //把每个条目的position作为每个复选框的tag保存起来
        viewHolder.rbSelect.setTag(new Integer(position));
        // The checked state is restored from favorList by position. Integer equality compares
        // values, so the new tag matches an Integer stored earlier for the same position.
        if (favorList.contains(viewHolder.rbSelect.getTag())) {
            viewHolder.rbSelect.setChecked(true);
        } else {
            viewHolder.rbSelect.setChecked(false);
        }
        viewHolder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds the position and its user once each; unchecking removes both, so
                // favorList and selectList stay the same size.
                if (isChecked) {
                    //如果该数据在集合中不存在，则添加
                    if (!favorList.contains(viewHolder.rbSelect.getTag())) {
                        favorList.add(new Integer(position));
                        selectList.add(userList.get(position));
                    }
                } else {
                    //如果该数据在集合中存在，则移除
                    if (favorList.contains(viewHolder.rbSelect.getTag())) {
                        // Passing an Integer object selects remove(Object), which removes the
                        // value equal to position, not the element at index position.
                        favorList.remove(new Integer(position));
                        for (int i = 0; i < selectList.size(); i++) {
                            // Matches the selected user by id against the user at this row, so the
                            // same person is removed even if the bean instance differs.
                            if (selectList.get(i).getId() == userList.get(position).getId()){
                                selectList.remove(i);
                            }
                        }
                    }
                }
            }
        });

        // In selection mode, a row tap flips the checkbox, which fires the checkbox listener above
        // and so updates both lists.
        if (flag){
            viewHolder.rbSelect.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.rbSelect.isChecked()){
                        viewHolder.rbSelect.setChecked(false);
                    }else {
                        viewHolder.rbSelect.setChecked(true);
                    }
                }
            });
        }else {
            viewHolder.rbSelect.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnClickListener has been called; the position
                    // reported is the one captured when the row was bound.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_letter)
        TextView itemLetter;
        @BindView(R.id.rb_select)
        CheckBox rbSelect;
        @BindView(R.id.item_avatar)
        ImageView itemAvatar;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_jiebie)
        TextView itemJiebie;
        @BindView(R.id.item_units)
        TextView itemUnits;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * This is the adapter's own list, not a copy, so later checkbox changes keep changing what the
     * caller holds.
     */
    public List<UserListBean.DataBean> getSelectList() {
        return selectList;
    }

}
