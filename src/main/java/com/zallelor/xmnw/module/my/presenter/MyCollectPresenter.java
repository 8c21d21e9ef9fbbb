/*
 * Pages through the user's collected items of one category and cancels a collection by object id.
 * The numeric category from the caller is translated to the server's text value before posting;
 * results go to the view as a list or message, and failures as a toast.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.my.bean.CollectBean;
import com.zallelor.xmnw.module.my.contract.MyCollectContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MyCollectPresenter implements MyCollectContract.Presenter {

    private MyCollectContract.View mView;

    public MyCollectPresenter(MyCollectContract.View mView) {
        this.mView = mView;
    }

    /**
     * 0商品、1旅游、2餐饮、3住宿
     *
     * @param accessToken
     * @param type
     * @param currentPage
     */
    @Override
    public void reqList(String accessToken, int type, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // Maps the code to the TYPE value, e.g. type 2 sends TYPE=food; a code outside 0 to 3
        // matches no case, so the request goes out without a TYPE entry.
        switch (type) {
            case 0:
                map.put("TYPE", "goods");
                break;
            case 1:
                map.put("TYPE", "tours");
                break;
            case 2:
                map.put("TYPE", "food");
                break;
            case 3:
                map.put("TYPE", "hotel");
                break;
        }
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        HttpUtil.post(UrlConstant.URL_MY_COLLECT, map, CollectBean.class,
                new HttpUtil.HttpCallBack<CollectBean>() {
                    @Override
                    public void onSuccess(String msg, CollectBean bean) {
                        // The list is taken from the bean's collect field rather than a varList as
                        // in the other presenters.
                        mView.respList(bean.getCollect());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void reqCancelCollect(String accessToken, String objId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // Cancelling needs only the collected object's id, not its category.
        map.put("OBJ_ID", objId);
        HttpUtil.post(UrlConstant.URL_MY_COLLECT_CANCEL, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object result) {
                        mView.respCancelCollect(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
