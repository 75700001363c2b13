/*
 * Serves a search screen. One request loads news type options, and two overloads of getSearch post
 * to the same news list endpoint. The overload without a type sends empty type and is_focu values,
 * while the typed overload sets is_focu to 1 and passes the type. Both send limit 9999 when the
 * title is empty and 10 otherwise. Both hand the list to the attached view with flag 1 for page
 * one or 0 for later pages. Only the typed overload reports parse errors and network failures to
 * the user, using a toast.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.SearchContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter implements SearchContract.Presenter {
    private SearchContract.View mView;

    @Override
    public void getNewsType(String token) {
        OkhttpUtils.getInstener().doGet("/api/information/information.type", token, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                // Returns before parsing when no view is attached, so a reply after detachView is
                // ignored.
                if (mView == null) return;
                Gson gson = new Gson();
                TypeBean typeBean = gson.fromJson(json, TypeBean.class);
                if (typeBean.getCode() == 200){
                    List<TypeBean.DataBean> list = typeBean.getData();
                    mView.getNewsType(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getSearch(String token, String title, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        map.put("koji","");
        map.put("is_focu","");
        map.put("type","");
        map.put("page",page+"");
        // An empty title, as judged by StringUtils.isEmpty, asks for up to 9999 items on one page.
        // A title such as "budget" asks for 10 per page.
        if (StringUtils.isEmpty(title)){
            map.put("limit","9999");
        }else {
            map.put("limit","10");
        }

        OkhttpUtils.getInstener().doPost("/api/information/information.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                NewsListBean newsListBean = gson.fromJson(json, NewsListBean.class);
                if (newsListBean.getCode() == 200){
                    List<NewsListBean.DataBean.ListBean> list = newsListBean.getData().getList();
                    // Here the view check comes after parsing, while the typed overload checks
                    // first.
                    if (mView == null) return;
                    if (page == 1){
                        mView.searchSuccess(1,list);
                    }else if (page>1){
                        mView.searchSuccess(0,list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getSearch(String token, String title, String type, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        map.put("koji","");
        // Apart from the type value, this fixed is_focu of 1 is the only difference from the
        // untyped request.
        map.put("is_focu","1");
        map.put("type",type);
        map.put("page",page+"");
        if (StringUtils.isEmpty(title)){
            map.put("limit","9999");
        }else {
            map.put("limit","10");
        }

        OkhttpUtils.getInstener().doPost("/api/information/information.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null) return;
                // The try covers both parsing and delivery to the view. A malformed reply or
                // missing data therefore shows a toast instead of throwing out of the callback.
                try {
                    Gson gson = new Gson();
                    NewsListBean newsListBean = gson.fromJson(json, NewsListBean.class);
                    if (newsListBean.getCode() == 200){
                        List<NewsListBean.DataBean.ListBean> list = newsListBean.getData().getList();
                        if (page == 1){
                            mView.searchSuccess(1,list);
                        }else if (page>1){
                            mView.searchSuccess(0,list);
                        }
                    }
                }catch (Exception e){
                    ToastUtil.show("服务器数据错误");
                }
            }

            @Override
            public void OnFailed(Exception e) {
                // A network failure shows a toast whether or not a view is attached.
                ToastUtil.show("网络请求失败");
            }
        });
    }

    @Override
    public void attachView(SearchContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }
}
