// Stand-in for the maker's MyOkHttp helper (not served): form POST, GET with query parameters and multipart
// upload over OkHttp 3 async calls. Handlers are called on the main thread with the HTTP status and the
// parsed JSON object or raw body; onFailure on a network error (status 0), a non-2xx status, or a body that
// is not a JSON object for a JsonResponseHandler.
package com.zallelor.myokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zallelor.myokhttp.response.IResponseHandler;
import com.zallelor.myokhttp.response.JsonResponseHandler;
import com.zallelor.myokhttp.response.RawResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyOkHttp {
    private static MyOkHttp sInstance;

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized MyOkHttp get(Context context) {
        if (sInstance == null) {
            sInstance = new MyOkHttp();
        }
        return sInstance;
    }

    /** Form POST of the params (null values are left out). */
    public void post(String url, Map<String, String> params, JsonResponseHandler handler) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), handler);
    }

    /** GET with the params appended to the url's query. */
    public void get(String url, Map<String, String> params, JsonResponseHandler handler) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), handler);
    }

    public void get(Context context, String url, Map<String, String> params, JsonResponseHandler handler) {
        get(url, params, handler);
    }

    public void upload(String url, Map<String, File> files, RawResponseHandler handler) {
        upload(url, null, files, handler);
    }

    /** Multipart form: a field per param, a file part per file (part name = map key, file name = file's name). */
    public void upload(String url, Map<String, String> params, Map<String, File> files, RawResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), handler);
    }

    private void enqueue(Request request, final IResponseHandler handler) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(0, "网络错误：" + e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final boolean ok = response.isSuccessful();
                final String body = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(handler, ok, status, body);
                    }
                });
            }
        });
    }

    private static void deliver(IResponseHandler handler, boolean ok, int status, String body) {
        if (!ok) {
            handler.onFailure(status, "请求失败：" + status);
        } else if (handler instanceof JsonResponseHandler) {
            JSONObject json;
            try {
                json = new JSONObject(body);
            } catch (JSONException e) {
                handler.onFailure(status, "返回的数据不是JSON：" + body);
                return;
            }
            ((JsonResponseHandler) handler).onSuccess(status, json);
        } else {
            ((RawResponseHandler) handler).onSuccess(status, body);
        }
    }
}
