/*
 * Keeps the login state in static fields and mirrors it in SharedPreferences through SPUtils.
 * initLoginInfo writes token, type and user after a login. isLogin reloads all three when memory
 * is empty, as after a restart, and logout clears memory and storage together. saveUser must be
 * called after user is changed in place, or the old copy comes back on the next reload.
 */
package com.zallelor.xmnw.module.common.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zallelor.xmnw.module.login.bean.LoginBean;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;

/**
 * 登录信息：用户、用户类型和 accessToken，保存在 SharedPreferences 中，重启后仍保持登录
 */
public class LoginData {

    private static final String KEY_TOKEN = "accessToken";
    private static final String KEY_TYPE = "userType";
    private static final String KEY_USER = "user";

    public static UserInfoBean user;
    /**
     * 0 管理员，1 个人，2 企业，-1 未登录
     */
    public static int type = -1;
    /**
     * Cleared by logout but never filled or persisted in this class.
     */
    public static UserInfoBean userInfoBean;
    private static String accessToken;

    public static void initLoginInfo(LoginBean bean) {
        user = bean.getUser();
        type = bean.getType();
        accessToken = bean.getAccessToken();
        SPUtils.getInstance().put(KEY_TOKEN, accessToken);
        SPUtils.getInstance().put(KEY_TYPE, type);
        saveUser();
    }

    /**
     * 保存 user 的修改，重启后仍显示新的姓名和头像
     */
    public static void saveUser() {
        // The user is stored as a Gson JSON string, since SharedPreferences only holds primitives
        // and strings; a null user is written as the text null.
        SPUtils.getInstance().put(KEY_USER, new Gson().toJson(user));
    }

    /**
     * 内存中没有登录信息时从 SharedPreferences 恢复
     */
    public static boolean isLogin() {
        // An empty in-memory token is taken as a fresh process, so type and user are reloaded with
        // it. With nothing stored, the token stays null, type -1 and user null, and the result is
        // false.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = SPUtils.getInstance().getString(KEY_TOKEN, null);
            type = SPUtils.getInstance().getInt(KEY_TYPE, -1);
            user = new Gson().fromJson(SPUtils.getInstance().getString(KEY_USER, null), UserInfoBean.class);
        }
        return !TextUtils.isEmpty(accessToken);
    }

    public static void logout() {
        user = null;
        type = -1;
        userInfoBean = null;
        accessToken = null;
        SPUtils.getInstance().remove(KEY_TOKEN);
        SPUtils.getInstance().remove(KEY_TYPE);
        SPUtils.getInstance().remove(KEY_USER);
    }

    public static String getAccessToken() {
        return accessToken;
    }
}
