package com.zallelor.xmnw.module.home.contract;

import android.widget.ImageView;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.home.bean.AreaData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishTypeBean;
import com.zallelor.xmnw.module.home.bean.RejectReason;

import java.util.List;

/**
 * 发布 上传LOGO MVP
 */

public interface PublishTypeContract {
    interface View extends BaseView {
        /**
         * 上传图片结果
         */
        void uploadResult(PicData picData, int position);

        /**
         * 删除图片后展示处理
         * @param picId 上传图片时服务器返回的相对路径
         * @param iv    ImageView
         */
        void deleteResult(String picId, ImageView iv);

        /**
         * 请求行政区划数据 回调
         * @param areas 行政区划数据
         */
        void respArea(List<AreaData> areas);

        /**
         * 请求街道数据 回调
         * @param streets 行政区划数据
         */
        void respStreet(List<AreaData> streets);

        /**
         * 申请发布信息展示
         * @param result 信息内容
         */
        void respPublish(String result);

        /**
         * 获取驳回原因成功
         * @param rejectReasonList 驳回原因列表
         */
        void respRejectReasons(List<RejectReason> rejectReasonList);
    }

    interface Presenter extends BasePresenter {
        /**
         * 上传图片 到服务器
         * @param filePath 图片本地路径
         */
        void uploadPic(String filePath, String objId, int picType);

        /**
         * 删除图片
         * @param picId 上传图片时服务器返回的相对路径
         * @param iv    ImageView
         */
        void deletePic(String picId, ImageView iv);

        /**
         * 获取行政区划
         */
        void reqArea();

        /**
         * 获取街道数据
         * @param code 城市code
         */
        void reqStreet(String code);

        /**
         * 申请发布信息
         * @param bean        需要申请发布的内容
         */
        void publish(PublishTypeBean bean, String type, boolean isModify, int isPub, String reason);
    }
}
