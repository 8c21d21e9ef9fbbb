/*
 * Finds the search box and the web view in TabHomeFragment's view, stores them in its fields, and
 * forwards search box clicks to onViewClicked through a debouncing listener. unbind clears both
 * fields and detaches the listener using the binding's own copy of the view, and throws
 * IllegalStateException on a second call.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zallelor.xmnw.R;

public class TabHomeFragment_ViewBinding implements Unbinder {
  private TabHomeFragment target;

  private View viewSearchView;

  public TabHomeFragment_ViewBinding(final TabHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_search, "field 'viewSearch' and method 'onViewClicked'");
    target.viewSearch = Utils.castView(view, R.id.view_search, "field 'viewSearch'", LinearLayout.class);
    viewSearchView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TabHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeat unbind hits the guard above.
    this.target = null;

    target.viewSearch = null;
    target.mWebView = null;

    // The private copy is needed because target.viewSearch was cleared just above.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
  }
}
