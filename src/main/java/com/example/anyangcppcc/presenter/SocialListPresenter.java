/*
 * Loads a paged list of the user's social items for a list screen through the shared OkhttpUtils
 * instance. It posts key, status, is_join, page and a limit of 10, and leaves type, adopt and koji
 * empty. On a 200 reply the page is filtered on the client by comparing each item's name with the
 * given name. The result goes to the attached view with flag 1 for page one or 0 for later pages.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.SocialListBean;
import com.example.anyangcppcc.contract.SocialListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialListPresenter implements SocialListContract.Presenter {
    private SocialListContract.View mView;

    @Override
    public void attachView(SocialListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMySocialList(String token, String key, String status, String isJoin, int page, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // Status is sent as given, including 8 and 9, and is used again for the client-side
        // filter, so it must not be null.
        map.put("status", status);
        map.put("type", "");
        map.put("adopt", "");
        map.put("koji", "");
        map.put("is_join", isJoin);
        map.put("page", page + "");
        map.put("limit", "10");
        OkhttpUtils.getInstener().doPost("/api/social/social.my.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null) {
                    return;
                }
                List<SocialListBean.DataBean.ListBean> listLast = new ArrayList<>();
                Gson gson = new Gson();
                SocialListBean socialListBean = gson.fromJson(json, SocialListBean.class);
                if (socialListBean.getCode() == 200) {
                    List<SocialListBean.DataBean.ListBean> listNoLast = socialListBean.getData().getList();
                    for (int i = 0; i < listNoLast.size(); i++) {
                        // Status 8 keeps items whose name equals name, 9 keeps items whose name
                        // differs, and any other status keeps all items. For example, item names X
                        // and Y with name X give one item for 8 and one for 9.
                        if (status.equals("8")){
                            if (listNoLast.get(i).getName().equals(name)){
                                listLast.add(listNoLast.get(i));
                            }
                        }else if (status.equals("9")){
                            if (!listNoLast.get(i).getName().equals(name)){
                                listLast.add(listNoLast.get(i));
                            }
                        }else {
                            listLast.add(listNoLast.get(i));
                        }

                    }
                    if (page == 1) {
                        mView.getMySocialList(1, listLast);
                    } else if (page > 1) {
                        mView.getMySocialList(0, listLast);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
