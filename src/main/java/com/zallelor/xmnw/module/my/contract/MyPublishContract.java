/*
 * Connects the user's published-items screen to a presenter covering two item families, goods and
 * typed items, each with listing, publish-state change and deletion. List results arrive through
 * respList or respTypeList, while deletes and publish changes answer with a message through
 * respDelete or respPub.
 */
package com.zallelor.xmnw.module.my.contract;

import com.zallelor.xmnw.base.BasePresenter;
import com.zallelor.xmnw.base.BaseView;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.my.bean.TypeBean;

import java.util.List;

public interface MyPublishContract {

    interface View extends BaseView {
        void respList(List<GoodsBean> goodsList);

        void respTypeList(List<TypeBean> typeList);

        void respDelete(String msg);

        void respPub(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * isPub is sent as given to filter by publish state; keyword filters the goods by that value.
         */
        void reqList(String accessToken, String keyword, int currentPage,String isPub);

        void reqTypeList(String accessToken, int type, int currentPage,String isPub);

        void changeGoodsPubStatus(String id, int isPub);

        void changeTypePubStatus(String id, int isPub);

        void deleteGoods(String id);

        void deleteType(String id);
    }
}
