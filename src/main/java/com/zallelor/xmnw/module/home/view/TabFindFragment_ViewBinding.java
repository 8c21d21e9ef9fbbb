/*
 * Binds the web_view id in a fragment's view to TabFindFragment.mWebView and clears it again in
 * unbind, which throws if called a second time.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zallelor.xmnw.R;

public class TabFindFragment_ViewBinding implements Unbinder {
  private TabFindFragment target;

  public TabFindFragment_ViewBinding(TabFindFragment target, View source) {
    this.target = target;

    // The source is the fragment's own view; unlike the activity bindings there is no one-argument
    // constructor using the decor view.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TabFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
