/*
 * Backs a file detail screen: it fetches one file's details, marks or unmarks the file as a
 * collection item, and lists collection types. Each method sends one request, parses the reply
 * with Gson and calls the attached view only when the code is 200 and a view is still attached.
 * Failed requests give the view no call. attachView and detachView manage the single view field.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.FileDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.FileDetailsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class FileDetailsPresenter implements FileDetailsContract.Presenter{

    private FileDetailsContract.View mView;

    @Override
    public void getFileDetails(String user_id, String file_id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", file_id);
        OkhttpUtils.getInstener().doPost("/api/file/file.my.detail", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                FileDetailBean bean = gson.fromJson(s, FileDetailBean.class);
                // The view check comes after parsing here, so a reply that arrives after detach is
                // still parsed but not delivered.
                if (bean.getCode()==200 && mView != null){
                    FileDetailBean.DataBean data = bean.getData();
                    mView.getFileDetails(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setCollection(String user_id, String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // is_focu is derived from type: it is "0" when StringUtils.isEmpty(type) is true and "1"
        // otherwise. type itself is sent too, so a call with type "3" sends type 3 and is_focu 1.
        if (StringUtils.isEmpty(type)){
            map.put("is_focu", "0");
        }else {
            map.put("is_focu", "1");
        }
        OkhttpUtils.getInstener().doPost("/api/file/file.focu", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                OperateTwoBean bean = gson.fromJson(s, OperateTwoBean.class);
                if (bean.getCode()== 200){
                    // The view gets no data back, only the signal that the change was accepted.
                    mView.collectionSuccess();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getCollectionType(String user_id) {
        // This is the same type endpoint as the file inbox lookup, but with type=2.
        OkhttpUtils.getInstener().doGet("/api/file/file.type?type=2", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(s, TypeBean.class);
                if (bean.getCode()==200){
                    mView.getCollectionType(bean.getData());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(FileDetailsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }
}
