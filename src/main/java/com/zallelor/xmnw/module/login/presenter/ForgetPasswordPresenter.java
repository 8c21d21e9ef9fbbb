/*
 * Sends password-recovery requests through HttpUtil.post and routes each reply back to the view
 * passed to the constructor. A successful reply goes to the view's matching resp method with the
 * server message. A failure goes to showToast.
 */
package com.zallelor.xmnw.module.login.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.login.contract.ForgetPasswordContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    private ForgetPasswordContract.View mView;

    public ForgetPasswordPresenter(ForgetPasswordContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqCode(String phone) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The type value marks this as a password-recovery code for the shared code endpoint; the
        // login and registration code requests send other values.
        map.put("type", "findPass");


        HttpUtil.post(UrlConstant.URL_PHONE_CODE, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                // The parsed String body is ignored; only the server message reaches the view.
                mView.respPhoneCode(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void reqSubmit(String phone, String code, String password, String username) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pcode", code);
        map.put("password", password);
        // The username key is always sent; ForgetPasswordActivity passes an empty string here.
        map.put("username", username);

        HttpUtil.post(UrlConstant.URL_FIND_PASS, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                mView.respSubmit(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }


}
