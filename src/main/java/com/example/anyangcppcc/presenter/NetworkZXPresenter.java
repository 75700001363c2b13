package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.contract.NetworkZXContract;

/**
 * The contract has no requests, so this presenter only keeps the attached view.
 */
public class NetworkZXPresenter implements NetworkZXContract.Presenter {

    private NetworkZXContract.View mView;

    @Override
    public void attachView(NetworkZXContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
