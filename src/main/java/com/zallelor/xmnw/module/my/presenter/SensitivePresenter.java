/*
 * Lists sensitive words a page at a time with a keyword filter and deletes one by id. Listing
 * parses a SensitiveModel and passes its varList to the view; deletion reports through respEdit
 * whichever way the request ends, so the view handles edit and delete outcomes through one
 * callback.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.SensitiveModel;
import com.zallelor.xmnw.module.my.contract.SensitiveContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class SensitivePresenter implements SensitiveContract.Presenter {

    private SensitiveContract.View mView;

    public SensitivePresenter(SensitiveContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqList(String accessToken, String keyword, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        // keyword is sent as passed, null included; the page size is the shared
        // MyConfig.pageCount.
        map.put("keyword", keyword);
        HttpUtil.post(UrlConstant.URL_SENSITIVE_LIST, map, SensitiveModel.class,
                new HttpUtil.HttpCallBack<SensitiveModel>() {
                    @Override
                    public void onSuccess(String msg, SensitiveModel bean) {
                        mView.respList(bean.getVarList());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    /**
     * Not declared on the contract, so callers need the concrete presenter; the token comes from
     * LoginData, not an argument.
     */
    public void reqDelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("FUCKWORDS_ID", id);
        HttpUtil.post(UrlConstant.URL_SENSITIVE_DELETE, map, String.class,
                new HttpUtil.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        // Success and failure both end in respEdit, so this method never shows a
                        // toast.
                        mView.respEdit(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A refused delete has answered too, so the view still reloads.
                        mView.respEdit(msg);
                    }
                });
    }
}
