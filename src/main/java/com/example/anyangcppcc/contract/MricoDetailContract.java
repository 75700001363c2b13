/*
 * A Presenter loads one Mrico item and submits an evaluation with a startNum, remark and fileId;
 * the View gets the MricoDetailBean.DataBean or an argument-free setEvaluate notice.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MricoDetailBean;

public class MricoDetailContract {
    public interface Presenter extends BasePresenter<View>{
        void getMricoDetail(String id, String mricoId);
        void setEvaluate(String id, String mricoId,String startNum,String remark,String fileId);
    }
    public interface View extends BaseView{
        void getMricoDetail(MricoDetailBean.DataBean dataBean);
        void setEvaluate();
    }
}
