/*
 * Fragment that inflates the network information layout with no parent and returns it as its view.
 * The base class hooks for setup, data loading, layout id and presenter hold no logic here.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.presenter.NetworkZXPresenter;

public class NetworkZXFragment extends BaseMvpFragment<NetworkZXPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing null as the root means the layout params of the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_network_information, null);


        return view;
    }


    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected NetworkZXPresenter createPresenter() {
        return null;
    }
}
