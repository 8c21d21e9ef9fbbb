/*
 * Loads the settings question list and passes it to the view. getQuestions sends a GET with no
 * parameters and has HttpUtil parse the body as a SettingQuestionBean array, which goes to
 * initView; on failure the message goes to showToast instead.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.my.bean.SettingQuestionBean;
import com.zallelor.xmnw.module.my.contract.SettingQuestionContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SettingQuestionPresenter implements SettingQuestionContract.Presenter {

    private SettingQuestionContract.View mView;

    public SettingQuestionPresenter(SettingQuestionContract.View view) {
        mView = view;
    }

    @Override
    public void getQuestions() {
        HttpUtil.get(UrlConstant.URL_SETTING_QUESTION, new HashMap<>(), SettingQuestionBean[].class, new HttpUtil.HttpCallBack<SettingQuestionBean[]>() {
            @Override
            public void onSuccess(String msg, SettingQuestionBean[] questionBeans) {
                // Arrays.asList returns a fixed-size view of the array, so copying it into a new
                // ArrayList gives initView a list that can grow or shrink.
                mView.initView(new ArrayList<>(Arrays.asList(questionBeans)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

}
