/*
 * Declares an empty Presenter and View pair, adding no methods beyond BasePresenter and BaseView.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;

public class NetworkZXContract {
    public interface Presenter extends BasePresenter<View>{

    }
    public interface View extends BaseView {

    }
}
