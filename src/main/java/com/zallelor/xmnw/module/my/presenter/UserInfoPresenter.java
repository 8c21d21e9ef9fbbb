/*
 * Sends profile requests on behalf of the view: fetching user info, editing profile fields, and
 * uploading an avatar image. The first two go through HttpUtil.post with a String parameter map
 * and a target class to parse into. The upload calls MyOkHttp directly with a file map and parses
 * the raw JSON reply itself. Every callback reports back through mView, either to a result method
 * or to showToast on failure.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.myokhttp.response.RawResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;
import com.zallelor.xmnw.module.my.bean.UserInfoModel;
import com.zallelor.xmnw.module.my.contract.UserInfoContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter implements UserInfoContract.Presenter {

    private UserInfoContract.View mView;

    public UserInfoPresenter(UserInfoContract.View view) {
        mView = view;
    }

    @Override
    public void reqUserInfo(String username, String accessToken) {
        final Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("accessToken", accessToken);
        HttpUtil.post(UrlConstant.URL_USER_INFO, params, UserInfoModel.class, new HttpUtil.HttpCallBack<UserInfoModel>() {
            @Override
            public void onSuccess(String msg, UserInfoModel userInfoModel) {
                // Only the nested user object is passed on to the view, not the whole response
                // model.
                mView.respUserInfo(userInfoModel.getUser());
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Builds a partial update. userId and the stored access token are always sent, and each
     * profile field is added only when the bean holds a non-null value, so unset fields are left
     * out of the request rather than sent empty. Example: a bean with only name set gives the
     * params userId, accessToken and name.
     */
    @Override
    public void reqEditUser(String userId, UserInfoBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("accessToken", LoginData.getAccessToken());
        if (bean.getThumbnail() != null) {
            params.put("thumbnail", bean.getThumbnail());
        }
        if (bean.getName() != null) {
            params.put("name", bean.getName());
        }
        if (bean.getSex() != null) {
            // Concatenating with an empty string turns the non-null sex value into the text the
            // String map needs; for example, 1 becomes "1".
            params.put("sex", bean.getSex() + "");
        }
        if (bean.getPhone() != null) {
            params.put("phone", bean.getPhone());
        }
        if (bean.getId_card() != null) {
            params.put("id_card", bean.getId_card());
        }
        if (bean.getOwner() != null) {
            params.put("owner", bean.getOwner());
        }
        if (bean.getOrgCode() != null) {
            params.put("orgCode", bean.getOrgCode());
        }
        if (bean.getTel() != null) {
            params.put("tel", bean.getTel());
        }
        if (bean.getMail() != null) {
            params.put("mail", bean.getMail());
        }
        if (bean.getPerson() != null) {
            params.put("person", bean.getPerson());
        }
        // The body is requested as a plain String and not used; respEditUser receives only the
        // message from HttpUtil.
        HttpUtil.post(UrlConstant.URL_EDIT_USER_INFO, params, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String s) {
                mView.respEditUser(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Uploads the file at path as the multipart part named "file". The reply is read as raw text
     * here, not through HttpUtil's typed parsing.
     */
    @Override
    public void uploadPic(String path) {
        Map<String, File> params = new HashMap<>();
        params.put("file", new File(path));
        MyOkHttp.get(GlobalApp.getInstance()).upload(UrlConstant.URL_UPLOAD_AVATAR, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LogUtils.i(response);
                try {
                    // The reply must be a JSON object with a thumbnail_url string. A body that is
                    // not JSON, or that lacks the key, throws JSONException, and its message is
                    // shown as a toast instead of calling uploadResult.
                    JSONObject json = new JSONObject(response);
                    mView.uploadResult(json.getString("thumbnail_url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToast(e.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mView.showToast(error_msg);
            }
        });
    }

}
