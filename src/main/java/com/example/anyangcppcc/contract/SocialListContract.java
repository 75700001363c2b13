/*
 * Pairs the social activity list View with a Presenter bound through BasePresenter<View>. The
 * paged query filters by user, keyword, status and cycle and returns a total with the page's
 * items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.SocialListBean;

import java.util.List;

public class SocialListContract {

    public interface View extends BaseView{
        void getMySocialList(int total, List<SocialListBean.DataBean.ListBean> lists);
    }


    public interface Presenter extends BasePresenter<View>{
        void getMySocialList(String accessToken, String userId, String keyword, String status, int pageNo, String cycleCode);
    }
}
