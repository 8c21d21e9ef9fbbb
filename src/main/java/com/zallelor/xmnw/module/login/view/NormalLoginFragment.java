/*
 * Username and password form shown under LoginActivity's first tab. Its views are bound in
 * onCreateView and released in onDestroyView. While the view exists, canLogin checks that both
 * fields are filled, toasting otherwise, and the two getters return the field text for the
 * activity's presenter call. onViewClick toggles password visibility using the eye icon's selected
 * state as the flag, or clears the username. onTextChanged shows the delete icon only while the
 * username has text.
 */
package com.zallelor.xmnw.module.login.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;

public class NormalLoginFragment extends Fragment {

    EditText mUserEdit;
    EditText mPwdEdit;
    ImageView ivDelete;
    ImageView ivPwdVisible;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_normal_login,container,false);
        // The Unbinder is kept so onDestroyView can release exactly this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so canLogin and the getters may be called only
        // while the view exists.
        unbinder.unbind();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_normal_visible:
                // Not selected means the password is hidden, so the click shows plain text;
                // selected means visible, so masking is restored.
                if(!ivPwdVisible.isSelected()) {
                    mPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The flag flips after the transformation is chosen, so the next click takes the
                // other branch.
                ivPwdVisible.setSelected(!ivPwdVisible.isSelected());
                break;
            case R.id.iv_normal_delete:
                mUserEdit.setText("");
                break;
        }
    }

    public void onTextChanged(CharSequence text) {
        if(text != null && text.length() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space reserved, so the layout does not shift.
            ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    public boolean canLogin() {
        // Only emptiness is checked, so a value of spaces passes; the account is tested before the
        // password, and only the first failure is toasted.
        if (TextUtils.isEmpty(mUserEdit.getText())) {
            ToastUtils.showShort(getContext(), "请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(mPwdEdit.getText())) {
            ToastUtils.showShort(getContext(), "请输入密码");
            return false;
        }
        return true;
    }

    public String getUserName() {
        return mUserEdit.getText().toString();
    }

    public String getPassword() {
        return mPwdEdit.getText().toString();
    }
}
