/*
 * A Presenter loads Mrico types and adds or edits an entry, and the View gets the type list or an
 * addSuccess message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class AddMricoContract {
    public interface Presenter extends BasePresenter<View>{
        /**
         * The View callback getMricoType carries an isMeasure flag of its own alongside the list.
         */
        void getMricoType(String id,boolean isMeasure);
        void addMrico(String id, String title, String content, String typeId, String fileIds);
        void editMrico(String id,String articleId,String title,String content,String typeId,String fileIds);
    }
    public interface View extends BaseView{
        void addSuccess(String msg);
        void getMricoType(List<TypeBean.DataBean> dataBeanList,boolean isMeasure);
    }
}
