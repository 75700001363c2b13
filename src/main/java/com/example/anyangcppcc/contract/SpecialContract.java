/*
 * Pairs an empty View with an empty Presenter bound through BasePresenter<View>.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;

public class SpecialContract {

    public interface View extends BaseView{

    }

    public interface Presenter extends BasePresenter<View>{

    }

}
