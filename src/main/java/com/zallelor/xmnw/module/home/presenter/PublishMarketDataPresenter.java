/*
 * Publishes or edits a market data entry for the view passed to the constructor. uploadPic sends
 * one image with a fixed crop description to the temporary upload URL and returns the server's id
 * and result as PicData. reqPublish posts the entry's fields plus the stored access token, and it
 * picks the edit URL when an id is given. Both methods report errors to the view through showToast
 * and keep no state between calls except the view reference.
 */
package com.zallelor.xmnw.module.home.presenter;

import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.myokhttp.response.RawResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.bean.PicData;
import com.zallelor.xmnw.module.home.bean.PublishMarketDataBean;
import com.zallelor.xmnw.module.home.contract.PublishMarketDataContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情数据 Presenter
 */

public class PublishMarketDataPresenter implements PublishMarketDataContract.Presenter {
    private PublishMarketDataContract.View mView;

    public PublishMarketDataPresenter(PublishMarketDataContract.View view) {
        this.mView = view;
    }

    @Override
    public void uploadPic(String filePath) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        // The path is wrapped in a File without any check here; the image goes out under the key
        // avatar_file.
        File filePic = new File(filePath);
        files.put("avatar_file", filePic);
        params.put("uploadType", "1");
        // The crop box is the same for every image (x 300, y 300, width 300, height 300, rotate
        // 0), whatever the picture's real size.
        JSONObject snapData = new JSONObject();

        try {
            snapData.put("x", 300);
            snapData.put("y", 300);
            snapData.put("height", 300);
            snapData.put("width", 300);
            snapData.put("rotate", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The crop box travels as a JSON string in the avatar_data parameter next to the file.
        params.put("avatar_data", snapData.toString());
        MyOkHttp.get(GlobalApp.getInstance()).upload(UrlConstant.URL_UPLOAD_TEMP, params, files,
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // The raw body is logged before parsing, so a body that fails to parse can
                        // still be seen in the log.
                        LogUtils.i(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when a key is missing. For example, a
                            // body of only {"id":"7"} lands in the catch, shows the exception
                            // message as a toast, and never reaches uploadResult.
                            String result = jsonObject.getString("result");
                            String id = jsonObject.getString("id");
                            // The constructor takes id first and result second, the reverse of the
                            // read order above.
                            PicData picData = new PicData(id, result);
                            mView.uploadResult(picData);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.showToast(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On an HTTP or network failure, uploadResult is not called.
                        mView.showToast(error_msg);
                    }
                });
    }

    @Override
    public void reqPublish(PublishMarketDataBean bean, String marketDataId) {
        Map<String, String> params = new HashMap<>();
        String url;
        // Only null means a new entry. An empty string still counts as an edit and is sent as
        // MARKETDATA_ID "" to the edit URL.
        if (marketDataId != null) {
            params.put("MARKETDATA_ID", marketDataId);
            url = UrlConstant.URL_MARKETDATA_EDIT;
        } else {
            url = UrlConstant.URL_PUBLISH_MARKETDATA;
        }
        // The token is read from LoginData at call time, so the caller never passes one.
        params.put("accessToken", LoginData.getAccessToken());
        params.put("MARKET_ID", bean.getMARKET_ID());
        params.put("MARKET_NAME", bean.getMARKET_NAME());
        params.put("THUMBNAIL", bean.getTHUMBNAIL());
        params.put("PRNAME", bean.getPRNAME());
        params.put("PRANK", bean.getPRANK());
        params.put("PRICE", bean.getPRICE());
        params.put("PTIME", bean.getPTIME());
        params.put("HPRICE", bean.getHPRICE());
        params.put("LPRICE", bean.getLPRICE());
        params.put("PDEAL", bean.getPDEAL());
        // The response is parsed as PublishMarketDataBean, but only the server message reaches the
        // view.
        HttpUtil.post(url, params, PublishMarketDataBean.class, new HttpUtil.HttpCallBack<PublishMarketDataBean>() {
            @Override
            public void onSuccess(String message, PublishMarketDataBean data) {
                mView.respPublish(message);
            }

            @Override
            public void onFailure(String message) {
                // A failed publish only shows a toast, and respPublish is not called.
                mView.showToast(message);
            }
        });
    }
}
