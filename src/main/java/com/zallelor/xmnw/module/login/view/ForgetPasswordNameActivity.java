/*
 * First step of password recovery: the user enters a mobile number, requests a code and types it
 * in. The get-code action checks the number and asks ForgetPasswordPresenter for a code. When the
 * presenter answers through respPhoneCode, a 60-second countdown starts and keeps the get-code
 * text disabled. The next action only checks that both fields are filled, then starts
 * ForgetPasswordActivity with the number and code as the extras "mobile" and "code".
 */
package com.zallelor.xmnw.module.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.login.contract.ForgetPasswordContract;
import com.zallelor.xmnw.module.login.presenter.ForgetPasswordPresenter;

/**
 * 忘记密码 输入手机号码页面
 */
public class ForgetPasswordNameActivity extends BaseToolbarActivity implements ForgetPasswordContract.View {

    EditText etUsername;
    ImageView ivDelete;
    EditText etCode;
    TextView tvGetCode;
    private ForgetPasswordPresenter presenter;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_name);
        // Binding must follow setContentView so the views exist; it fills the package-private view
        // fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The presenter gets this activity as its view, so its responses land in respPhoneCode and
        // respSubmit.
        presenter = new ForgetPasswordPresenter(this);
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        tvTitle.setText("忘记密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running countdown from updating tvGetCode after the activity is gone.
        if(timer != null) {
            timer.cancel();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_forget_mobile_delete:
                etUsername.setText("");
                break;
            case R.id.tv_forget_code:
                // An empty number, or one failing RegexUtils.isMobileSimple, shows a toast and
                // returns without a request, so no countdown starts.
                if(TextUtils.isEmpty(etUsername.getText()) || !RegexUtils.isMobileSimple(etUsername.getText())) {
                    ToastUtils.showShort(this, "请填写正确的手机号码");
                    return;
                }
                if(presenter != null) {
                    presenter.reqCode(etUsername.getText().toString());
                }
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; the code is passed on unverified inside the
                // intent.
                if(canNext()) {
                    toNextActivity();
                }
                break;
        }
    }

    public void onTextChanged(CharSequence text) {
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift as text
        // appears.
        if(text != null && text.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    private void toNextActivity() {
        Intent intent = new Intent(this,ForgetPasswordActivity.class);
        intent.putExtra("mobile", etUsername.getText().toString());
        intent.putExtra("code", etCode.getText().toString());
        startActivity(intent);
    }

    private boolean canNext() {
        if(TextUtils.isEmpty(etUsername.getText())){
            ToastUtils.showShort(this, "请填写手机号");
            return false;
        }
        if(TextUtils.isEmpty(etCode.getText())){
            ToastUtils.showShort(this, "请填写验证码");
            return false;
        }
        return true;
    }

    private void startCountDown() {
        // Runs 60000 ms with a tick every 1000 ms; onTick shows whole seconds by integer division,
        // so for example 59400 ms left displays 59.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                tvGetCode.setText(String.format("剩余%d秒", second));
                // Disabling on each tick keeps the text unclickable for the whole run, which
                // blocks repeat requests.
                tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // On finish the label is restored and the text re-enabled, so a new code can be
                // requested.
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void respPhoneCode(String msg) {
        ToastUtils.showShort(this, msg);
        // The countdown starts only after the presenter replies, so the text stays clickable while
        // a request is in flight.
        startCountDown();
    }

    @Override
    public void respSubmit(String msg) {
        // do nothing
    }
}
