/*
 * Loads the paged meeting list for the management screen and drops each meeting whose
 * meeting_status_cn equals either of two review labels. Each page goes to the view with a flag
 * telling whether it is the first page. Requests go through the shared OkhttpUtils instance, and
 * server errors and network failures both reach onOnFailed. mView is the only state, set by
 * attachView and cleared by detachView, and every callback checks it before use.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ManageListGLBean;
import com.example.anyangcppcc.contract.ManageListGLContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageListGLPresenter implements ManageListGLContract.Presenter {

  private ManageListGLContract.View mView;

  /**
   * The topic filters meeting_topic and status fills the status field, while meeting_type and koji
   * are sent empty, ten rows per page.
   */
  @Override
  public void getMeetingList(String token, String topic, String status, int page) {
    Map<String, String> map = new HashMap<>();
    map.put("meeting_topic", topic);
    map.put("meeting_type", "");
    map.put("status", status);
    map.put("koji", "");
    map.put("limit", "10");
    map.put("page", page + "");
    OkhttpUtils.getInstener()
        .doPost("/api/meeting/meeting.list", token, map, new OnNetListener() {
          @Override
          public void OnSuccess(String result) {
            Gson gson = new Gson();
            // A new list is made per reply, so pages never share entries. It stays empty when the
            // server list is empty or every entry is excluded.
            List<ManageListGLBean.DataBean.ListBean> mList = new ArrayList<>();
            ManageListGLBean bean = gson.fromJson(result, ManageListGLBean.class);
            if (bean.getCode() == 200) {
              List<ManageListGLBean.DataBean.ListBean> mList2 = bean.getData().getList();
              if (mList2.size() > 0) {
                mList.clear();
                for (int i = 0; i < mList2.size(); i++) {
                  // Entries carrying either label are skipped. A page of 10 with 2 such entries
                  // reaches the view with 8, so fewer than ten items does not by itself show that
                  // no later page exists.
                  if (!mList2.get(i).getMeeting_status_cn().equals("待审核")
                      && !mList2.get(i).getMeeting_status_cn().equals("审核拒绝")) {
                    mList.add(mList2.get(i));
                  }
                }
              }
              // Flag 1 is sent for page 1 and 0 for later pages; a page of 0 or less sends nothing
              // to the view, not even an empty list.
              if (page == 1) {
                if (mView != null) {
                  mView.onSuccess(1, mList);
                }

              } else if (page > 1) {
                if (mView != null) {
                  mView.onSuccess(0, mList);
                }
              }
            } else {
              if (mView != null) {
                mView.onOnFailed(bean.getMsg());
              }
            }
          }

          @Override
          public void OnFailed(Exception e) {
            if (mView != null) {
              mView.onOnFailed(e.toString());
            }
          }
        });
  }

  @Override
  public void attachView(ManageListGLContract.View view) {
    this.mView = view;
  }

  @Override
  public void detachView() {
    if (mView != null) {
      mView = null;
    }
  }
}
