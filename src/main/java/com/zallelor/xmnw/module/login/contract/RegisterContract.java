/*
 * Declares the registration screen's MVP pair: the presenter submits a registration, and the view
 * receives the server message for a phone code or a registration.
 */
package com.zallelor.xmnw.module.login.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void respPhoneCode(String msg);

        void respRegister(String msg);
    }

    interface Presenter extends BasePresenter {
        void reqRegister(String username, String password, int type, String code);
    }
}
