/*
 * Binds the views of ForgetPasswordNameActivity. Text changes in the number field go to
 * onTextChanged. Clicks on the delete icon, the get-code text and the next button all go to
 * onViewClicked, which picks the action by view id. The code field is bound as a plain field with
 * no listener, so no View reference is kept for it. unbind nulls the activity's four fields,
 * detaches every listener it added and throws if called twice.
 */
package com.zallelor.xmnw.module.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

/**
 * 忘记密码第一步 输入手机号 和 获取验证码
 */
public class ForgetPasswordNameActivity_ViewBinding implements Unbinder {
  private ForgetPasswordNameActivity target;

  private View etUsernameView;
  private TextWatcher etUsernameTextWatcher;
  private View ivDeleteView;
  private View tvGetCodeView;
  private View btnNextView;

  public ForgetPasswordNameActivity_ViewBinding(ForgetPasswordNameActivity target) {
    // Searches the whole window layout; valid only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordNameActivity_ViewBinding(final ForgetPasswordNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_forget_mobile, "field 'etUsername' and method 'onTextChanged'");
    target.etUsername = Utils.castView(view, R.id.et_forget_mobile, "field 'etUsername'", EditText.class);
    etUsernameView = view;
    // Forwards only the current text on each change; the other two callbacks do nothing.
    etUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_forget_mobile_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_forget_mobile_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; with no listener to remove later,
    // nothing else is stored.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forget_mobile_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button is bound only to the handler, not to a field, so only btnNextView holds it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordNameActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.ivDelete = null;
    // etCode is nulled along with the others even though it has no listener to detach.
    target.etCode = null;
    target.tvGetCode = null;

    ((TextView) etUsernameView).removeTextChangedListener(etUsernameTextWatcher);
    etUsernameTextWatcher = null;
    etUsernameView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    // Removing each click listener drops its captured reference to the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
