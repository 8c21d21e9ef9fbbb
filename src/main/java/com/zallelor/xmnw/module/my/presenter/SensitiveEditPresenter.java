/*
 * Creates a sensitive word from a name or renames an existing one, posting through HttpUtil and
 * reporting the server message to respAdd or respEdit, or a toast on failure. Adding uses the
 * token the caller passes; editing reads it from LoginData.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.contract.SensitiveEditContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class SensitiveEditPresenter implements SensitiveEditContract.Presenter {

    private SensitiveEditContract.View mView;

    public SensitiveEditPresenter(SensitiveEditContract.View mView) {
        this.mView = mView;
    }


    @Override
    public void reqAdd(String accessToken, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // The word text goes under NAME for both add and edit, so the two requests differ only by
        // the id key and endpoint.
        map.put("NAME", name);
        HttpUtil.post(UrlConstant.URL_SENSITIVE_ADD, map, String.class,
                new HttpUtil.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        mView.respAdd(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void reqEdit(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        // The id selects which existing word the new name replaces.
        map.put("FUCKWORDS_ID", id);
        map.put("NAME", name);
        HttpUtil.post(UrlConstant.URL_SENSITIVE_EDIT, map, String.class,
                new HttpUtil.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        mView.respEdit(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
