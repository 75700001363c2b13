/*
 * Loads a member's score detail records page by page, filtered by memo text, type, stype and koji,
 * and fetches the koji option list for the screen's filter. Both calls go through the shared
 * OkhttpUtils instance. Only code-200 replies with an attached view reach the view, and network
 * failures are ignored. mView, set by attachView and cleared by detachView, is the only state.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.MenberScoringDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberScoringDetailPresenter implements MenberScoringDetailContract.Presenter{

    private MenberScoringDetailContract.View mView;
    /**
     * The name argument is sent as memo, add as type and integra as stype, with user_id and koji
     * passed through and ten rows per page.
     */
    @Override
    public void getScoreDetailList(String token, String user_id,String name, String add, String integra, String koji_id, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",user_id);
        map.put("memo",name);
        map.put("type",add);
        map.put("stype",integra);
        map.put("koji",koji_id);
        map.put("page",page+"");
        map.put("limit","10");
        OkhttpUtils.getInstener().doPost("/api/score/user_score_detail_list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson=new Gson();
                ScoreDetailListBean scoreBean=gson.fromJson(result, ScoreDetailListBean.class);
                // The view check comes after parsing, so the reply is still parsed when no view is
                // attached.
                if (scoreBean.getCode()==200 && mView!=null){
                    List<ScoreDetailListBean.DataBean.ListBean> mList=scoreBean.getData().getList();
                    // Flag 1 is sent for the first page and 0 for later ones, so page 3 calls
                    // getScoreDetailList(0, list), while page 0 or below sends nothing.
                    if (page==1){
                        mView.getScoreDetailList(1,mList);
                    }else if (page>1){
                        mView.getScoreDetailList(0,mList);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * This is the same config request as MemberDutiesPresenter.getKoji; the early return skips
     * parsing once the view is detached.
     */
    @Override
    public void getkoji(String token) {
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
    public void attachView(MenberScoringDetailContract.View view) {
        this.mView=view;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }
}
