/*
 * Shows a web page in a JsBridge WebView under the toolbar, with the URL and an optional
 * JavaScript snippet passed as intent extras. onCreate binds the view, styles the status bar,
 * stores the snippet, sets up the WebView through WebViewUtil and only then loads the URL, so the
 * callbacks are in place for the first page. Each onPageFinished runs the stored snippet, if any,
 * and logs what it returns.
 */
package com.zallelor.xmnw.module.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.util.WebViewUtil;

/**
 * 网页界面: 标题取网页标题, 可在网页加载完成后执行一段js
 */
public class WebViewActivity extends BaseToolbarActivity {

    /**
     * Assigned by WebViewActivity_ViewBinding during ButterKnife.bind; null before that.
     */
    BridgeWebView mWebView;

    private String js;

    /**
     * Not every caller passes an Activity (the WebView's context may be the application), so a
     * new task is needed then.
     */
    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开网页, 加载完成后执行js
     */
    public static void toActivityThenJs(Activity activity, String url, String js) {
        // Takes an Activity, so unlike toActivity no new-task flag is needed.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("js", js);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView, because the binding looks up web_view under the window's
        // decor view.
        ButterKnife.bind(this);
        // titleBar keeps mToolbar clear of the status bar, which is made white with dark text and
        // icons.
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Read before initWebView and the load, so the callback sees it; without the extra it is
        // null and no script runs.
        js = getIntent().getStringExtra("js");
        initWebView();
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void initWebView() {
        TextView tvTitle = mToolbar.findViewById(R.id.tv_title);
        WebViewUtil.initWebView(mWebView, tvTitle, new WebViewUtil.Callback() {
            @Override
            public void onPageStart() {
            }

            @Override
            public void onPageFinished() {
                if (!TextUtils.isEmpty(js)) {
                    // evaluateJavascript hands the script's result to onReceiveValue as a
                    // JSON-encoded string, for example "null" for a script that returns nothing.
                    mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            LogUtils.d("js调用结果：" + value);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        // Starts blank; per the class comment, the page's own title is shown in tv_title later.
        tvTitle.setText("");
    }
}
