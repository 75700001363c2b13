/*
 * A Presenter fetches file types, koji values and a paged, filtered file list, and marks a file
 * read; the View has a callback for each list plus an argument-free onSuccess.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.FileAdminBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class FileAdminContract {
    public interface Presenter extends BasePresenter<View> {
        void getFileType(String UserId);
        void getkoji(String UserId);
        /**
         * Filters by time range, kojiId and title; the page number comes back with the results in
         * getFileList.
         */
        void setFileList(String UserId, String startTime, String endTime, String kojiId, String title, int page);
        void readFile(String UserId,String resourceId);
    }

    public interface View extends BaseView {
        void getkoji(List<TypeBean.DataBean> dataBeanList);
        void getFileType(List<TypeBean.DataBean> dataBeanList);
        void getFileList(int page, List<FileAdminBean.ListBean> listBeanList);
        void onSuccess();
    }
}
