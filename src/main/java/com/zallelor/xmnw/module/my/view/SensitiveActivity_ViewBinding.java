/*
 * Finds the views SensitiveActivity needs inside a given root view and wires them to it. The list
 * and the refresh layout go straight into the activity's fields. The three text buttons are kept
 * here so their listeners can be removed later, and every one of them forwards its click to the
 * same target.onViewClicked, which must tell them apart by view id. unbind reverses all of this
 * once and throws if it is called again.
 */
package com.zallelor.xmnw.module.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;

public class SensitiveActivity_ViewBinding implements Unbinder {
	private SensitiveActivity target;
	private View tvAll;
	private View tvAdd;
	private View tvDelete;

	public SensitiveActivity_ViewBinding(SensitiveActivity target) {
		// The one-argument form searches the window's decor view, so it only finds the views after
		// the activity's content view has been set.
		this(target, target.getWindow().getDecorView());
	}

	public SensitiveActivity_ViewBinding(final SensitiveActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming this field if the id is absent from
		// the root or the view has a different type.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
		tvAll = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
		// DebouncingOnClickListener drops a click that arrives while an earlier click is still
		// being dispatched, so a quick double tap triggers one call.
		tvAll.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		tvAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
		tvAdd.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		tvDelete = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
		tvDelete.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		SensitiveActivity target = this.target;
		// target doubles as the bound flag: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refreshLayout = null;

		tvAll.setOnClickListener(null);
		tvAll = null;
		tvAdd.setOnClickListener(null);
		tvAdd = null;
		tvDelete.setOnClickListener(null);
		tvDelete = null;
	}
}
