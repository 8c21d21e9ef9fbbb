/*
 * Connects the home view to the user info endpoint. reqUserInfo posts the username and access
 * token through HttpUtil. It then passes the user from the parsed UserInfoModel, or the failure
 * message, back to the view the presenter was built with. onPost does nothing.
 */
package com.zallelor.xmnw.module.home.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.home.contract.HomeContract;
import com.zallelor.xmnw.module.home.interactor.HomeInteractor;
import com.zallelor.xmnw.module.my.bean.UserInfoModel;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View mView;
    private HomeContract.Interactor mInteractor;

    public HomePresenter(HomeContract.View view) {
        this.mView = view;
        this.mInteractor = new HomeInteractor();
    }

    @Override
    public void onPost() {

    }

    @Override
    public void reqUserInfo(String username, String accessToken) {
        Map<String,String> params = new HashMap<>();
        params.put("username", username);
        params.put("accessToken", accessToken);
        HttpUtil.post(UrlConstant.URL_USER_INFO, params, UserInfoModel.class, new HttpUtil.HttpCallBack<UserInfoModel>() {
            @Override
            public void onSuccess(String message, UserInfoModel data) {
                // Only the nested user object is forwarded; the success message is dropped.
                mView.respUserInfo(data.getUser());
            }

            @Override
            public void onFailure(String message) {
                // On failure the view only gets a toast, and respUserInfo is not called.
                mView.showToast(message);
            }
        });
    }
}
