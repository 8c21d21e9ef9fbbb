/*
 * Pairs the search screen with its presenter: the view asks for one page of market data, and
 * results come back through either a list callback or a failure-message callback.
 */
package com.zallelor.xmnw.module.search.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;

import java.util.List;

/**
 * @see com.zallelor.xmnw.module.search.presenter.SearchPresenter
 */
public interface SearchContract {

    interface View extends BaseView {

        void respMarketDataList(List<MarketDataBean> list);

        void respMarketDataListFail(String msg);
    }

    interface Presenter extends BasePresenter {

        /**
         * Page numbers start at 1 in the caller, and prName carries the trimmed search text.
         */
        void reqMarketDataList(String marketId, int page, String prName);
    }
}
