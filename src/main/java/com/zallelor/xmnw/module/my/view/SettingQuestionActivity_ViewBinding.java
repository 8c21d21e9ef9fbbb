/*
 * Finds the container_view LinearLayout in the given root and stores it in
 * SettingQuestionActivity.containerView, throwing if it is missing or of another type; unbind
 * clears the field once and throws if it is called again.
 */
package com.zallelor.xmnw.module.my.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class SettingQuestionActivity_ViewBinding implements Unbinder {
	private SettingQuestionActivity target;

	public SettingQuestionActivity_ViewBinding(SettingQuestionActivity target) {
		// Searching the decor view requires the content view to be set already.
		this(target, target.getWindow().getDecorView());
	}

	public SettingQuestionActivity_ViewBinding(SettingQuestionActivity target, View source) {
		this.target = target;

		target.containerView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		SettingQuestionActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.containerView = null;
	}
}
