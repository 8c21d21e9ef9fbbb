/*
 * Publishes or edits a market entry for the view passed to the constructor. uploadPic sends one
 * image with a fixed crop description to the temporary upload URL and hands back the server's id
 * and result as PicData. reqPublish posts the thumbnail, name and content with the stored access
 * token, and it picks the edit URL when a market id is given. Both methods report failures to the
 * view through showToast.
 */
package com.zallelor.xmnw.module.home.presenter;

import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.myokhttp.response.RawResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishMarketBean;
import com.zallelor.xmnw.module.home.contract.PublishMarketContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情发布 Presenter
 */

public class PublishMarketPresenter implements PublishMarketContract.Presenter {
    private PublishMarketContract.View mView;

    public PublishMarketPresenter(PublishMarketContract.View view) {
        this.mView = view;
    }

    @Override
    public void uploadPic(String filePath) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        // The image file is sent under the key avatar_file, with no existence check on the path
        // here.
        files.put("avatar_file", new File(filePath));
        params.put("uploadType", "1");
        JSONObject snapData = new JSONObject();

        // The crop box is fixed at x 300, y 300, width 300, height 300 and rotate 0 for every
        // image; the catch only prints a trace.
        try {
            snapData.put("x", 300);
            snapData.put("y", 300);
            snapData.put("height", 300);
            snapData.put("width", 300);
            snapData.put("rotate", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("avatar_data", snapData.toString());
        MyOkHttp.get(GlobalApp.getInstance()).upload(UrlConstant.URL_UPLOAD_TEMP, params, files,
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The raw body is logged first, so a body that fails to parse still shows
                        // up in the log.
                        LogUtils.i(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The response must hold both result and id. If either is missing,
                            // JSONException leads to a toast of its message instead of
                            // uploadResult.
                            String result = jsonObject.getString("result");
                            String id = jsonObject.getString("id");
                            PicData picData = new PicData(id, result);
                            mView.uploadResult(picData);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.showToast(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On a network or HTTP failure, the view gets only the error text.
                        mView.showToast(error_msg);
                    }
                });
    }

    @Override
    public void reqPublish(PublishMarketBean bean, String marketId) {
        Map<String, String> params = new HashMap<>();
        String url;
        // MARKET_ID is sent only when editing, unlike the market data presenter, which always
        // sends it. A null marketId picks the publish URL, and any other value, even "", picks the
        // edit URL.
        if (marketId != null) {
            params.put("MARKET_ID", marketId);
            url = UrlConstant.URL_MARKET_EDIT;
        } else {
            url = UrlConstant.URL_PUBLISH_MARKET;
        }
        // The access token comes from LoginData when the call is made, not from the caller.
        params.put("accessToken", LoginData.getAccessToken());
        params.put("THUMBNAIL", bean.getTHUMBNAIL());
        params.put("NAME", bean.getNAME());
        params.put("CONTENT", bean.getCONTENT());
        // The body is parsed as PublishMarketBean, but only the message is forwarded to
        // respPublish.
        HttpUtil.post(url, params, PublishMarketBean.class, new HttpUtil.HttpCallBack<PublishMarketBean>() {
            @Override
            public void onSuccess(String message, PublishMarketBean data) {
                mView.respPublish(message);
            }

            @Override
            public void onFailure(String message) {
                // On failure, respPublish is not called; the message appears as a toast.
                mView.showToast(message);
            }
        });
    }
}
