/*
 * Shows the logged-in user's profile and lets each field be edited in place. On creation it binds
 * the views, switches between company and personal sections from LoginData.type, and asks
 * UserInfoPresenter for the profile, which arrives through respUserInfo. Clicks routed through
 * onViewClicked open a dialog whose confirm handler updates the view at once and sends reqEditUser
 * a UserInfoBean carrying only the changed field; respEditUser then reloads the whole profile. An
 * avatar change runs from the picker through onActivityResult, uploadPic and uploadResult to
 * reqEditUser. Name and avatar edits are also written into LoginData.user and persisted with
 * saveUser.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.bean.UserInfoBean;
import com.zallelor.xmnw.module.my.contract.UserInfoContract;
import com.zallelor.xmnw.module.my.presenter.UserInfoPresenter;
import com.zallelor.xmnw.util.ImgSelUtil;
import com.zallelor.xmnw.util.UserUtil;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity extends BaseToolbarActivity implements UserInfoContract.View {

    /**
     * These view fields are package-private so UserInfoActivity_ViewBinding can assign them; they
     * stay null until ButterKnife.bind runs in onCreate and become null again after unbind.
     */
    CircleImageView ivAvatar;
    TextView tvUsername;
    TextView tvRealname;
    TextView tvSex;
    TextView tvIdCard;
    TextView tvPhone;
    LinearLayout viewSex;
    LinearLayout viewIdCard;
    TextView tvOwner;
    TextView tvOrgCode;
    TextView tvTel;
    TextView tvMail;
    TextView tvPerson;
    /**
     * Container for the company-only rows (owner, org code, tel, mail, person), shown instead of
     * the sex and ID card rows when initView sees a company account.
     */
    LinearLayout viewCompany;

    /**
     * Created in onCreate after the views are bound, so every dialog callback and result handler
     * can use it without a null check.
     */
    private UserInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must run before initView and before any response arrives, because both read and write
        // the view fields that this call fills.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initView();
        mPresenter = new UserInfoPresenter(this);

        // The answer comes back through respUserInfo; the same request is sent again after each
        // successful edit.
        mPresenter.reqUserInfo(LoginData.user.getUsername(), LoginData.getAccessToken());
    }

    /**
     * Only visibility changes here, so any type other than 2 gets the personal layout with the
     * company container hidden.
     */
    private void initView() {
        // type 2 is a company account
        if (LoginData.type == 2) {
            viewCompany.setVisibility(View.VISIBLE);

            viewSex.setVisibility(View.GONE);
            viewIdCard.setVisibility(View.GONE);
        } else {
            viewCompany.setVisibility(View.GONE);

            viewSex.setVisibility(View.VISIBLE);
            viewIdCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        tvTitle.setText(R.string.title_user_info);
    }

    /**
     * Fills every row whether or not it is visible, so switching the account type needs no change
     * here; the UserUtil helpers receive the raw bean values and decide how each one is shown.
     */
    @Override
    public void respUserInfo(UserInfoBean bean) {
        tvUsername.setText(bean.getUsername());
        UserUtil.setAvatar(this, bean.getThumbnail(), ivAvatar);
        UserUtil.setName(bean.getName(), tvRealname);
        UserUtil.setSex(bean.getSex(), tvSex);
        UserUtil.setIdCard(bean.getId_card(), tvIdCard);
        UserUtil.setPhone(bean.getPhone(), tvPhone);
        UserUtil.setText(bean.getOwner(), tvOwner);
        UserUtil.setText(bean.getOrgCode(), tvOrgCode);
        UserUtil.setText(bean.getTel(), tvTel);
        UserUtil.setText(bean.getMail(), tvMail);
        UserUtil.setText(bean.getPerson(), tvPerson);
    }

    /**
     * Reloads the profile after showing the message, so any value the dialog wrote into a view is
     * replaced by what the server now returns.
     */
    @Override
    public void respEditUser(String msg) {
        showToast(msg);
        mPresenter.reqUserInfo(LoginData.user.getUsername(), LoginData.getAccessToken());
    }

    /**
     * Receives the uploaded picture value and shows it right away, before the edit request
     * completes.
     */
    @Override
    public void uploadResult(String pic) {
        UserUtil.setAvatar(this, pic, ivAvatar);

        // A fresh bean with only the thumbnail set, so the edit request carries just the avatar
        // change and no other field.
        UserInfoBean bean = new UserInfoBean();
        bean.setThumbnail(pic);

        // Kept in LoginData and persisted so other screens reading the stored user see the new
        // avatar without waiting for the server.
        LoginData.user.setThumbnail(pic);
        LoginData.saveUser();

        mPresenter.reqEditUser(LoginData.user.getId(), bean);
    }

    /**
     * Shared click handler for every editable row and the avatar button; the bound view's id picks
     * the dialog, and unknown ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_avatar:
                ImgSelUtil.choosePic(this, 1);
                break;

            case R.id.tv_realname:
                showRealnameDialog();
                break;

            case R.id.tv_sex:
                showSexDialog();
                break;

            case R.id.tv_id_card:
                showIdCardDialog();
                break;

            case R.id.tv_phone:
                showPhoneDialog();
                break;

            case R.id.tv_owner:
                showOwnerDialog();
                break;

            case R.id.tv_org_code:
                showOrgCodeDialog();
                break;

            case R.id.tv_tel:
                showTelDialog();
                break;

            case R.id.tv_mail:
                showEmailDialog();
                break;

            case R.id.tv_person:
                showPersonDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The person, email, tel, org code and owner dialogs share one pattern: prefill with the
     * current text, accept the input without validation, write it into the view, then send a bean
     * holding only that field.
     */
    private void showPersonDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvPerson.getText().toString();

        builder
                .title("修改联系人")
                .input("请输入联系人", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvPerson.setText(input);

                        // Only the person field is set, so reqEditUser receives a one-field
                        // update; the same holds for every dialog below.
                        UserInfoBean bean = new UserInfoBean();
                        bean.setPerson(input.toString());

                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                });

        builder.build().show();
    }

    /**
     * Same flow as the person dialog; the email input type only changes the keyboard shown and
     * does not check the address format.
     */
    private void showEmailDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvMail.getText().toString();

        builder
                .title("修改联系邮箱")
                .input("请输入联系邮箱", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvMail.setText(input);

                        UserInfoBean bean = new UserInfoBean();
                        bean.setMail(input.toString());

                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                })
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        builder.build().show();
    }

    /**
     * Digits-only keyboard, but the length is not limited and the value is not checked before it
     * is sent.
     */
    private void showTelDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvTel.getText().toString();

        builder
                .title("修改联系电话")
                .input("请输入联系电话", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvTel.setText(input);

                        UserInfoBean bean = new UserInfoBean();
                        bean.setTel(input.toString());

                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                })
                .inputType(InputType.TYPE_CLASS_NUMBER);

        builder.build().show();
    }

    private void showOrgCodeDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvOrgCode.getText().toString();

        builder
                .title("修改组织机构代码")
                .input("请输入组织机构代码", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvOrgCode.setText(input);

                        UserInfoBean bean = new UserInfoBean();
                        bean.setOrgCode(input.toString());

                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                });

        builder.build().show();
    }

    private void showOwnerDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvOwner.getText().toString();

        builder
                .title("修改法人")
                .input("请输入法人", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        tvOwner.setText(input);

                        UserInfoBean bean = new UserInfoBean();
                        bean.setOwner(input.toString());

                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                });

        builder.build().show();
    }

    /**
     * A list dialog with no text input; the chosen row is saved right away without a confirm
     * button.
     */
    private void showSexDialog() {
        new MaterialDialog.Builder(this)
                .title("修改性别")
                .items("女", "男")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        tvSex.setText(text);
                        UserInfoBean bean = new UserInfoBean();
                        // The row index is sent as the sex value, so picking the first item sends
                        // 0 and the second sends 1, and the item order must match what the server
                        // expects.
                        bean.setSex(which);
                        mPresenter.reqEditUser(LoginData.user.getId(), bean);
                    }
                })
                .build().show();
    }

    /**
     * Length is held to exactly 11 characters by inputRange, and the text must also pass
     * RegexUtils.isMobileSimple; on failure only a toast is shown and neither the view nor the
     * server changes.
     */
    private void showPhoneDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvPhone.getText().toString();

        builder
                .title("修改手机号码")
                .inputRange(11, 11)
                .input("请输入手机号码", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (RegexUtils.isMobileSimple(input)) {
                            tvPhone.setText(input);

                            UserInfoBean bean = new UserInfoBean();
                            bean.setPhone(input.toString());

                            mPresenter.reqEditUser(LoginData.user.getId(), bean);
                        } else {
                            ToastUtils.showShort("请输入正确的手机号码");
                        }
                    }
                })
                .inputType(InputType.TYPE_CLASS_NUMBER);

        builder.build().show();
    }

    /**
     * Length is held to exactly 18 characters, and the text must also pass RegexUtils.isIDCard18
     * before the view and server are updated; otherwise a toast is shown.
     */
    private void showIdCardDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvIdCard.getText().toString();

        builder
                .title("修改身份证号码")
                .inputRange(18, 18)
                .input("请输入身份证号码", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (RegexUtils.isIDCard18(input)) {
                            tvIdCard.setText(input);
                            UserInfoBean bean = new UserInfoBean();
                            bean.setId_card(input.toString());
                            mPresenter.reqEditUser(LoginData.user.getId(), bean);
                        } else {
                            ToastUtils.showShort("请输入正确的身份证号码");
                        }
                    }
                })
                // Text, not digits: the last character may be the check letter X.
                .inputType(InputType.TYPE_CLASS_TEXT);

        builder.build().show();
    }

    /**
     * Unlike the other text dialogs, a valid name is also stored in LoginData.user, so it persists
     * locally even before the server answers.
     */
    private void showRealnameDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        String inputPrefill = tvRealname.getText().toString();

        builder
                .title("修改真实姓名")
                .input("请输入真实姓名", inputPrefill, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Both checks must hold: the text must be Chinese per RegexUtils.isZh and
                        // at least two characters long, so a one-character name is rejected just
                        // like Latin letters.
                        if (RegexUtils.isZh(input) && input.length() >= 2) {
                            tvRealname.setText(input);

                            UserInfoBean bean = new UserInfoBean();
                            bean.setName(input.toString());
                            LoginData.user.setName(input.toString());
                            LoginData.saveUser();

                            mPresenter.reqEditUser(LoginData.user.getId(), bean);
                        } else {
                            ToastUtils.showShort("请输入中文");
                        }
                    }
                });

        builder.build().show();
    }

    /**
     * Handles only the picker result; other request codes, a cancelled pick or a null intent fall
     * through with no effect beyond the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImgSelUtil.REQ_SEL_PIC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> files = data.getStringArrayListExtra("result");
            // Only the first selected path is uploaded; uploadResult then receives the uploaded
            // picture value.
            String path = files.get(0);

            mPresenter.uploadPic(path);
        }
    }
}
