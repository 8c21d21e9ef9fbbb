/*
 * Attaches MarketDataListActivity's list and refresh layout fields, and routes clicks on the
 * search view to onViewClicked. The search view is kept so that unbind can detach its listener and
 * release the fields.
 */
package com.zallelor.xmnw.module.my.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;

public class MarketDataListActivity_ViewBinding implements Unbinder {
  private MarketDataListActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewSearchView;

  public MarketDataListActivity_ViewBinding(MarketDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketDataListActivity_ViewBinding(final MarketDataListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // A required lookup: if the layout has no search view, binding fails at once.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    viewSearchView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so one tap does not open
    // the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MarketDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
  }
}
