/*
 * Pairs a paged market-data list view with a presenter that loads pages for one market and deletes
 * entries, reporting each outcome back to the view.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;

import java.util.List;

public interface MarketDataListContract {

    interface View extends BaseView {
        void respList(List<MarketDataBean> marketDataList);

        void respDelete(String msg);
    }

    interface Presenter extends BasePresenter {
        void reqList(String marketId, int currentPage);

        void delete(String id);
    }
}
