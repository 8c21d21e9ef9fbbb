/*
 * Binds POISearchActivity to its layout. It fills etKeyword and recyclerView and hooks tv_search
 * to the no-argument onViewClicked through a debouncing listener. unbind clears the fields and
 * removes that listener, and it throws if called twice.
 */
package com.zallelor.xmnw.module.map.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class POISearchActivity_ViewBinding implements Unbinder {
  private POISearchActivity target;

  /**
   * Kept so unbind can remove the click listener. The search button has no field in the activity.
   */
  private View tvSearchView;

  public POISearchActivity_ViewBinding(POISearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public POISearchActivity_ViewBinding(final POISearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    POISearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.recyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
