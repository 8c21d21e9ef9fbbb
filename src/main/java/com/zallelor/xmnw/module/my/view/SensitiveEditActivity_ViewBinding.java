/*
 * Finds the et_name EditText in the given root and stores it in SensitiveEditActivity.etName,
 * throwing if the id is missing or the view is not an EditText; unbind clears that field and may
 * run only once.
 */
package com.zallelor.xmnw.module.my.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class SensitiveEditActivity_ViewBinding implements Unbinder {
	private SensitiveEditActivity target;

	public SensitiveEditActivity_ViewBinding(SensitiveEditActivity target) {
		// Searching the decor view requires setContentView to have run first.
		this(target, target.getWindow().getDecorView());
	}

	public SensitiveEditActivity_ViewBinding(SensitiveEditActivity target, View source) {
		this.target = target;

		target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
	}

	@Override
	public void unbind() {
		SensitiveEditActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etName = null;
	}
}
