/*
 * Pairs a view of the user's collected items with a presenter that pages them by category code and
 * cancels a collection by object id.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.CollectBean;

import java.util.List;

public interface MyCollectContract {

    interface View extends BaseView {
        void respList(List<CollectBean> collectList);

        void respCancelCollect(String msg);
    }

    interface Presenter extends BasePresenter {
        void reqList(String accessToken, int type, int currentPage);

        void reqCancelCollect(String accessToken, String objId);
    }
}
