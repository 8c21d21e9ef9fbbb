/*
 * Sends form requests through one shared client and turns each JSON reply into a typed callback.
 * post and get both hand replies to parseJson. parseJson requires status, tokenStatus and msg,
 * broadcasts a logout when the token is rejected, then parses data with Gson into the caller's
 * type for onSuccess, or passes msg to onFailure. Transport errors and missing required keys also
 * end in onFailure, so each call ends in one of the two callbacks.
 */
package com.zallelor.xmnw.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zallelor.myokhttp.MyOkHttp;
import com.zallelor.myokhttp.response.JsonResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    private static MyOkHttp myOkHttp;


    public static MyOkHttp getInstance() {
        // The client is created on first use from the application context and reused after that.
        if (myOkHttp == null) {
            myOkHttp = MyOkHttp.get(GlobalApp.getInstance().getContext());
        }
        return myOkHttp;
    }

    private static void parseJson(JSONObject response, Type type, final HttpCallBack httpCallBack) {
        try {
            // getBoolean and getString throw when a key is missing or has the wrong type; the
            // catch below turns that into onFailure with the exception message.
            boolean status = response.getBoolean("status");
            boolean tokenStatus = response.getBoolean("tokenStatus");
            String msg = response.getString("msg");
            //失败的应答可以没有data
            String data = response.optString("data", null);
            // A rejected token does not stop processing: the broadcast is sent and the reply is
            // still passed on by its status.
            if (!tokenStatus) {
                //发送一条广播，通知退出登录
                Intent intent = new Intent("logout");
                LocalBroadcastManager.getInstance(GlobalApp.getInstance()).sendBroadcast(intent);
            }
            if (status) {
                // The raw callback gets whatever Gson builds for the given Type; with data absent,
                // the string is null and Gson returns null as the entity.
                Object entity = new Gson().fromJson(data, type);
                httpCallBack.onSuccess(msg, entity);
            } else {
                httpCallBack.onFailure(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            httpCallBack.onFailure(e.getMessage());
        }
    }

    /**
     * Logs the url, each parameter and the raw reply, with the access token masked as *** in the
     * log.
     */
    public static void post(final String url, Map<String, String> params, final Type type, final HttpCallBack httpCallBack) {
        LogUtils.e("url = " + url);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            //不在日志中输出令牌
            String value = "accessToken".equals(entry.getKey()) ? "***" : entry.getValue();
            LogUtils.e(entry.getKey() + " = " + value);
        }
        getInstance().post(url, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LogUtils.e(response.toString());
                parseJson(response, type, httpCallBack);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport or HTTP failures pass only the library's error text; the status code
                // is dropped.
                httpCallBack.onFailure(error_msg);
            }
        });

    }


    public static void get(final String url, Map<String, String> params, final Type type, final HttpCallBack httpCallBack) {
        LogUtils.e("url = " + url);
        // Unlike post, this logs only the url, neither the parameters nor the reply.
        getInstance().get(url, params, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                parseJson(response, type, httpCallBack);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                httpCallBack.onFailure(error_msg);
            }
        });
    }

    public static void putParam(Map<String, String> params, String key, String val) {
        // Skips null values so the key is left out of the request; empty strings are still sent.
        if (val != null) {
            params.put(key, val);
        }
    }


    /**
     * T is not checked against the Type given to post or get; the entity is passed through a raw
     * callback, so the two must match.
     */
    public interface HttpCallBack<T> {
        void onSuccess(String message, T entity);

        void onFailure(String message);
    }
}
