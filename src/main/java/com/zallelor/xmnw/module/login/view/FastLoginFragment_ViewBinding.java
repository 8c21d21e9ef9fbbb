/*
 * Connects FastLoginFragment's fields to the views of its layout and routes view events to its
 * methods. Text changes on the phone field go to onTextChange, and clicks on the clear icon and
 * the code button go to onViewClick. unbind reverses all of it, clearing the fields and detaching
 * each listener, and may be called only once.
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

public class FastLoginFragment_ViewBinding implements Unbinder {
    private FastLoginFragment target;

    /**
     * Kept so that unbind can detach the exact watcher and listeners added here.
     */
    private View viewEtFastUser;
    private TextWatcher viewEtFastUserTextWatcher;
    private View viewIvFastDelete;
    private View viewTvLoginCode;

    public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an exception if the layout has no view with this id; the message names the
        // field and method that need it.
        view = Utils.findRequiredView(source, R.id.et_fast_user, "field 'mUserEdit' and method 'onTextChange'");
        target.mUserEdit = Utils.castView(view, R.id.et_fast_user, "field 'mUserEdit'", EditText.class);
        viewEtFastUser = view;
        viewEtFastUserTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewEtFastUserTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_fast_delete, "field 'ivDelete' and method 'onViewClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_fast_delete, "field 'ivDelete'", ImageView.class);
        viewIvFastDelete = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The code field needs no listener, so only the field is set.
        target.mFastCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_fast_code, "field 'mFastCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvGetCode' and method 'onViewClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_login_code, "field 'tvGetCode'", TextView.class);
        viewTvLoginCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FastLoginFragment target = this.target;
        // Clearing target first makes a second unbind call throw here instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserEdit = null;
        target.ivDelete = null;
        target.mFastCodeEdit = null;
        // The fragment's network callbacks check this null tvGetCode to skip their work after the
        // view is gone.
        target.tvGetCode = null;

        ((TextView) viewEtFastUser).removeTextChangedListener(viewEtFastUserTextWatcher);
        viewEtFastUserTextWatcher = null;
        viewEtFastUser = null;
        viewIvFastDelete.setOnClickListener(null);
        viewIvFastDelete = null;
        viewTvLoginCode.setOnClickListener(null);
        viewTvLoginCode = null;
    }
}
