/*
 * A Presenter loads social types and adds or edits an entry that carries a deadline and a
 * member-list argument, and the View receives the types or an addSuccess message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class AddOpinionsContract {
    public interface Presenter extends BasePresenter<View>{
        /**
         * The isAccept flag has a matching isAccept parameter on the View's getSocialType
         * callback.
         */
        void getSocialType(String id,boolean isAccept);
        void addSocial(String id, String title, String content, String typeId, String fileIds,String deadline,String memberOfTheSocialTypeListTop20);
        void editSocial(String id,String articleId, String title, String content, String typeId, String fileIds,String deadline,String memberOfTheSocialTypeListTop20);
    }
    public interface View extends BaseView{
        void addSuccess(String msg);
        void getSocialType(List<TypeBean.DataBean> dataBeanList,boolean isAccept);
    }
}
