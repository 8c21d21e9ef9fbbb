/*
 * Loads pages of data rows for one market and deletes a single row, both authenticated with the
 * token kept in LoginData. Each call builds a fresh parameter map, posts it with HttpUtil and
 * forwards the outcome to the view: the row list or the server message on success, a toast on
 * failure.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.module.my.contract.MarketDataListContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MarketDataListPresenter implements MarketDataListContract.Presenter {

    private MarketDataListContract.View mView;

    public MarketDataListPresenter(MarketDataListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqList(String marketId, int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        // Scopes the requested page to the market whose id the caller passes.
        map.put("MARKET_ID", marketId);
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        HttpUtil.post(UrlConstant.URL_MARKET_DATA_LIST, map, MarketDataBean.class,
                new HttpUtil.HttpCallBack<MarketDataBean>() {
                    @Override
                    public void onSuccess(String msg, MarketDataBean result) {
                        // Only the varList part of the parsed bean reaches the view.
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
        map.put("MARKETDATA_ID", id);
        // The response body is parsed as String and left unused; only the message reaches
        // respDelete.
        HttpUtil.post(UrlConstant.URL_MARKET_DATA_DELETE, map, String.class,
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
