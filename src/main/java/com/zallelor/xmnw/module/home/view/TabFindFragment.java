/*
 * Tab fragment that shows the find page: setLayoutId names the layout, and initView sets up the
 * bridge web view through WebViewUtil and loads UrlConstant.URL_FIND.
 */
package com.zallelor.xmnw.module.home.view;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseFragment;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.util.WebViewUtil;

/**
 * 发现: 发现网页
 */
public class TabFindFragment extends BaseFragment {
    /**
     * Filled by TabFindFragment_ViewBinding; initView dereferences it, so binding must happen
     * first.
     */
    BridgeWebView mWebView;

    public static TabFindFragment newInstance() {
        return new TabFindFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_find;
    }

    @Override
    protected void initView() {
        WebViewUtil.initWebView(mWebView, null);
        mWebView.loadUrl(UrlConstant.URL_FIND);
    }

    @Override
    public void initImmersionBar() {
        // Default immersion bar with no title bar view, unlike the home tab.
        ImmersionBar.with(this).init();
    }
}
