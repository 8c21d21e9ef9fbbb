/*
 * Collects and submits a typed entry form: it loads district and street lists and audit reject
 * reasons, uploads and deletes pictures, and posts the form to a create or edit endpoint chosen
 * per call. Every method fires one asynchronous request and reports to the view held in mView,
 * either with decoded data or with the error text as a toast. There is no other shared state, so
 * calls may come in any order.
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
import com.zallelor.xmnw.module.home.bean.PublishTypeBean;
import com.zallelor.xmnw.module.home.bean.RejectReason;
import com.zallelor.xmnw.module.home.contract.PublishTypeContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishTypePresenter implements PublishTypeContract.Presenter {
    /**
     * Receives all results and toasts; assigned only in the constructor.
     */
    private PublishTypeContract.View mView;

    public PublishTypePresenter(PublishTypeContract.View view) {
        mView = view;
    }

    /**
     * District list for the fixed code "XIAMEN", copied into an ArrayList so the view gets a
     * resizable list rather than the fixed-size Arrays.asList view.
     */
    @Override
    public void reqArea() {
        Map<String, String> param = new HashMap<>();
        param.put("BIANMA", "XIAMEN");
        HttpUtil.post(UrlConstant.URL_AREA, param, AreaData[].class, new HttpUtil.HttpCallBack<AreaData[]>() {
            @Override
            public void onSuccess(String msg, AreaData[] results) {
                mView.respArea(new ArrayList<>(Arrays.asList(results)));
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Streets for the code given by the caller, delivered the same way as reqArea.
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
     * Sends the file as avatar_file with objId and uploadType set to picType's decimal text, plus
     * the fixed crop box as a JSON string in avatar_data.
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
            e.printStackTrace();
        }

        param.put("avatar_data", json.toString());
        MyOkHttp.get(GlobalApp.getInstance()).upload(UrlConstant.URL_UPLOAD_TEMP, param, file, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String rawJsonResponse) {
                LogUtils.i(rawJsonResponse);
                try {
                    // Expects string fields result and id; if either is absent the JSONException
                    // path shows its message instead of calling uploadResult.
                    JSONObject json = new JSONObject(rawJsonResponse);
                    String path = json.getString("result");
                    String uid = json.getString("id");
                    // The final picType is echoed back so the view knows which slot the upload was
                    // for.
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
     * id and imgv are captured so a successful delete can hand the matching ImageView back to the
     * view.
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
                    // Only return_code "success" calls deleteResult; other codes are dropped
                    // without a toast.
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
     * The type argument is sent as its own parameter, separate from the bean, and isEdit picks the
     * edit or create endpoint.
     */
    @Override
    public void publish(PublishTypeBean data, String type, boolean isEdit, int isPub, String reason) {
        String url = isEdit ? UrlConstant.URL_PUBLISH_TYPE_EDIT : UrlConstant.URL_PUBLISH_TYPE;
        HashMap param = new HashMap<>();
        HttpUtil.putParam(param, "type", type);
        HttpUtil.putParam(param, "accessToken", LoginData.getAccessToken());
        HttpUtil.putParam(param, "id", data.getId());
        HttpUtil.putParam(param, "thumbnail", data.getThumbnail());
        HttpUtil.putParam(param, "name", data.getName());
        HttpUtil.putParam(param, "keywords", data.getKeywords());
        HttpUtil.putParam(param, "price", data.getPrice());
        HttpUtil.putParam(param, "discount", data.getDiscount());
        HttpUtil.putParam(param, "linkMan", data.getLinkMan());
        HttpUtil.putParam(param, "linkTel", data.getLinkTel());
        HttpUtil.putParam(param, "intro", data.getIntro());
        HttpUtil.putParam(param, "hot", data.getHot());
        // These flags are passed as the bean returns them, unlike lng, lat and isPub below, which
        // are turned into strings by appending "".
        HttpUtil.putParam(param, "isRecommend", data.getIsRecommend());
        HttpUtil.putParam(param, "isSpec", data.getIsSpec());
        HttpUtil.putParam(param, "isHot", data.getIsHot());

        HttpUtil.putParam(param, "county", data.getCounty());
        HttpUtil.putParam(param, "street", data.getStreet());
        HttpUtil.putParam(param, "area", data.getArea());
        // The bean's content is sent under the key remark.
        HttpUtil.putParam(param, "remark", data.getContent());
        HttpUtil.putParam(param, "openTime", data.getOpenTime());
        HttpUtil.putParam(param, "lng", data.getLng() + "");
        HttpUtil.putParam(param, "lat", data.getLat() + "");
        // isPub and reason come from the arguments, so one bean can be resent with a different
        // publish state or reason.
        HttpUtil.putParam(param, "isPub", isPub + "");
        HttpUtil.putParam(param, "reason", reason);

        HttpUtil.post(url, param, PublishBean.class, new HttpUtil.HttpCallBack<PublishBean>() {
            @Override
            public void onSuccess(String msg, PublishBean result) {
                // Only the message is forwarded; the decoded PublishBean is ignored.
                mView.respPublish(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * Posts an empty map and hands the reasons to the view as a resizable list.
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

}
