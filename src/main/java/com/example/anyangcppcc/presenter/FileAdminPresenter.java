/*
 * Loads and updates the file inbox for one view. Each public method sends one request through
 * OkhttpUtils, parses the reply string with Gson and, on a 200 code, hands the result to the
 * attached view. The view reference set by attachView is the only state. detachView clears it and
 * every success callback checks it, so replies that arrive after detach are dropped. No method
 * here passes a failed request on to the view. setFileList pages the inbox, the two lookups fill
 * filter choices, and readFile reports a read mark.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.FileAdminBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.FileAdminContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileAdminPresenter implements FileAdminContract.Presenter{

    /**
     * Attached view, or null once detached. Each callback reads it when the reply arrives, not
     * when the request was made.
     */
    private FileAdminContract.View mView;

    @Override
    public void attachView(FileAdminContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Only the field is cleared. Requests already sent keep running, and their success
        // callbacks see null and stop.
        if (mView != null) mView = null;
    }

    @Override
    public void setFileList(String id, String key, String file_type, String is_read, String koji, int page) {
        // All filters go as strings. page is turned into text with page + "" and the page size is
        // fixed at 10.
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("file_koji", koji);
        map.put("type", file_type);
        map.put("is_focu", is_read);
        map.put("limit", "10");
        map.put("page", page + "");
        OkhttpUtils.getInstener().doPost("/api/file/file.inbox", id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                FileAdminBean bean = gson.fromJson(s, FileAdminBean.class);
                if (bean.getCode()==200){
                    List<FileAdminBean.DataBean.ListBean> datas = bean.getData().getList();
                    LogUtils.d(datas.size()+"");
                    // The size is logged before this check, so the log line still appears after
                    // detach.
                    if (mView == null) return;
                    // The first argument tells the view whether this is the first page: page 1
                    // gives 1, page 3 gives 0, and a page of 0 or below makes no call at all.
                    if (page == 1) {
                        mView.getFileList(1,datas);
                    } else if (page > 1){
                        mView.getFileList(0, datas);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {}
        });
    }

    @Override
    public void getFileType(String user_id) {
        // The file type list is fetched with type=1 in the query. FileDetailsPresenter asks the
        // same path with type=2.
        OkhttpUtils.getInstener().doGet("/api/file/file.type?type=1", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null) return;
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(s, TypeBean.class);
                if (bean.getCode()==200){
                    List<TypeBean.DataBean> datas = bean.getData();
                    mView.getFileType(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getkoji(String user_id) {
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null) return;
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(s, TypeBean.class);
                if (bean.getCode()==200){
                    List<TypeBean.DataBean> datas = bean.getData();
                    mView.getkoji(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void readFile(String user_id, String file_id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", file_id);
        OkhttpUtils.getInstener().doPost("/api/file/file.read", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new  Gson();
                OperateTwoBean bean = gson.fromJson(s, OperateTwoBean.class);
                if (bean.getCode()== 200 && mView != null){
                    mView.onSuccess();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
