/*
 * Sets up WebViews so links open in new web activities, titles fill an optional header, and
 * location requests are put to the user. The two-argument method installs the page client, the
 * chrome client and the settings, and clears the cache and history. The three-argument method runs
 * it first and then swaps in a page client that also reports page start and finish to a callback.
 */
package com.zallelor.xmnw.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.module.common.view.WebViewActivity;

public class WebViewUtil {
    public static void initWebView(final WebView webView, final TextView tvNavTitle, final Callback callback){
        // Called first so the chrome client and settings are applied; the client set next replaces
        // the one installed there.
        initWebView(webView, tvNavTitle);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The callback may not be null, since it is called on every page start and finish.
                callback.onPageStart();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url = " + url);
                // Each navigation is opened in a new WebViewActivity, and returning true stops
                // this WebView from loading it itself.
                WebViewActivity.toActivity(webView.getContext(), url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                callback.onPageFinished();
                // The view is shown only once a page finishes, so a hidden WebView stays hidden
                // until the first load completes.
                webView.setVisibility(View.VISIBLE);
            }
        });
    }
    public static void initWebView(final WebView webView, final TextView tvNavTitle){
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page start adds no behaviour of its own in this variant.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url = " + url);
                // Same redirection as the callback variant: each followed link starts a new
                // activity instead of navigating in place.
                WebViewActivity.toActivity(webView.getContext(), url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                //设置地理位置权限，由用户确认是否允许
                new AlertDialog.Builder(webView.getContext())
                        .setTitle("位置信息")
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //获取网页标题
                if (tvNavTitle!=null){
                    tvNavTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {//页面加载进度，不做处理
            }
        });
        WebSettings mSettings = webView.getSettings();
        // JavaScript is enabled, which pages loaded here rely on, for example for scripts started
        // through a javascript: url.
        mSettings.setJavaScriptEnabled(true);
        //关闭缩放
        mSettings.setBuiltInZoomControls(false);
        //启用地理定位
        mSettings.setGeolocationEnabled(true);
        // Zoom is turned off both as a feature and as on-screen controls.
        mSettings.setSupportZoom(false);
        mSettings.setDisplayZoomControls(false);
        mSettings.setSupportZoom(false);
        mSettings.setBuiltInZoomControls(false);
        // With wide viewport off and overview mode on, the page uses the WebView's own width
        // instead of a desktop-sized layout.
        mSettings.setUseWideViewPort(false);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mSettings.setLoadWithOverviewMode(true);
        //清除缓存
        webView.clearCache(true);
        // History is cleared at setup, so back navigation starts empty for this view.
        webView.clearHistory();
    }

    /**
     * Lets a caller follow page loads, for example to show and hide a progress indicator;
     * onPageStart runs as each page starts and onPageFinished when it completes.
     */
    public interface Callback{
        void onPageStart();
        void onPageFinished();
    }
}
