/*
 * A Presenter fetches declare types and adds or edits a declare entry; the View receives the
 * TypeBean.DataBean list or an addSuccess message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class AddDeclareContract {
    public interface Presenter extends BasePresenter<View>{
        void getDeclareType(String id);
        void addDeclare(String id, String title, String content, String typeId, String fileIds);
        /**
         * Mirrors addDeclare's arguments, with articleId added after id.
         */
        void editDeclare(String id,String articleId,String title,String content,String typeId,String fileIds);
    }
    public interface View extends BaseView{
        void addSuccess(String msg);
        void getDeclareType(List<TypeBean.DataBean> dataBeanList);
    }
}
