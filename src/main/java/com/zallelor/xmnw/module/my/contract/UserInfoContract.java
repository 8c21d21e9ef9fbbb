/*
 * Pairs a user profile view with a presenter that uploads a picture from a file path, loads a
 * profile by username and token, and saves edits by user id.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;

public interface UserInfoContract {

    interface View extends BaseView {
        void uploadResult(String msg);

        void respUserInfo(UserInfoBean userInfo);

        void respEditUser(String msg);
    }

    interface Presenter extends BasePresenter {
        void uploadPic(String filePath);

        void reqUserInfo(String username, String accessToken);

        void reqEditUser(String userId, UserInfoBean userInfo);
    }
}
