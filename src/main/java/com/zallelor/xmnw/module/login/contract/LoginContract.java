/*
 * Declares the login screen's MVP pair: the presenter sends a password login or a phone-code
 * login, and the view receives the server message with the parsed LoginBean.
 */
package com.zallelor.xmnw.module.login.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.login.bean.LoginBean;

public interface LoginContract {

    interface View extends BaseView {
        void respLogin(String msg, LoginBean bean);
    }

    interface Presenter extends BasePresenter {
        void reqLogin(String user, String password);

        void fastLogin(String phone, String code);
    }
}
