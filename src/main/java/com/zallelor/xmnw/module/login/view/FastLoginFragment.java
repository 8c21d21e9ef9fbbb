/*
 * Holds the phone-and-code login form: a phone field with a clear icon, a code field, and a button
 * that asks the server for a login code and then locks itself for a 60-second countdown. Views are
 * bound in onCreateView and released in onDestroyView, which also stops the countdown. The network
 * callbacks treat a null tvGetCode as a sign that the view is gone. canLogin, getUserName and
 * getCode expose the input, and the fragment itself sends no login request.
 */
package com.zallelor.xmnw.module.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class FastLoginFragment extends Fragment {

    /**
     * These are filled by the binding in onCreateView and set back to null on unbind, so they can
     * be used only between those two points.
     */
    EditText mUserEdit;
    ImageView ivDelete;
    EditText mFastCodeEdit;
    TextView tvGetCode;

    private Unbinder unbinder;
    /**
     * At most one countdown is kept; it is cancelled before a new one starts and when the view is
     * destroyed.
     */
    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fast_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the phone field has text; onTextChange applies
                // the same rule from the binding's watcher.
                if (s != null && s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fast_delete:
                mUserEdit.setText("");
                break;
            case R.id.tv_login_code:
                // Only emptiness is checked; the format of the number is left to the server.
                if (TextUtils.isEmpty(mUserEdit.getText())) {
                    ToastUtils.showShort(getContext(), "请填写手机号");
                    return;
                }
                getMobileCode(mUserEdit.getText().toString());
                break;
            default:
                break;
        }
    }

    public void onTextChange(CharSequence s) {
        if (s != null && s.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling first keeps a pending tick from writing to tvGetCode after unbind sets it to
        // null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // unbind throws if it is called twice, so it is called only here.
        unbinder.unbind();
    }


    /**
     * 获取验证码.
     *
     * @param phone 手机号
     */
    private void getMobileCode(String phone) {

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "login");


        HttpUtil.post(UrlConstant.URL_PHONE_CODE, map, String.class, new HttpUtil.HttpCallBack<String>() {
            @Override
            public void onSuccess(String msg, String obj) {
                // The view may be gone by the time the answer arrives; then nothing is shown.
                if (tvGetCode == null) {
                    return;
                }
                ToastUtils.showShort(getContext(), "获取验证码成功");
                startCountDown();
            }

            @Override
            public void onFailure(String msg) {
                if (tvGetCode != null) {
                    ToastUtils.showShort(getContext(), msg);
                }
            }
        });
    }


    /**
     * 判断是否可以登录
     */
    public boolean canLogin() {
        // The phone field is checked before the code field, so each call shows at most one toast.
        if (TextUtils.isEmpty(mUserEdit.getText())) {
            ToastUtils.showShort(getContext(), "请输入账号");
            return false;
        }

        if (TextUtils.isEmpty(mFastCodeEdit.getText())) {
            ToastUtils.showShort(getContext(), "请输入验证码");
            return false;
        }

        return true;
    }

    /**
     * 开启倒计时
     */
    public void startCountDown() {

        // A countdown still running is stopped first, so the one kept here is the only one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59 seconds.
                long count = millisUntilFinished / 1000;

                tvGetCode.setText(String.format("剩余%d秒", count));
                // Disabling on every tick keeps the button locked for the full minute; onFinish
                // turns it back on.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };

        timer.start();
    }

    /**
     * 获取输入的用户名
     */
    public String getUserName() {
        // Returns the raw text, an empty string if nothing was typed; call canLogin first to
        // reject that case.
        return mUserEdit.getText().toString();
    }

    /**
     * 获取验证码
     */
    public String getCode() {
        return mFastCodeEdit.getText().toString();
    }
}
