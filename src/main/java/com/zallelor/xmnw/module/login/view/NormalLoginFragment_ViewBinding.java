/*
 * The user field gets a TextWatcher that forwards each new text to target.onTextChanged; the
 * password field is only assigned. The delete and visibility icons forward debounced clicks to
 * onViewClick with the clicked view. The watcher and the clickable views are held in private
 * fields so unbind can remove them after nulling the fragment's fields, and a second unbind throws
 * IllegalStateException.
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
 * Links the layout views to NormalLoginFragment's fields and click handlers, and undoes this in
 * unbind.
 */
public class NormalLoginFragment_ViewBinding implements Unbinder {
    private NormalLoginFragment target;

    private View viewUser;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is kept rather
     * than recreated.
     */
    private TextWatcher viewUserTextWatcher;
    private View viewDelete;
    private View viewPwdVisible;

    public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_normal_user, "field 'mUserEdit' and method 'onTextChanged'");
        target.mUserEdit = Utils.castView(view, R.id.et_normal_user, "field 'mUserEdit'", EditText.class);
        viewUser = view;
        viewUserTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only the new text is forwarded; the start, before and count arguments are
                // dropped, and the other two callbacks do nothing.
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewUserTextWatcher);
        // mPwdEdit has no listener, so password edits never reach onTextChanged.
        target.mPwdEdit = Utils.findRequiredViewAsType(source, R.id.et_normal_password, "field 'mPwdEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_normal_delete, "field 'ivDelete' and method 'onViewClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_normal_delete, "field 'ivDelete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both icons call the same onViewClick, which must tell them apart by the view
                // passed in.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_normal_visible, "field 'ivPwdVisible' and method 'onViewClick'");
        target.ivPwdVisible = Utils.castView(view, R.id.iv_normal_visible, "field 'ivPwdVisible'", ImageView.class);
        viewPwdVisible = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NormalLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that calling unbind again trips the guard above.
        this.target = null;

        target.mUserEdit = null;
        target.mPwdEdit = null;
        target.ivDelete = null;
        target.ivPwdVisible = null;

        ((TextView) viewUser).removeTextChangedListener(viewUserTextWatcher);
        // The watcher captures the fragment, so it is detached from the user field before its
        // reference is dropped; otherwise edits would still reach onTextChanged after unbind.
        viewUserTextWatcher = null;
        viewUser = null;
        // The private copies are used because ivDelete and ivPwdVisible were already cleared.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewPwdVisible.setOnClickListener(null);
        viewPwdVisible = null;
    }
}
