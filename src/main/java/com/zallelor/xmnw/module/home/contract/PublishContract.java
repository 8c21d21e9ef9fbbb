package com.zallelor.xmnw.module.home.contract;

import android.widget.ImageView;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.home.bean.AreaData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishBean;
import com.zallelor.xmnw.module.home.bean.PublishSecondTypeModel;
import com.zallelor.xmnw.module.home.bean.RejectReason;
import com.zallelor.xmnw.module.home.bean.SelectData;
import com.zallelor.xmnw.module.search.bean.PublishCompareEntity;

import java.util.List;

/**
 * 发布
 */

public interface PublishContract {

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
         * 请求 下拉框 数据 回调
         * @param data SelectData
         */
        void respData(SelectData data);

        /**
         * 申请发布信息展示
         * @param result 信息内容
         */
        void respPublish(String result);

        /**
         * 获取品种数据成功
         * @param mProductTypes 品种数据
         */
        void respSecondType(List<PublishSecondTypeModel> mProductTypes);

        /**
         * 获取品种比较数据成功
         * @param mProducts 品种比较数据
         */
        void respCompareProducts(List<PublishCompareEntity.CompareProductModel> mProducts);

        /**
         * 获取驳回原因成功
         * @param rejectReasonList 驳回原因数据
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
         * 获取下拉列表分类数据
         */
        void reqData(String accessToken);

        /**
         * 申请发布信息
         *
         * @param bean        需要申请发布的内容
         * @param isModify    是否为修改发布
         * @param reason      审核不通过的原因
         */
        void publish(PublishBean bean, boolean isModify, int isPub, String reason);

    }
}
