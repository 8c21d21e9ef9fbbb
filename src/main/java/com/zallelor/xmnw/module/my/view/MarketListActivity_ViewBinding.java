/*
 * Looks up the recycler view and refresh layout of a MarketListActivity under a root view (the
 * window's decor view when none is given) and stores them in the activity's fields. unbind nulls
 * both fields and the kept target, so a second unbind finds no target and throws
 * IllegalStateException.
 */
package com.zallelor.xmnw.module.my.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;

public class MarketListActivity_ViewBinding implements Unbinder {
  private MarketListActivity target;

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
