/*
 * Pairs a paged market list view with a presenter that loads pages by access token and deletes
 * markets by id, each result returning to the view.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.MarketBean;

import java.util.List;

public interface MarketListContract {

    interface View extends BaseView {
        void respList(List<MarketBean> marketList);

        void respDelete(String msg);
    }

    interface Presenter extends BasePresenter {
        void reqList(String accessToken, int currentPage);

        void delete(String id);
    }
}
