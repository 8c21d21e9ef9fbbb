/*
 * Pairs a settings question screen with a presenter whose getQuestions call hands the loaded
 * SettingQuestionBean list to the view's initView.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.SettingQuestionBean;

import java.util.List;

public interface SettingQuestionContract {

    interface View extends BaseView {
        void initView(List<SettingQuestionBean> questionBeanList);
    }

    interface Presenter extends BasePresenter {
        public void getQuestions();
    }
}
