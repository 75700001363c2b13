/*
 * Lists meeting participants in a RecyclerView, each row showing a name and a checkbox. The
 * checked state lives in selectList and not in the views, so recycled rows are restored from it on
 * every bind. The constructor's flag chooses the mode: checkbox selection, read back through
 * getSelectList, or row clicks passed to the listener set with setOnClickListener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.ManageCheckGLBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Meeting participants. When flag is true each row is a checkbox and the checked participants
 * collect in selectList; when it is false a row click reports its position.
 */
public class ManageCheckUpdateGLAdapter extends RecyclerView.Adapter<ManageCheckUpdateGLAdapter.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for the row layout.
     */
    private Context mContext;
    /**
     * The adapter keeps this list and does not copy it, so changes to it show up after the next
     * notify or rebind.
     */
    private List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> mList;
    private boolean flag;
    /**
     * Stays null until setOnClickListener is called; row clicks are ignored until then.
     */
    private OnClickListener mOnClickListener;
    /**
     * Persists across binds and scrolling. contains and remove compare beans through their equals
     * method.
     */
    private List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> selectList = new ArrayList<>();

    public ManageCheckUpdateGLAdapter(Context context, List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> list, boolean flag) {
        mContext = context;
        mList = list;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_check_update, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean bean = mList.get(position);
        viewHolder.itemName.setText(bean.getUser_name());
        // A recycled checkbox keeps the last row's listener and state, so the listener is removed
        // before the state is restored from selectList.
        viewHolder.rbSelect.setOnCheckedChangeListener(null);
        // For example, a row scrolled back into view is checked again only if its bean is still in
        // selectList.
        viewHolder.rbSelect.setChecked(selectList.contains(bean));
        viewHolder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The contains check stops a bean from being added twice if the listener fires
                    // more than once for the same check.
                    if (!selectList.contains(bean)) {
                        selectList.add(bean);
                    }
                } else {
                    selectList.remove(bean);
                }
            }
        });

        // flag is fixed in the constructor, so every row is in the same mode.
        if (flag) {
            viewHolder.rbSelect.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the checkbox fires its change listener, so a tap anywhere on the
                    // row also updates selectList.
                    viewHolder.rbSelect.setChecked(!viewHolder.rbSelect.isChecked());
                }
            });
        } else {
            viewHolder.rbSelect.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        // Reports the position the row had when it was bound, not a position read
                        // at the time of the click.
                        mOnClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Returns the live list of checked participants, an ArrayList.
     */
    public List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> getSelectList() {
        return selectList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_select)
        CheckBox rbSelect;
        @BindView(R.id.item_name)
        TextView itemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
