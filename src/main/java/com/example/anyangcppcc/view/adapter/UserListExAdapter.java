/*
 * Supplies an ExpandableListView from mList. Each element is a group headed by its name, and its
 * user_list entries are the children. Group rows show the name and an arrow whose image follows
 * the expanded state; child rows show name, koji, post and a circle-cropped avatar. Both row kinds
 * reuse convertView and keep their holder in the view's tag, so findViewById runs only when a row
 * is first inflated.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.UserListAllBean;

import java.util.List;

public class UserListExAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<UserListAllBean.DataBean> mList;

    public UserListExAdapter(Context context, List<UserListAllBean.DataBean> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getUser_list() must return a non-null list; an empty list gives a group
        // with no children.
        return mList.get(groupPosition).getUser_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns only the group's name string, not the group bean.
        return mList.get(groupPosition).getName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getUser_list().get(childPosition);
    }

    /**
     * Ids are plain positions, so group ids are 0..n-1. Child ids restart at 0 in every group, so
     * children in different groups share ids.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        // A null convertView means a new row: it is inflated, its views are looked up once, and
        // the holder is stored in the tag; a reused row reads the holder back.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_people, parent, false);
            holder = new GroupViewHolder();
            holder.item_letter = convertView.findViewById(R.id.item_letter);
            holder.item_arrow = convertView.findViewById(R.id.item_arrow);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        UserListAllBean.DataBean bean = mList.get(groupPosition);
        holder.item_letter.setText(bean.getName());
        // An expanded group shows the retract icon and a collapsed group shows the open icon. The
        // image is set on every call so reused rows do not keep the old state.
        if (isExpanded){
            holder.item_arrow.setBackgroundResource(R.mipmap.icon_exlist_retract);
        }else {
            holder.item_arrow.setBackgroundResource(R.mipmap.icon_exlist_open);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_people, parent, false);
            holder = new ChildViewHolder();
            holder.item_avatar = convertView.findViewById(R.id.item_avatar);
            holder.item_name = convertView.findViewById(R.id.item_name);
            holder.item_jiebie = convertView.findViewById(R.id.item_jiebie);
            holder.item_units = convertView.findViewById(R.id.item_units);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        UserListAllBean.DataBean.UserListBean bean =mList.get(groupPosition).getUser_list().get(childPosition);
        holder.item_name.setText(bean.getName());
        holder.item_jiebie.setText(bean.getKoji());
        holder.item_units.setText(bean.getPost());
        // The avatar value is loaded as given, with the app logo as placeholder and error image,
        // then circle-cropped.
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.app_logo) //占位图
                        .error(R.mipmap.app_logo))  //加载错误
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))  //圆形
                .into(holder.item_avatar);

        return convertView;
    }

    /**
     * Returning true makes every child row clickable in the ExpandableListView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder{
        TextView item_letter;
        ImageView item_arrow;
    }

    static class ChildViewHolder{
        ImageView item_avatar;
        TextView item_name;
        TextView item_jiebie;
        TextView item_units;
    }

}
