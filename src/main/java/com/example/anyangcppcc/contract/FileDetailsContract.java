/*
 * A Presenter loads one file's details by id, sets a collection with a tag and fetches collection
 * types; the View gets the DataBean, an argument-free collectionSuccess or a TypeBean list.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.FileDetailBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class FileDetailsContract {
    public interface Presenter extends BasePresenter<View> {
        void getFileDetails(String token, String id);
        void setCollection(String token,String articleId,String tag);
        void getCollectionType(String token);
    }

    public interface View extends BaseView {
        void getFileDetails(FileDetailBean.DataBean dataBean);
        void collectionSuccess();
        void getCollectionType(List<TypeBean.DataBean> dataBeanList);
    }
}
