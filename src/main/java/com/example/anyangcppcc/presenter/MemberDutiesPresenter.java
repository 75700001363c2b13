/*
 * Feeds a member-duties screen with three independent requests: a score ranking, a per-user
 * statistics record, and the koji option list from the config endpoint. All three go through the
 * shared OkhttpUtils instance. Each calls one view method when the code is 200 and a view is
 * attached, and anything else, including a network failure, is dropped silently. The methods share
 * only mView, so this class imposes no call order beyond attachView first.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.StatisticsBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.MemberDutiesContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberDutiesPresenter implements MemberDutiesContract.Presenter{

    private MemberDutiesContract.View mView;

    /**
     * Only the first ten ranked entries are requested: page is fixed at 1 and limit at 10, with
     * circles, group and party set to 0. The name and koji_id arguments are the only filters the
     * caller sets.
     */
    @Override
    public void getScore(String token, String name, String koji_id) {
        Map<String,String> map=new HashMap<>();
        map.put("name",name);
        map.put("koji",koji_id);
        map.put("circles","0");
        map.put("group","0");
        map.put("page","1");
        map.put("limit","10");
        map.put("party","0");
        OkhttpUtils.getInstener().doPost("/api/score/ranking_list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson=new Gson();
                RankingBean rankingBean=gson.fromJson(result,RankingBean.class);
                // The view is checked after parsing, so a detached presenter still parses the
                // reply but calls nothing.
                if (rankingBean.getCode()==200 && mView!=null){
                    List<RankingBean.DataBean.ListBean> mList=rankingBean.getData().getList();
                    mView.getScore(mList);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * The id argument is sent as user_id, and koji_id keeps its own key here, unlike getScore,
     * which sends it as koji.
     */
    @Override
    public void getRole(String token, String id, String koji_id) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",id);
        map.put("koji_id",koji_id);
        OkhttpUtils.getInstener().doPost("/api/public/resumption.statistics", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                StatisticsBean bean = gson.fromJson(result,StatisticsBean.class);
                if (bean.getCode() == 200){
                    // The whole data object goes to the view, not a list.
                    StatisticsBean.DataBean listData = bean.getData();
                    mView.getRole(listData);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * A GET with mark=koji in the query string and no form body; it makes the same request as
     * MemberScoringDetailPresenter.getkoji.
     */
    @Override
    public void getKoji(String token) {
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", token, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(result,TypeBean.class);
                if (bean.getCode() == 200){
                    List<TypeBean.DataBean> mList = bean.getData();
                    mView.getkoji(mList);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(MemberDutiesContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }
}
