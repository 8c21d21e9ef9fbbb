/*
 * Turns a market-data search into a POST through HttpUtil and hands the outcome back to the view
 * it was built with. Each request carries the stored access token, the market id, the configured
 * page size, the page number and the search text. The parsed bean's list goes to
 * respMarketDataList and any error message goes to respMarketDataListFail.
 */
package com.zallelor.xmnw.module.search.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.module.search.contract.SearchContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchPresenter implements SearchContract.Presenter {
    private SearchContract.View mView;

    public SearchPresenter(SearchContract.View view) {
        mView = view;
    }


    @Override
    public void reqMarketDataList(String marketId, int page, String prName) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", LoginData.getAccessToken());
        params.put("MARKET_ID", marketId);
        // Page size and page number are sent as decimal strings because the parameter map holds
        // only Strings.
        params.put("showCount", MyConfig.pageCount + "");
        params.put("currentPage", page + "");
        params.put("PRNAME", prName);
        HttpUtil.post(UrlConstant.URL_MARKET_DATA_LIST, params, MarketDataBean.class, new HttpUtil.HttpCallBack<MarketDataBean>() {

            @Override
            public void onSuccess(String msg, MarketDataBean bean) {
                // Only the bean's varList reaches the view; the server's success message is
                // dropped.
                mView.respMarketDataList(bean.getVarList());
            }

            @Override
            public void onFailure(String msg) {
                mView.respMarketDataListFail(msg);
            }
        });

    }

}
