/*
 * Lists markets a page at a time and deletes a market by id, posting each request through HttpUtil
 * and returning the parsed list or server message to the view, or a toast when the request fails.
 * Listing uses the token supplied by the caller, while deletion reads it from LoginData.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.MarketBean;
import com.zallelor.xmnw.module.my.contract.MarketListContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MarketListPresenter implements MarketListContract.Presenter {

    private MarketListContract.View mView;

    public MarketListPresenter(MarketListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqList(String accessToken, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // Page size is the shared MyConfig.pageCount; currentPage is sent as the caller gives it,
        // with no bounds check here.
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        HttpUtil.post(UrlConstant.URL_MARKET_LIST, map, MarketBean.class,
                new HttpUtil.HttpCallBack<MarketBean>() {
                    @Override
                    public void onSuccess(String msg, MarketBean result) {
                        mView.respList(result.getVarList());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void delete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        // The same MARKET_ID key that scopes market data requests names the market to remove here.
        map.put("MARKET_ID", id);
        HttpUtil.post(UrlConstant.URL_MARKET_DELETE, map, String.class,
                new HttpUtil.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        mView.respDelete(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
