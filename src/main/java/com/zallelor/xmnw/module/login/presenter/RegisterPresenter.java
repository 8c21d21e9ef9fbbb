/*
 * Builds registration requests as form maps posted to the register endpoint, with entry points for
 * a plain account, a person and a company, plus a phone-code request typed for registration. The
 * person and company calls add their extra fields as one JSON string under the json key. Each
 * success reaches respRegister or respPhoneCode with the server message, and each failure reaches
 * showToast on the view given at construction.
 */
package com.zallelor.xmnw.module.login.presenter;

import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.login.contract.RegisterContract;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterContract.View mView;

    public RegisterPresenter(RegisterContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void reqRegister(String username, String password, int type, String code) {

        Map map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        // The int account type is sent as its decimal string, so 2 becomes "2".
        map.put("type", type + "");
        map.put("code", code);

        HttpUtil.post(UrlConstant.URL_REGISTER, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                mView.respRegister(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void reqCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Marks the code as a registration code for the shared code endpoint.
        map.put("type", "regist");


        HttpUtil.post(UrlConstant.URL_PHONE_CODE, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                mView.respPhoneCode(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * 注册个人
     */
    public void reqRegisterPerson(String username, String password, int type, String name, String phone, String code, String pcode, String sex, String idCard) {

        // The shared fields match reqRegisterCompany; only the json payload differs.
        Map map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        map.put("type", type + "");
        map.put("name", name);
        map.put("phone", phone);
        map.put("code", code);
        map.put("pcode", pcode);

        JSONObject jsonObject = new JSONObject();

        try {
            // Sex is sent as a number: exactly "男" gives 1, and any other text gives 0.
            jsonObject.put("sex", sex.equals("男") ? 1 : 0);
            jsonObject.put("id_card", idCard);

            // If a JSONException is thrown, this line is skipped and the request still goes out
            // without a json key.
            map.put("json", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Uses the same endpoint as reqRegister, so the extra fields are what set this request
        // apart.
        HttpUtil.post(UrlConstant.URL_REGISTER, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                mView.respRegister(msg);
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }


    /**
     * 注册企业
     */
    public void reqRegisterCompany(String username, String password, int type, String name, String phone, String code, String pcode, String owner, String email, String person, String tell) {
        // Same shared fields as the person request; the company details go into the json string
        // instead.
        Map map = new HashMap<String, Object>();
        map.put("username", username);
        map.put("password", password);
        map.put("type", type + "");
        map.put("name", name);
        map.put("phone", phone);
        map.put("code", code);
        map.put("pcode", pcode);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("owner", owner);
            // The JSON keys are mail and tel, which differ from the parameter names email and
            // tell.
            jsonObject.put("mail", email);
            jsonObject.put("person", person);
            jsonObject.put("tel", tell);

            map.put("json", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.post(UrlConstant.URL_REGISTER, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                mView.respRegister(msg);
            }

            @Override
            public void onFailure(String msg) {

                mView.showToast(msg);
            }
        });
    }
}
