/*
 * Loads pages of users awaiting audit and approves one user, each request posted through
 * HttpUtil.post with a freshly built string map. Results go to the view given to the constructor:
 * the list or server message on success, a toast on failure.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.AuditBean;
import com.zallelor.xmnw.module.my.contract.AuditListContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AuditListPresenter implements AuditListContract.Presenter {

    private AuditListContract.View mView;

    public AuditListPresenter(AuditListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqList(String accessToken, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // Page size is the shared MyConfig.pageCount, sent as text like currentPage; the page
        // number is passed through unchecked.
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        HttpUtil.post(UrlConstant.URL_AUDIT_USER_LIST, map, AuditBean.class,
                new HttpUtil.HttpCallBack<AuditBean>() {
                    @Override
                    public void onSuccess(String msg, AuditBean bean) {
                        // Only the varList part of the parsed AuditBean reaches the view.
                        mView.respList(bean.getVarList());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    /**
     * Not declared on the contract, so callers need the concrete presenter; unlike reqList it
     * takes the token from LoginData.
     */
    public void reqPass(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("userId", userId);
        HttpUtil.post(UrlConstant.URL_AUDIT_PASS, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object result) {
                        mView.respPass(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
