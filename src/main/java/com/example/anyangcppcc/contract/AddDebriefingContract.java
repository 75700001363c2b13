/*
 * A Presenter loads debriefing types and adds or edits an entry, while the View receives the
 * TypeBean.DataBean list or an addSuccess message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class AddDebriefingContract {
    public interface Presenter extends BasePresenter<View>{
        void getDebriefingType(String id);
        void addDebriefing(String id, String title, String content, String typeId, String fileIds);
        /**
         * Takes the same arguments as addDebriefing, with articleId inserted after id.
         */
        void editDebriefing(String id,String articleId,String title,String content,String typeId,String fileIds);
    }
    public interface View extends BaseView{
        void addSuccess(String msg);
        void getDebriefingType(List<TypeBean.DataBean> dataBeanList);
    }
}
