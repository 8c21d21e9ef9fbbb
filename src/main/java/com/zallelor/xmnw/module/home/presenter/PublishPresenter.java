/*
 * Gathers and submits a listing form: it fetches selection data, district and street lists, audit
 * reject reasons, second-level types and matching products, uploads and deletes pictures, and
 * finally posts the whole form. Each method builds a parameter map, fires one asynchronous request
 * through HttpUtil or MyOkHttp, and hands the decoded result to the view held in mView, or shows
 * the failure message as a toast. The methods share no state other than that view, so they can be
 * called in any order, and responses arrive through callbacks in whatever order the server
 * answers.
 */
package com.zallelor.xmnw.module.home.presenter;

import android.widget.ImageView;

import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.myokhttp.response.JsonResponseHandler;
import com.zallelor.myokhttp.response.RawResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.bean.AreaData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishBean;
import com.zallelor.xmnw.module.home.bean.PublishSecondTypeModel;
import com.zallelor.xmnw.module.home.bean.RejectReason;
import com.zallelor.xmnw.module.home.bean.SelectData;
import com.zallelor.xmnw.module.home.contract.PublishContract;
import com.zallelor.xmnw.module.search.bean.PublishCompareEntity;
import com.zallelor.xmnw.util.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishPresenter implements PublishContract.Presenter {
    /**
     * Receives every result and error toast; it is set in the constructor and not reassigned
     * anywhere below.
     */
    private PublishContract.View mView;

    public PublishPresenter(PublishContract.View view) {
        mView = view;
    }

    /**
     * Posts the caller's access token and passes the decoded SelectData to the view unchanged.
     */
    @Override
    public void reqData(String token) {
        Map<String, String> param = new HashMap<>();
        param.put("accessToken", token);
        HttpUtil.post(UrlConstant.URL_PUBLISH_DATA, param, SelectData.class, new HttpUtil.HttpCallBack<SelectData>() {
            @Override
            public void onSuccess(String msg, SelectData data) {
                mView.respData(data);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Requests the district list; the code sent under BIANMA is fixed to "XIAMEN" rather than
     * taken from a parameter.
     */
    @Override
    public void reqArea() {
        Map<String, String> param = new HashMap<>();
        param.put("BIANMA", "XIAMEN");
        HttpUtil.post(UrlConstant.URL_AREA, param, AreaData[].class, new HttpUtil.HttpCallBack<AreaData[]>() {
            @Override
            public void onSuccess(String msg, AreaData[] results) {
                // Arrays.asList returns a fixed-size view of the array, so it is copied into an
                // ArrayList to give the view a resizable list.
                mView.respArea(new ArrayList<>(Arrays.asList(results)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Same request shape as reqArea, but the BIANMA code comes from the caller, so the street list
     * returned depends on the code passed.
     */
    @Override
    public void reqStreet(String code) {
        Map<String, String> param = new HashMap<>();
        param.put("BIANMA", code);
        HttpUtil.post(UrlConstant.URL_STREET, param, AreaData[].class, new HttpUtil.HttpCallBack<AreaData[]>() {
            @Override
            public void onSuccess(String msg, AreaData[] results) {
                mView.respStreet(new ArrayList<>(Arrays.asList(results)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Uploads one image as the multipart field avatar_file, together with objId and the picture
     * type as decimal text, e.g. picType 2 sends uploadType "2".
     */
    @Override
    public void uploadPic(String filePath, String objId, final int picType) {
        Map<String, String> param = new HashMap<>();
        Map<String, File> file = new HashMap<>();
        file.put("avatar_file", new File(filePath));
        param.put("objId", objId);
        param.put("uploadType", picType + "");

        // fixed crop box sent along with the image
        JSONObject json = new JSONObject();
        try {
            json.put("x", 300);
            json.put("y", 300);
            json.put("height", 300);
            json.put("width", 300);
            json.put("rotate", 0);
        } catch (JSONException e) {
            // Only logged; the request still goes out with whatever keys were put before the
            // failure.
            e.printStackTrace();
        }

        param.put("avatar_data", json.toString());
        // The upload goes straight through MyOkHttp with the application instance instead of
        // HttpUtil, so the raw response body is parsed by hand below.
        MyOkHttp.get(GlobalApp.getInstance()).upload(UrlConstant.URL_UPLOAD_TEMP, param, file, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String rawJsonResponse) {
                LogUtils.i(rawJsonResponse);
                try {
                    // The body must be a JSON object with string fields result, used as the path,
                    // and id; a missing field throws JSONException and ends in a toast instead of
                    // uploadResult.
                    JSONObject json = new JSONObject(rawJsonResponse);
                    String path = json.getString("result");
                    String uid = json.getString("id");
                    // picType is captured as final so the type the caller uploaded is echoed back,
                    // letting the view tell which picture slot finished.
                    mView.uploadResult(new PicData(uid, path), picType);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mView.showToast(error_msg);
            }
        });
    }

    /**
     * id and imgv are final so the callback can return both, telling the view which ImageView
     * belongs to the deleted picture.
     */
    @Override
    public void deletePic(final String id, final ImageView imgv) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        HttpUtil.getInstance().post(UrlConstant.URL_DEL_PIC, param,  new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                try {
                    String result = response.getString("return_code");
                    // Only the exact return_code "success" triggers deleteResult; any other code
                    // produces neither a callback nor a toast.
                    if(result.equals("success")){
                        mView.deleteResult(id, imgv);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.showToast(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mView.showToast(error_msg);
            }
        });
    }

    /**
     * Uses the edit endpoint when isEdit is true and the create endpoint otherwise, sending every
     * form field of the bean in one post.
     */
    @Override
    public void publish(PublishBean data, boolean isEdit, int isPub, String reason) {
        String url = isEdit ? UrlConstant.URL_PUBLISH_EDIT : UrlConstant.URL_PUBLISH;
        HashMap param = new HashMap<>();
        // The token is read from LoginData at call time, not from the bean.
        HttpUtil.putParam(param, "accessToken", LoginData.getAccessToken());
        HttpUtil.putParam(param, "id", data.getId());
        HttpUtil.putParam(param, "thumbnail", data.getThumbnail());
        HttpUtil.putParam(param, "name", data.getName());
        HttpUtil.putParam(param, "price", data.getPrice());
        HttpUtil.putParam(param, "price_dw", data.getPrice_dw());
        HttpUtil.putParam(param, "stock", data.getStock());
        HttpUtil.putParam(param, "stock_dw", data.getStock_dw());
        HttpUtil.putParam(param, "score", data.getScore());
        HttpUtil.putParam(param, "briefIntroduction", data.getBriefIntroduction());

        HttpUtil.putParam(param, "type", data.getType());
        HttpUtil.putParam(param, "startTime", data.getListStartTime());
        HttpUtil.putParam(param, "endTime", data.getListEndTime());

        HttpUtil.putParam(param, "linkMan", data.getLinkMan());
        HttpUtil.putParam(param, "linkTel", data.getLinkTel());
        HttpUtil.putParam(param, "weixin", data.getWeixin());
        HttpUtil.putParam(param, "qq", data.getQq());
        HttpUtil.putParam(param, "email", data.getEmail());

        HttpUtil.putParam(param, "county", data.getCounty());
        HttpUtil.putParam(param, "street", data.getStreet());
        HttpUtil.putParam(param, "village", data.getVillage());
        HttpUtil.putParam(param, "mapAddress", data.getMapAddress());
        HttpUtil.putParam(param, "content", data.getContent());
        // Numeric fields are turned into strings by appending "", e.g. a double lat of 24.5
        // becomes "24.5".
        HttpUtil.putParam(param, "lng", data.getLng() + "");
        HttpUtil.putParam(param, "lat", data.getLat() + "");
        HttpUtil.putParam(param, "isRecommend", data.getIsRecommend() + "");
        HttpUtil.putParam(param, "isLock", data.getIsLock() + "");
        HttpUtil.putParam(param, "isTop", data.getIsTop() + "");
        // isPub and reason come from the arguments rather than the bean, so the same bean can be
        // sent with a different publish flag or reason.
        HttpUtil.putParam(param, "isPub", isPub + "");
        HttpUtil.putParam(param, "reason", reason);

        HttpUtil.post(url, param, PublishBean.class, new HttpUtil.HttpCallBack<PublishBean>() {
            @Override
            public void onSuccess(String msg, PublishBean result) {
                // Only the server message reaches the view; the decoded PublishBean is not used.
                mView.respPublish(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }



    /**
     * Searches products by the keyword sent under NAME and passes the result's dataList to the
     * view.
     */
    public void searchKeywordProduct(String keyword){
        HashMap<String,String> param=new HashMap<>();
        param.put("NAME",keyword);
        HttpUtil.post(UrlConstant.URL_SEARCH_PRODUCT, param, PublishCompareEntity.class, new HttpUtil.HttpCallBack<PublishCompareEntity>() {
            @Override
            public void onSuccess(String msg, PublishCompareEntity result) {
                // Both callbacks return without doing anything when mView is null, so a missing
                // view skips delivery instead of throwing.
                if(mView == null){
                    return;
                }
                mView.respCompareProducts(result.dataList);
            }

            @Override
            public void onFailure(String msg) {
                if(mView == null){
                    return;
                }
                mView.showToast(msg);
            }
        });
    }

    /**
     * Posts an empty parameter map, so the reason list does not depend on any input.
     */
    public void reqRejectReasons() {
        HttpUtil.post(UrlConstant.URL_AUDIT_REASON, new HashMap<String, String>(), RejectReason[].class, new HttpUtil.HttpCallBack<RejectReason[]>() {
            @Override
            public void onSuccess(String msg, RejectReason[] results) {
                mView.respRejectReasons(new ArrayList<>(Arrays.asList(results)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Fetches second-level types for a parent code under BIANMA; unlike the other typed requests
     * here it goes through HttpUtil.get.
     */
    public void getSecondType(String code){
        HashMap<String,String> param=new HashMap<>();
        param.put("BIANMA",code);
        HttpUtil.get(UrlConstant.URL_GET_SECOND_TYPE,param,PublishSecondTypeModel[].class,new HttpUtil.HttpCallBack<PublishSecondTypeModel[]>(){

            @Override
            public void onSuccess(String msg, PublishSecondTypeModel[] result) {
                mView.respSecondType(new ArrayList<>(Arrays.asList(result)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }
}
