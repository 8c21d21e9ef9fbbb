/*
 * Lets the user set a new password after phone verification. The phone number and code arrive as
 * intent extras, the two password fields are checked locally, and the presenter posts them. On a
 * successful reply the screen shows the server message and returns to LoginActivity, clearing the
 * screens above it. Failures show a toast through showToast, which the presenter also calls.
 */
package com.zallelor.xmnw.module.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.login.contract.ForgetPasswordContract;
import com.zallelor.xmnw.module.login.presenter.ForgetPasswordPresenter;

import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseToolbarActivity implements ForgetPasswordContract.View {

    EditText etPassword;
    ImageView ivPasswordDelete;
    EditText etPasswordAgain;
    ImageView ivPwdAgainDelete;

    /**
     * Both are read once in onCreate from the mobile and code extras; either is null if the
     * starting intent lacks it.
     */
    private String mobile, code;

    private ForgetPasswordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        ImmersionBar.with(this).titleBar(mToolbar, true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) //白色toolbar上面的字深色
                .init();

        mPresenter = new ForgetPasswordPresenter(this);

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
    }

    @Override
    protected void setToolBarTitle(TextView tv) {
        tv.setText("设置密码");
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_password_delete:
                etPassword.setText("");
                break;
            case R.id.iv_reset_password_again_delete:
                etPasswordAgain.setText("");
                break;
            case R.id.btn_next:
                doSubmit();
                break;
            default:
                break;
        }
    }

    public void onTextChanged(CharSequence s) {
        // The clear icon shows only while its field has text; onTextChangedAgain applies the same
        // rule to the confirm field.
        ivPasswordDelete.setVisibility(s == null || s.length() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void onTextChangedAgain(CharSequence s) {
        ivPwdAgainDelete.setVisibility(s == null || s.length() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void doSubmit() {
        String password = etPassword.getText().toString();
        String pwdAgain = etPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        // Abc123 passes; abc123 fails because it has no uppercase letter, and Abc12 fails at five
        // characters.
        Pattern pattern = Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,20}$");//密码6-20个字符，至少包含一位数字，大写及小写字母
        if (!pattern.matcher(password).matches()) {
            showToast("密码6-20个字符，至少包含一位数字，大写及小写字母");
            return;
        }
        // The confirm field is checked only after the first password passes the pattern, so the
        // user sees one problem at a time.
        if (TextUtils.isEmpty(pwdAgain)) {
            showToast("请再次输入新密码");
            return;
        }
        if (!TextUtils.equals(password, pwdAgain)) {
            showToast("两次密码不一致，请确认");
            return;
        }
        // Username is sent as an empty string, alongside the phone and code taken from the intent.
        mPresenter.reqSubmit(mobile, code, password, "");

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void respPhoneCode(String msg) {
        showToast(msg);
    }

    @Override
    public void respSubmit(String msg) {
        showToast(msg);

        Intent intent = new Intent(this, LoginActivity.class);
        // With both flags, an existing LoginActivity in the back stack is brought forward and the
        // screens above it are finished, instead of a new login screen being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
