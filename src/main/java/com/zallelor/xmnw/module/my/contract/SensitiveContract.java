/*
 * Pairs a searchable, paged list of sensitive words with its view; respEdit also carries the
 * result of deletions made through the concrete presenter.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.SensitiveBean;

import java.util.List;

public interface SensitiveContract {

    interface View extends BaseView {
        void respList(List<SensitiveBean> sensitiveList);

        void respEdit(String msg);
    }

    interface Presenter extends BasePresenter {
        public void reqList(String accessToken, String keyword, int currentPage);
    }
}
