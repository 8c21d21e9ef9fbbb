/*
 * Pairs an add-or-edit form for one sensitive word with a presenter that creates a word by name or
 * renames an existing one by id.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;

public interface SensitiveEditContract {

    interface View extends BaseView {
        void respAdd(String msg);

        void respEdit(String msg);
    }

    interface Presenter extends BasePresenter {
        public void reqAdd(String accessToken, String name);

        public void reqEdit(String id, String name);
    }
}
