/*
 * Pairs the home view with HomePresenter: reqUserInfo fetches the user record and hands it to
 * View.respUserInfo, while failures reach the view through BaseView's showToast. The Interactor
 * interface declares no methods.
 */
package com.zallelor.xmnw.module.home.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;

public interface HomeContract {
    interface View extends BaseView{
        /**
         * 登录状态失效 直接跳转到登录
         */
        void toLogin();

        void doOperate();

        void respUserInfo(UserInfoBean userInfo);
    }

    interface Presenter extends BasePresenter{
        /**
         * HomePresenter implements this with an empty body.
         */
        void onPost();

        /**
         * 获取登录用户信息
         * @param username 登录账号
         * @param accessToken 权限Token
         */
        void reqUserInfo(String username, String accessToken);

    }

    interface Interactor{

    }
}
