/*
 * Binds the views of a ForgetPasswordActivity and routes their events to it. The constructor looks
 * up two EditText fields, two ImageView icons and a next button under a root view, and stores four
 * of them in the activity's package-private fields. Text edits in each EditText go to its own
 * activity handler, and the three clicks all go to onViewClick. unbind undoes all of it and may
 * run only once. The private View and TextWatcher fields keep the exact objects that were
 * attached, so that unbind can detach them.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View ivPasswordDeleteView;
  private View etPasswordAgainView;
  private TextWatcher etPasswordAgainTextWatcher;
  private View ivPwdAgainDeleteView;
  private View btnNextView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // this only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the tree, and its message includes the
    // description string, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.et_reset_password, "field 'etPassword' and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_reset_password, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged forwards, and it passes just the current text; the start, before and
    // count arguments are dropped.
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_reset_password_delete, "field 'ivPasswordDelete' and method 'onViewClick'");
    target.ivPasswordDelete = Utils.castView(view, R.id.iv_reset_password_delete, "field 'ivPasswordDelete'", ImageView.class);
    ivPasswordDeleteView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons and the button share onViewClick, so the handler must tell them apart by view
        // id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_reset_password_again, "field 'etPasswordAgain' and method 'onTextChangedAgain'");
    target.etPasswordAgain = Utils.castView(view, R.id.et_reset_password_again, "field 'etPasswordAgain'", EditText.class);
    etPasswordAgainView = view;
    etPasswordAgainTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedAgain(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordAgainTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_reset_password_again_delete, "field 'ivPwdAgainDelete' and method 'onViewClick'");
    target.ivPwdAgainDelete = Utils.castView(view, R.id.iv_reset_password_again_delete, "field 'ivPwdAgainDelete'", ImageView.class);
    ivPwdAgainDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The button is bound only to a method and not to a field, so btnNextView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Because a cleared target marks the binding as spent, a second unbind throws instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops the activity from holding on to views after
    // unbinding.
    target.etPassword = null;
    target.ivPasswordDelete = null;
    target.etPasswordAgain = null;
    target.ivPwdAgainDelete = null;

    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    // The watcher was removed by the exact reference stored at bind time; a new instance would not
    // match and would stay attached.
    etPasswordTextWatcher = null;
    etPasswordView = null;
    // Detaching the anonymous listeners drops their captured reference to the activity.
    ivPasswordDeleteView.setOnClickListener(null);
    ivPasswordDeleteView = null;
    ((TextView) etPasswordAgainView).removeTextChangedListener(etPasswordAgainTextWatcher);
    etPasswordAgainTextWatcher = null;
    etPasswordAgainView = null;
    ivPwdAgainDeleteView.setOnClickListener(null);
    ivPwdAgainDeleteView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
