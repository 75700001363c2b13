/*
 * Fetches a user's paged score detail entries and the list of koji options for a scoring screen,
 * both through the shared OkhttpUtils instance with the caller's token. Score entries are posted
 * with memo, type, stype and koji filters and a limit of 10. They reach the attached view with
 * flag 1 for page one or 0 for later pages. The koji options come from a GET on the config
 * endpoint and are passed to the view as parsed. Results reach the view only between attachView
 * and detachView, and only when the reply code is 200.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.ScoringDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoringDetailPresenter implements ScoringDetailContract.Presenter {
    private ScoringDetailContract.View mView;
    @Override
    public void getScoreDetailList(String token, String memo, String type, String stype, String koji, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("memo",memo);
        map.put("type",type);
        map.put("stype",stype);
        map.put("koji",koji);
        map.put("page",page+"");
        map.put("limit","10");
        OkhttpUtils.getInstener().doPost("/api/score/my_score_detail_list",token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                ScoreDetailListBean scoreDetailListBean = gson.fromJson(json, ScoreDetailListBean.class);
                // Parsing happens before the view check, so a reply for a detached screen is still
                // parsed. A non-200 code or a page below 1 produces no call.
                if (mView != null && scoreDetailListBean.getCode() == 200){
                    List<ScoreDetailListBean.DataBean.ListBean> list = scoreDetailListBean.getData().getList();
                    if (page == 1){
                        mView.getScoreDetailList(1,list);
                    }else if (page>1){
                        mView.getScoreDetailList(0,list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getkoji(String token) {
        // The mark is fixed in the query string, so this request takes no filter arguments.
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", token, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                TypeBean typeBean = gson.fromJson(json, TypeBean.class);
                if (typeBean.getCode() == 200){
                    List<TypeBean.DataBean> list = typeBean.getData();
                    mView.getkoji(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(ScoringDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }
}
