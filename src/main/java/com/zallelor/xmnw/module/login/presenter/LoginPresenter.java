/*
 * Runs the two login routes, username with password or phone with SMS code, as posts whose replies
 * are parsed into LoginBean. Both routes report success through the same respLogin call and
 * failure through showToast, so the view handles either login result in one place.
 */
package com.zallelor.xmnw.module.login.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.login.bean.LoginBean;
import com.zallelor.xmnw.module.login.contract.LoginContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void reqLogin(String user, String password) {

        Map<String, String> map = new HashMap<>();
        map.put("username", user);
        // Values are sent as given; no empty check is done here.
        map.put("password", password);


        HttpUtil.post(UrlConstant.URL_LOGIN, map, LoginBean.class, new HttpUtil.HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(String msg, LoginBean bean) {

                mView.respLogin(msg, bean);
            }

            @Override
            public void onFailure(String msg) {

                mView.showToast(msg);
            }
        });
    }

    @Override
    public void fastLogin(String phone, String code) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The code goes under pcode, the same key the password-recovery submit uses.
        map.put("pcode", code);


        HttpUtil.post(UrlConstant.URL_FAST_LOGIN, map, LoginBean.class, new HttpUtil.HttpCallBack<LoginBean>() {
            @Override
            public void onSuccess(String msg, LoginBean bean) {

                mView.respLogin(msg, bean);
            }

            @Override
            public void onFailure(String msg) {

                mView.showToast(msg);
            }
        });
    }
}
