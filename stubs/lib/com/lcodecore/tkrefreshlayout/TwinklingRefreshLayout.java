// Stand-in for the TwinklingRefreshLayout library's pull-to-refresh layout: the support library's
// SwipeRefreshLayout does the pulling and the spinner; a pull calls the listener's onRefresh(this).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class TwinklingRefreshLayout extends SwipeRefreshLayout {

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final RefreshListenerAdapter listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        setRefreshing(false);
    }

    /** This layout has no pull-up: more rows are loaded by the list's adapter, so this is left off. */
    public void setEnableLoadmore(boolean enableLoadmore) {
    }
}
