/*
 * Lets a single-user audit view receive the pass result; its presenter interface declares no
 * methods of its own.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;

public interface AuditUserContract {

    interface View extends BaseView {
        void respPass(String msg);
    }

    interface Presenter extends BasePresenter {

    }
}
