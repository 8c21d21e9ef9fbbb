package com.zallelor.xmnw.module.my.bean;

/**
 * Wrapper whose user holds the UserInfoBean of one response.
 */
public class UserInfoModel {

    private UserInfoBean user;

    /**
     * Null when the response carries no user.
     */
    public UserInfoBean getUser() {
        return user;
    }
}
