// Stand-in for the TwinklingRefreshLayout library's listener: callers override onRefresh.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
