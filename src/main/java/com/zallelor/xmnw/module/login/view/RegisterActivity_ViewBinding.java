/*
 * Connects RegisterActivity to its layout. The constructor finds each view by id, stores it in the
 * activity's package-visible field and sets click listeners that route to onViewClicked; unbind
 * undoes both. Clicks go through DebouncingOnClickListener, which drops a repeat click that
 * arrives before the previous one is handled, so a double tap on the register button sends one
 * request. The four clicked views are also kept here, because unbind needs them to remove their
 * listeners after the activity's fields are cleared.
 */
package com.zallelor.xmnw.module.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View rbPersonView;
  private View rbCompanyView;
  private View tvGetCodeView;
  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source view given, the window's decor view is searched, which covers all the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rb_person, "field 'rbPerson' and method 'onViewClicked'");
    target.rbPerson = Utils.castView(view, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    rbPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb_company has no field in the activity. It is looked up only to hook its click.
    view = Utils.findRequiredView(source, R.id.rb_company, "method 'onViewClicked'");
    rbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Each listener passes the clicked view on, because onViewClicked tells the four sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are read but never clicked are fetched with findRequiredViewAsType, which finds
    // and casts in one step and fails if the view is of another class.
    target.viewPerson = Utils.findRequiredViewAsType(source, R.id.view_person, "field 'viewPerson'", LinearLayout.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.viewCompany = Utils.findRequiredViewAsType(source, R.id.view_company, "field 'viewCompany'", LinearLayout.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them in
    // the activity would throw NullPointerException.
    target.rbPerson = null;
    target.etUsername = null;
    target.etPassword = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.viewPerson = null;
    target.rbMale = null;
    target.etIdCard = null;
    target.viewCompany = null;
    target.etOwner = null;
    target.etEmail = null;
    target.etPerson = null;
    target.etTel = null;

    // Listeners are removed from the kept views so those views no longer hold the activity.
    rbPersonView.setOnClickListener(null);
    rbPersonView = null;
    rbCompanyView.setOnClickListener(null);
    rbCompanyView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
