/*
 * Manages the current user's published content in two parallel families: goods, and typed items
 * whose category is tours, food or hotel. For each family it can list a page filtered by publish
 * state, change the publish state and delete an item, all through HttpUtil.post with a fresh
 * parameter map. List methods take the token from the caller, while the change and delete methods
 * read it from LoginData. Success hands the list or server message to the view and failure shows a
 * toast; both publish changes share respPub and both deletes share respDelete, so the view cannot
 * tell the families apart from the callback.
 */
package com.zallelor.xmnw.module.my.presenter;

import com.zallelor.xmnw.constant.MyConfig;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.module.my.contract.MyPublishContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class MyPublishPresenter implements MyPublishContract.Presenter {

    /**
     * Sole receiver of results; assigned only by the constructor.
     */
    private MyPublishContract.View mView;

    public MyPublishPresenter(MyPublishContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqList(String accessToken, String keyword, int currentPage, String isPub) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        // keyword and isPub are put even when null, since HashMap accepts null values, leaving
        // their handling to HttpUtil and the server.
        map.put("keyword", keyword);
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        map.put("isPub", isPub);
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH, map, GoodsBean.class,
                new HttpUtil.HttpCallBack<GoodsBean>() {
                    @Override
                    public void onSuccess(String msg, GoodsBean bean) {
                        mView.respList(bean.getVarList());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void reqTypeList(String accessToken, int type, int currentPage, String isPub) {
        Map<String, String> map = new HashMap<>();
        // Only codes 1 to 3 add a type entry, e.g. 3 sends type=hotel; code 0 or any other value
        // omits it, and the key here is lowercase type where the collect list uses TYPE.
        switch (type) {
            case 1:
                map.put("type", "tours");
                break;
            case 2:
                map.put("type", "food");
                break;
            case 3:
                map.put("type", "hotel");
                break;
        }
        map.put("accessToken", accessToken);
        map.put("showCount", MyConfig.pageCount + "");
        map.put("currentPage", currentPage + "");
        map.put("isPub", isPub);
        // All three categories post to the same URL, differing only by the type entry.
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH_TOURS, map, TypeBean.class,
                new HttpUtil.HttpCallBack<TypeBean>() {
                    @Override
                    public void onSuccess(String msg, TypeBean bean) {
                        mView.respTypeList(bean.getVarList());
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void changeGoodsPubStatus(String id, int isPub) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("id", id);
        // The int state is sent as text, e.g. isPub 1 becomes ISPUB=1; the value is not checked
        // here.
        map.put("ISPUB", isPub + "");
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH_GOODS_PUB, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        mView.respPub(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void changeTypePubStatus(String id, int isPub) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("id", id);
        map.put("ISPUB", isPub + "");
        // Identical to changeGoodsPubStatus apart from the endpoint, so the same id and ISPUB keys
        // apply to typed items.
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH_TYPE_PUB, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        mView.respPub(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void deleteGoods(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("id", id);
        // The id goes out under both id and goodsId; the string concatenation turns a null id into
        // the text null for goodsId while id stays null.
        map.put("goodsId", id + "");
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH_GOODS_DELETE, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        mView.respDelete(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }

    @Override
    public void deleteType(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", LoginData.getAccessToken());
        map.put("id", id);
        // Mirrors deleteGoods with toursId as the second key for the same id, used for every typed
        // category alike.
        map.put("toursId", id + "");
        HttpUtil.post(UrlConstant.URL_MY_PUBLISH_TYPE_DELETE, map, Object.class,
                new HttpUtil.HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        mView.respDelete(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showToast(msg);
                    }
                });
    }
}
