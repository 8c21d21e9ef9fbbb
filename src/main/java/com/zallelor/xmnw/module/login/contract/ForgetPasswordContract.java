package com.zallelor.xmnw.module.login.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;

/**
 * @Description:密码找回 页面 契约类
 * 第一步 V/P 都要继承 v/p父类接口
 * 第二步 V 持有 p 的对象 p 持有 v 的对象
 */
public interface ForgetPasswordContract {

    /**
     * Screen side of the password recovery flow; each method receives the server message for one
     * request.
     */
    interface View extends BaseView{
        void respPhoneCode(String msg);

        void respSubmit(String msg);

    }
    /**
     * Presenter side; results come back through View, and failures go to showToast.
     */
    interface Presenter extends BasePresenter{

        void reqCode(String phone);

        void reqSubmit(String phone,String code,String password,String username);
    }
}
