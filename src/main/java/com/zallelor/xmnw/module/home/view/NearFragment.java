/*
 * Shows a nearby-places web page in a BridgeWebView for one category chosen by the tab argument.
 * newInstance stores the tab and onCreate reads it. initView then sets up the web view and loads
 * the page URL with the category and the saved location. When the page finishes loading, loadJs
 * calls the page's request function with the same values. Back presses step back through web
 * history before the host handles them.
 */
package com.zallelor.xmnw.module.home.view;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.backhandler.BackHandledFragment;
import com.zallelor.xmnw.constant.SPData;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.util.WebViewUtil;

public class NearFragment extends BackHandledFragment {
    BridgeWebView mWebView;

    private int mTab;
    Unbinder unbinder;

    /**
     * Tab positions 0 to 3 select goods, tours, food and hotel; any other value gives an empty
     * type.
     */
    public static NearFragment newInstance(int tab) {
        NearFragment fragment = new NearFragment();
        Bundle args = new Bundle();
        args.putInt("tab",tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null) {
            // Without arguments mTab stays 0, the goods category.
            mTab = getArguments().getInt("tab");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_near;
    }

    @Override
    protected void initView() {
        initWebView();
        loadUrl();
    }

    private void loadUrl() {
        String type ="";
        switch (mTab) {
            case 0:
                type = "goods";
                break;
            case 1:
                type = "tours";
                break;
            case 2:
                type = "food";
                break;
            case 3:
                type = "hotel";
                break;
        }
        // For example, tab 2 gives the nearby URL with "?type=food&lat=…&lng=…" filled in from
        // SPData's saved location.
        String url = UrlConstant.URL_NEARLY + "?type="+type+"&lat="+ SPData.getLocation().getLatitude()+"&lng="+SPData.getLocation().getLongitude();
        mWebView.loadUrl(url);
        LogUtils.e("加载网页："+url);
    }

    public void loadJs() {
        String type ="";
        switch (mTab) {
            case 0:
                type = "goods";
                break;
            case 1:
                type = "tours";
                break;
            case 2:
                type = "food";
                break;
            case 3:
                type = "hotel";
                break;
        }
        // Builds a JavaScript call such as request('food',lat,lng) using the current location
        // numbers.
        String js = "javascript:request('"+type+"',"+ SPData.getLocation().getLatitude()+","+SPData.getLocation().getLongitude()+")";
        LogUtils.e(js);
        // mWebView is null after onDestroyView unbinds, and this public method can still be called
        // then.
        if (mWebView!=null) {
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.d("js调用结果："+value);
                }
            });
        }
    }

    private void initWebView() {
        WebViewUtil.initWebView(mWebView, null, new WebViewUtil.Callback() {
            @Override
            public void onPageStart() {
            }

            @Override
            public void onPageFinished() {
                // Runs the script only after loading finishes, so it acts on the loaded page.
                loadJs();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes the context to page scripts under the name "android"; on API 17 and above
            // only its @JavascriptInterface methods are reachable.
            mWebView.addJavascriptInterface(getContext(), "android");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the web view has history.
        if (mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mWebView to the view the base class created; initView relies on mWebView being
        // set.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mWebView; unbinding twice throws.
        unbinder.unbind();
    }
}
