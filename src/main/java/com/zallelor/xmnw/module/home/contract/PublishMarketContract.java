package com.zallelor.xmnw.module.home.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishMarketBean;

/**
 * 行情发布 MVP
 */

public interface PublishMarketContract {
    interface View extends BaseView {
        /**
         * 上传图片结果
         */
        void uploadResult(PicData picData);

        /**
         * 申请发布信息展示
         * @param result 信息内容
         */
        void respPublish(String result);
    }

    interface Presenter extends BasePresenter {
        /**
         * 上传图片 到服务器
         * @param filePath 图片本地路径
         */
        void uploadPic(String filePath);

        /**
         * 申请发布
         *
         * @param bean           需要申请发布的内容
         * @param marketId       如果为null表示为 申请发布，否则表示为修改发布 该值需在修改发布时传递
         */
        void reqPublish(PublishMarketBean bean, String marketId);
    }
}
