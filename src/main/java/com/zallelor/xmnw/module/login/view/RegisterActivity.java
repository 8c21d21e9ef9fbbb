/*
 * Runs the sign-up screen for either a person or a company. The radio buttons pick which extra
 * field group shows. The code button checks the phone number and asks the presenter for an SMS
 * code, and the register button validates the form and sends it through RegisterPresenter. The
 * presenter answers through respPhoneCode, which starts a 60 second lockout on the code button,
 * and through respRegister, which shows a toast and closes the screen. The timer is the only state
 * kept between calls, and onDestroy cancels it.
 */
package com.zallelor.xmnw.module.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.login.contract.RegisterContract;
import com.zallelor.xmnw.module.login.presenter.RegisterPresenter;

/**
 * 注册: 个人或企业
 */
public class RegisterActivity extends BaseToolbarActivity implements RegisterContract.View {

    RadioButton rbPerson;
    EditText etUsername;
    EditText etPassword;
    EditText etName;
    EditText etPhone;
    EditText etCode;
    TextView tvGetCode;
    LinearLayout viewPerson;
    RadioButton rbMale;
    EditText etIdCard;
    LinearLayout viewCompany;
    EditText etOwner;
    EditText etEmail;
    EditText etPerson;
    EditText etTel;

    private RegisterPresenter presenter;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Fills the view fields and click handlers from the layout. It must run after
        // setContentView and before showType, because showType reads rbPerson and the two groups.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        presenter = new RegisterPresenter(this);
        // Matches the visible group to whichever radio button the layout checks at start, since no
        // click has happened yet.
        showType();
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        tvTitle.setText("注册");
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop writing to tvGetCode once the screen is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Receives the clicks that RegisterActivity_ViewBinding wires up and dispatches on the view
     * id. Both radio buttons only re-run showType.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_person:
            case R.id.rb_company:
                showType();
                break;
            case R.id.tv_get_code:
                // On a bad number the request is skipped, so no timer starts.
                if (TextUtils.isEmpty(etPhone.getText()) || !RegexUtils.isMobileSimple(etPhone.getText())) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                presenter.reqCode(etPhone.getText().toString());
                break;
            case R.id.btn_register:
                doRegister();
                break;
        }
    }

    /**
     * A person fills sex and ID card, a company its owner, mail, contact and phone.
     */
    private void showType() {
        boolean person = rbPerson.isChecked();
        viewPerson.setVisibility(person ? View.VISIBLE : View.GONE);
        viewCompany.setVisibility(person ? View.GONE : View.VISIBLE);
        // The hint also serves as the error text in isEmpty, so an empty company name shows
        // 请输入企业名称 rather than 请输入姓名.
        etName.setHint(person ? "请输入姓名" : "请输入企业名称");
    }

    private void doRegister() {
        // The shared fields are checked before the type-specific ones. If both username and ID
        // card are empty, only the username hint is shown.
        if (isEmpty(etUsername, etPassword, etName, etPhone, etCode)) {
            return;
        }
        String code = etCode.getText().toString();
        // The SMS code goes under both "code" and "pcode", the keys the presenter sends.
        if (rbPerson.isChecked()) {
            if (isEmpty(etIdCard)) {
                return;
            }
            // The number 1 marks a person and 2 (below) a company, the same split that AuditBean's
            // type field documents. The sex is sent as 男 when rbMale is checked and as 女
            // otherwise.
            presenter.reqRegisterPerson(text(etUsername), text(etPassword), 1, text(etName), text(etPhone),
                    code, code, rbMale.isChecked() ? "男" : "女", text(etIdCard));
        } else {
            if (isEmpty(etOwner, etEmail, etPerson, etTel)) {
                return;
            }
            presenter.reqRegisterCompany(text(etUsername), text(etPassword), 2, text(etName), text(etPhone),
                    code, code, text(etOwner), text(etEmail), text(etPerson), text(etTel));
        }
    }

    /**
     * Checks in order and toasts the hint of the first empty field.
     */
    private boolean isEmpty(EditText... fields) {
        for (EditText field : fields) {
            // TextUtils.isEmpty treats null or zero-length text as empty, so a field holding only
            // spaces passes this check.
            if (TextUtils.isEmpty(field.getText())) {
                showToast(field.getHint().toString());
                return true;
            }
        }
        return false;
    }

    private String text(EditText field) {
        return field.getText().toString();
    }

    private void startCountDown() {
        // Runs for 60 seconds with a 1 second tick. l / 1000 truncates, so 59999 ms left shows
        // 剩余59秒.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(String.format("剩余%d秒", l / 1000));
                // The button is disabled on each tick, so no new code can be requested until
                // onFinish enables it again.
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

    @Override
    public void respPhoneCode(String msg) {
        showToast(msg);
        // The lockout starts only when the presenter answers, not when the request is sent.
        startCountDown();
    }

    @Override
    public void respRegister(String msg) {
        showToast(msg);
        // Closes the screen right after the toast, which returns the user to the previous
        // activity.
        finish();
    }
}
