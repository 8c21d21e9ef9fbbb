/*
 * Binds SettingActivity to its layout. The cache label goes into the activity's tvCache field, and
 * the four clickable views (about, question, cache, logout) are held here, each with a debounced
 * listener that forwards to target.onViewClicked. The constructor throws if any id is missing, and
 * unbind removes the listeners, nulls every reference and throws on a second call.
 */
package com.zallelor.xmnw.module.my.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;
	private View viewAbout;
	private View viewQuestion;
	private View viewCache;
	private View btnLogout;

	public SettingActivity_ViewBinding(SettingActivity target) {
		// Uses the decor view as the root, which only works after setContentView.
		this(target, target.getWindow().getDecorView());
	}

	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
		// The description string names the method in the error thrown when the view is not found.
		viewAbout = Utils.findRequiredView(source, R.id.view_about, "method 'onViewClicked'");
		viewAbout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the clicked view, and onViewClicked switches on its id.
				target.onViewClicked(p0);
			}
		});
		viewQuestion = Utils.findRequiredView(source, R.id.view_question, "method 'onViewClicked'");
		viewQuestion.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		viewCache = Utils.findRequiredView(source, R.id.view_cache, "method 'onViewClicked'");
		viewCache.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		btnLogout = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
		btnLogout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SettingActivity target = this.target;
		// Guards against unbinding twice; target is set to null before the views are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvCache = null;

		// Removing the listeners drops the anonymous classes that hold the activity, so these
		// views no longer keep it reachable.
		viewAbout.setOnClickListener(null);
		viewAbout = null;
		viewQuestion.setOnClickListener(null);
		viewQuestion = null;
		viewCache.setOnClickListener(null);
		viewCache = null;
		btnLogout.setOnClickListener(null);
		btnLogout = null;
	}
}
