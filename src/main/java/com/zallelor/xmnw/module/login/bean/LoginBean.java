/*
 * Holds the login response fields: an access token, a numeric account type and the user profile,
 * all exposed through getters only.
 */
package com.zallelor.xmnw.module.login.bean;

import com.zallelor.xmnw.module.my.bean.UserInfoBean;

/**
 * 登录返回的数据，交给 LoginData 保存
 */
public class LoginBean {

    private String accessToken;
    /**
     * 0 管理员，1 个人，2 企业
     */
    private int type;
    private UserInfoBean user;

    public String getAccessToken() {
        return accessToken;
    }

    public int getType() {
        return type;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
