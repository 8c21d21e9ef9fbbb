/*
 * Pairs a paged audit-list view, which receives AuditBean pages and pass messages, with a
 * presenter that requests those pages by token and page number.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.AuditBean;

import java.util.List;

public interface AuditListContract {

    interface View extends BaseView {
        void respList(List<AuditBean> userList);

        void respPass(String msg);
    }

    interface Presenter extends BasePresenter {
        void reqList(String accessToken, int currentPage);
    }
}
