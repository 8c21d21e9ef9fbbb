/*
 * Wires the search screen's views and clicks, and clears them again on unbind. The constructor
 * looks up the four views by id, stores them in the activity's fields, and sends taps on the
 * search and back views to onViewClicked. unbind() reverses each step and may run only once.
 */
package com.zallelor.xmnw.module.search.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View tvSearchView;
    private View backView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no source view given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout, instead of leaving the field null.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        View view;
        // Both click targets share onViewClicked, which tells them apart by the clicked view's id;
        // the references are kept so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        // Uses butterknife's debouncing listener, so a rapid repeat tap is not delivered as a
        // second click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
