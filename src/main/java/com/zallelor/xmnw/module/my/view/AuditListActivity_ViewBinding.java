/*
 * Connects AuditListActivity's recyclerView and refreshLayout fields to the views with matching
 * ids, and clears them on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if an id is missing or the view has a different type. A second
 * unbind throws IllegalStateException because target has already been set to null.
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

public class AuditListActivity_ViewBinding implements Unbinder {
  private AuditListActivity target;

  @UiThread
  public AuditListActivity_ViewBinding(AuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditListActivity_ViewBinding(AuditListActivity target, View source) {
    this.target = target;

    // The quoted description is used in the error message when the view is missing or has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
