/*
 * Connects PublishFragment's view fields to layout views and sends clicks on the four status tabs
 * to onViewClick. The constructor looks up each required id in source, casts it into the matching
 * target field, keeps each tab view so unbind can detach its listener, and attaches a debouncing
 * click listener. unbind clears the target's fields and the listeners. It may run only once,
 * because it nulls target and a second call throws IllegalStateException.
 */
package com.zallelor.xmnw.module.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;

public class PublishFragment_ViewBinding implements Unbinder {
    private PublishFragment target;

    /**
     * Tab views are kept here so unbind can remove their listeners after the target's fields have
     * been cleared.
     */
    private View viewTvPublishBefore;
    private View viewTvPublishAfter;
    private View viewTvPublishRefuse;
    private View viewTvPublishRefuse2;

    public PublishFragment_ViewBinding(final PublishFragment target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the error raised when the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_publish_before, "field 'tvBefore' and method 'onViewClick'");
        target.tvBefore = Utils.castView(view, R.id.tv_publish_before, "field 'tvBefore'", TextView.class);
        viewTvPublishBefore = view;
        // All four tabs share onViewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_after, "field 'tvAfter' and method 'onViewClick'");
        target.tvAfter = Utils.castView(view, R.id.tv_publish_after, "field 'tvAfter'", TextView.class);
        viewTvPublishAfter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_refuse, "field 'tvUnpub' and method 'onViewClick'");
        target.tvUnpub = Utils.castView(view, R.id.tv_publish_refuse, "field 'tvUnpub'", TextView.class);
        viewTvPublishRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish_refuse_2, "field 'tvRefuse' and method 'onViewClick'");
        target.tvRefuse = Utils.castView(view, R.id.tv_publish_refuse_2, "field 'tvRefuse'", TextView.class);
        viewTvPublishRefuse2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The list and refresh layout get no listeners here, so they are looked up by type and not
        // kept for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before the field is cleared; the remaining lines clear the fragment's
        // view references through it.
        PublishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBefore = null;
        target.tvAfter = null;
        target.tvUnpub = null;
        target.tvRefuse = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        viewTvPublishBefore.setOnClickListener(null);
        viewTvPublishBefore = null;
        viewTvPublishAfter.setOnClickListener(null);
        viewTvPublishAfter = null;
        viewTvPublishRefuse.setOnClickListener(null);
        viewTvPublishRefuse = null;
        viewTvPublishRefuse2.setOnClickListener(null);
        viewTvPublishRefuse2 = null;
    }
}
