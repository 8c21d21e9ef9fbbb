/*
 * Approves one user under audit by posting its id with the stored login token, then reports the
 * server message or a failure toast to the view.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.contract.AuditUserContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class AuditUserPresenter implements AuditUserContract.Presenter {

    private AuditUserContract.View mView;

    public AuditUserPresenter(AuditUserContract.View mView) {
        this.mView = mView;
    }


    /**
     * Declared here only, since the contract's presenter has no methods; the Object response body
     * is ignored and just the message is forwarded.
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
