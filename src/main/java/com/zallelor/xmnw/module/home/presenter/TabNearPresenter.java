/*
 * Fetches current weather for a city name and reports the weather text and temperature to the
 * view, or shows a toast when the request or parsing fails.
 */
package com.zallelor.xmnw.module.home.presenter;

import com.zallelor.myokhttp.response.JsonResponseHandler;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.home.contract.TabNearContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TabNearPresenter implements TabNearContract.Presenter {
    private TabNearContract.View mView;

    public TabNearPresenter(TabNearContract.View view) {
        mView = view;
    }

    @Override
    public void reqWeather(String cityName) {

        // The city, output format and key all go into the query string, so the parameter map
        // passed below stays empty.
        String api = UrlConstant.URL_WEATHER + "/telematics/v3/weather?location=" + cityName + "&output=json&ak=" + "YOUR_BAIDU_AK";
        HashMap<String, String> param = new HashMap<>();
        HttpUtil.getInstance().get(GlobalApp.getInstance().getContext(), api, param, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LogUtils.e(response.toString());
                try {
                    // Takes the first entry of results and, inside it, the first entry of
                    // weather_data; an empty array or missing key throws JSONException and leads
                    // to the toast.
                    JSONObject json = response.getJSONArray("results").getJSONObject(0).getJSONArray("weather_data").getJSONObject(0);
                    // these fields must be present even though only weather and temperature are used
                    json.getString("date");
                    json.getString("dayPictureUrl");
                    json.getString("nightPictureUrl");
                    String weather = json.getString("weather");
                    json.getString("wind");
                    String temperature = json.getString("temperature");

                    mView.respWeather(weather, temperature );

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parsing and network failures share the same message prefix, followed by the
                    // specific error text.
                    mView.showToast("天气数据获取失败:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mView.showToast("天气数据获取失败:" + error_msg);
            }
        });

    }
}
