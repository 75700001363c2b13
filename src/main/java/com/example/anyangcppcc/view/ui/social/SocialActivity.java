/*
 * Shows a two-column grid of filter entries for either the user's own reports or joint reports,
 * chosen with two tabs, and opens the list screen for the tapped entry. Both tabs share one list,
 * which each switch clears, refills with three entries and hands to a new adapter, while restyling
 * the tab borders. The adapter's click handler reads that list and the current label at tap time
 * and passes them to the list screen as the extras "type" and "label". initView fills the list
 * through myOperation, so the list created in initDate must already exist at that point.
 */
package com.example.anyangcppcc.view.ui.social;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.OperationBean;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.OperationAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SocialsActivity")
public class SocialActivity extends BaseIActivity {

    @BindView(R.id.opinion_my)
    LinearLayout opinionMy;
    @BindView(R.id.opinion_joint)
    LinearLayout opinionJoint;
    @BindView(R.id.operation_list)
    RecyclerView operationList;
    @BindView(R.id.add_opinion)
    TextView addOpinion;

    /**
     * Tab backgrounds, cast from the layout; both backgrounds must be GradientDrawable shapes or
     * initView throws ClassCastException.
     */
    private GradientDrawable myDrawable;
    private GradientDrawable jointDrawable;
    private int label = 0;//0:我的社情；1:联名社情

    /**
     * Shared by both tabs, refilled on every switch and read by position in the adapter's click
     * handler.
     */
    private List<OperationBean> operationBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        myDrawable = (GradientDrawable) opinionMy.getBackground();
        jointDrawable = (GradientDrawable) opinionJoint.getBackground();
        // Two vertical columns: the three entries take two rows, two then one.
        operationList.setLayoutManager(new GridLayoutManager(this, 2,
                OrientationHelper.VERTICAL, false));
        // The screen opens on the first tab, with label 0.
        myOperation();
    }

    @Override
    protected void initDate() {
        // Must exist before myOperation clears and fills it.
        operationBeanList = new ArrayList<>();
    }

    @OnClick({R.id.img_return, R.id.opinion_my, R.id.opinion_joint, R.id.add_opinion})
    public void onClick(View view) {
        // Only ids listed in @OnClick arrive here; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;

            case R.id.opinion_my:
                myOperation();
                break;

            case R.id.opinion_joint:
                jointOperation();
                break;

            case R.id.add_opinion:
                // Opens the add screen with no extras.
                ARouter.getInstance().build("/app/AddSocialActivity").navigation();
                break;
        }
    }

    private void myOperation() {
        // Stored so the click handler reports the tab that is active at tap time, not the one
        // active when the adapter was made.
        label = 0;
        // 3-pixel borders: the active tab gets its own color, and the inactive tab gets "#DBDBDB",
        // the same value jointOperation gives the other tab.
        myDrawable.setStroke(3, Color.parseColor("#3975F5"));
        jointDrawable.setStroke(3, Color.parseColor("#DBDBDB"));
        operationBeanList.clear();
        // The second argument is the type code sent to the list screen; the first entry on each
        // tab sends an empty string.
        operationBeanList.add(new OperationBean("全部社情", "", R.mipmap.operation_all));
        operationBeanList.add(new OperationBean("已提交", "0", R.mipmap.operation_ti));
        operationBeanList.add(new OperationBean("已采纳", "1", R.mipmap.operation_cai));
        setAdapter();
    }

    private void jointOperation() {
        label = 1;
        myDrawable.setStroke(3, Color.parseColor("#DBDBDB"));
        jointDrawable.setStroke(3, Color.parseColor("#CB4CE2"));
        operationBeanList.clear();
        operationBeanList.add(new OperationBean("全部社情", "", R.mipmap.operation_all));
        // On this tab the codes are "8" and "9" instead of "0" and "1"; label 1 is sent with them.
        operationBeanList.add(new OperationBean("发起联名", "8", R.mipmap.operation_fa));
        operationBeanList.add(new OperationBean("被联名", "9", R.mipmap.operation_lian));
        setAdapter();
    }

    private void setAdapter() {
        // A new adapter is built on each switch, and it is handed the same list instance that was
        // just refilled.
        OperationAdapter operationAdapter = new OperationAdapter(this, operationBeanList);
        operationList.setAdapter(operationAdapter);
        operationAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int pos) {
                // For example, tapping position 1 on the joint tab sends type "8" and label 1;
                // tapping position 0 on either tab sends an empty type.
                ARouter.getInstance().build("/app/SocialListActivity").
                        withString("type", operationBeanList.get(pos).getType()).
                        withInt("label", label).
                        navigation();
            }
        });
    }
}
