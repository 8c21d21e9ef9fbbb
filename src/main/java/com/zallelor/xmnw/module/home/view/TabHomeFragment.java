/*
 * Home tab fragment with a search box above a bridge web view. initView sets up the web view with
 * WebViewUtil and loads UrlConstant.URL_HOME, and a click on the search box, delivered by the
 * binding, opens SearchActivity.searchHome.
 */
package com.zallelor.xmnw.module.home.view;

import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseFragment;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.search.view.SearchActivity;
import com.zallelor.xmnw.util.WebViewUtil;

/**
 * 首页: 顶部搜索框 + 首页网页
 */
public class TabHomeFragment extends BaseFragment {
    LinearLayout viewSearch;
    /**
     * Only the page below the search box lives in the web view; the search box itself is a native
     * view.
     */
    BridgeWebView mWebView;

    public static TabHomeFragment newInstance() {
        return new TabHomeFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_home;
    }

    @Override
    protected void initView() {
        WebViewUtil.initWebView(mWebView, null);
        mWebView.loadUrl(UrlConstant.URL_HOME);
    }

    @Override
    public void initImmersionBar() {
        // titleBar(viewSearch) lets the immersion bar fit the search box beneath the status bar,
        // which is coloured colorPrimary.
        ImmersionBar.with(this)
                .titleBar(viewSearch)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * Called by the binding when the search box is clicked.
     */
    public void onViewClicked() {
        // Uses the hosting activity to start search.
        SearchActivity.searchHome(getActivity());
    }
}
