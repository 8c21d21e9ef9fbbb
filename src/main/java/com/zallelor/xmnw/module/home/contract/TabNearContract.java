package com.zallelor.xmnw.module.home.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;

public interface TabNearContract {
    interface View extends BaseView {
        /**
         * 回调否获取 天气信息
         * @param weather 气温
         * @param tempSection 气温区间
         */
        void respWeather(String weather, String tempSection);
    }

    interface Presenter extends BasePresenter {
        /**
         * 请求城市天气信息
         * @param cityName 城市名称
         */
        void reqWeather(String cityName);
    }
}
