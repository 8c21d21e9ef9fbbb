/*
 * Serves one search screen in two modes, chosen by an int extra on the launching intent. In market
 * mode, the first search builds the list and adapter, and later searches reload page 1 through the
 * presenter. Each response either replaces the list or appends to it, depending on the page
 * counter. Load-more raises that counter before it asks, and a failure lowers it again. In home
 * mode, no list is used: the text is escaped into a JavaScript call and handed to a web page
 * activity.
 */
package com.zallelor.xmnw.module.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseActivity;
import com.zallelor.xmnw.constant.UrlConstant;
import com.zallelor.xmnw.module.common.view.WebViewActivity;
import com.zallelor.xmnw.module.my.adapter.MarketDataAdapter;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.module.my.view.MarketDataDetailActivity;
import com.zallelor.xmnw.module.search.contract.SearchContract;
import com.zallelor.xmnw.module.search.presenter.SearchPresenter;
import com.zallelor.xmnw.util.AdapterHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View {


    /**
     * Launch-mode values stored under the "type" extra; any other value, including the -1 default
     * read in initData, makes search and paging do nothing.
     */
    private static final int TYPE_MARKETDATA = 1;
    private static final int TYPE_HOME = 2;

    EditText etSearch;
    Toolbar toolbar;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    private SearchPresenter mPresenter;
    /**
     * The page last requested. startRefresh resets it to 1, startLoadMore raises it before asking,
     * and the response handlers use it to choose between replacing and appending.
     */
    private int page = 1;
    private MarketDataAdapter marketDataAdapter;
    private int mType;
    private String marketId;

    /**
     * 进入行情搜索界面
     */
    public static void searchMarketData(Activity from, String marketId) {
        // Market mode needs marketId, because every request for this screen sends it as MARKET_ID.
        Intent intent = new Intent(from, SearchActivity.class);
        intent.putExtra("marketId",marketId);
        intent.putExtra("type", TYPE_MARKETDATA);
        from.startActivity(intent);
    }

    /**
     * 进入首页搜索界面
     */
    public static void searchHome(Activity from) {
        // Home mode sets no marketId, so initData reads it as null and it stays unused.
        Intent intent = new Intent(from, SearchActivity.class);
        intent.putExtra("type", TYPE_HOME);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Fills etSearch, toolbar, recyclerView and refreshLayout through the generated binding
        // class, so it must run before any line that uses those fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        mPresenter = new SearchPresenter(this);
        // The keyboard is raised before initData runs; it needs only the bound EditText, not the
        // mode.
        showSoftInputFromWindow(this,etSearch);

        initData();
    }

    private void initData() {
        mType = getIntent().getIntExtra("type", -1);
        marketId = getIntent().getStringExtra("marketId");
    }

    /**
     * 显示键盘
     * @param activity
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        // Makes the field focusable in both modes and takes focus, then sets the window's soft
        // input mode so the keyboard shows with the window.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initRecyclerView() {

        // Only market mode builds the adapter. Because search() calls this only while
        // marketDataAdapter is null, the setup, listeners and divider are added once.
        if (mType == TYPE_MARKETDATA) {
            marketDataAdapter = new MarketDataAdapter();
            recyclerView.setAdapter(marketDataAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
            AdapterHelper.setOption(marketDataAdapter);
            // Keeps the header shown alongside the empty view when a search returns nothing.
            marketDataAdapter.setHeaderAndEmpty(true);

            marketDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked row is read back from the adapter's own data, so it matches what
                    // is on screen, including appended pages.
                    MarketDataBean bean = (MarketDataBean) adapter.getData().get(position);
                    MarketDataDetailActivity.toActivity(SearchActivity.this, bean);
                }
            });

            marketDataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    startLoadMore();
                }
            }, recyclerView);
        }

        // Paging is left to the adapter's load-more, so the refresh layout handles only
        // pull-to-refresh. That listener exists only after the first market search has called this
        // method.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startRefresh();
            }
        });
    }

    private void startRefresh() {
        // A refresh always restarts from page 1, so its response replaces the list instead of
        // appending to it.
        page = 1;
        if (mType == TYPE_MARKETDATA) {
            mPresenter.reqMarketDataList(marketId, page, searchContent);
        }
    }

    private void startLoadMore() {
        if (mType == TYPE_MARKETDATA) {
            // Pre-increment sends the next page, for example 2 after a first page, and keeps that
            // value so the response handler knows it is appending.
            mPresenter.reqMarketDataList(marketId, ++page, searchContent);
        }
    }


    /**
     * Holds the last trimmed query, so refresh and load-more repeat the same search until search()
     * runs again.
     */
    private String searchContent = "";

    @Override
    public void respMarketDataList(List<MarketDataBean> list) {
        // On page 1 a new empty view is inflated and set before the data, so an empty or null list
        // shows the "no results" text.
        if (page == 1) {
            AdapterHelper.setEmptyView(this, marketDataAdapter, "搜索结果为空");
            marketDataAdapter.setNewData(list);
            refreshLayout.finishRefreshing();
        } else {
            // An empty later page marks the end of loading, so the adapter stops asking for more;
            // a non-empty one is appended and loading is re-armed.
            if (list == null || list.size() == 0) {
                marketDataAdapter.loadMoreEnd();
            } else {
                marketDataAdapter.addData(list);
                marketDataAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void respMarketDataListFail(String msg) {
        showToast(msg);
        // The failed page is asked for again by the next load; refresh and load-more both end.
        if (page == 1) {
            refreshLayout.finishRefreshing();
        } else {
            // Undoes the pre-increment, so a failed page 2 leaves the counter at 1 and the next
            // load-more asks for 2 again.
            page--;
            marketDataAdapter.loadMoreComplete();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.back_view:
                finish();
                // The keyboard is hidden after finish() is requested, while the activity's window
                // is still available.
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    private void search() {
        // Whitespace-only input trims to empty and is rejected with a toast before any request or
        // page launch.
        searchContent = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)){
            showToast("请输入搜索内容");
            return;
        }
        switch (mType){
            case TYPE_MARKETDATA:
                // The first successful search creates the list; later searches reuse it and only
                // refresh.
                if (marketDataAdapter == null) {
                    initRecyclerView();
                }
                startRefresh();
                break;
            case TYPE_HOME:
                //转义关键字，避免破坏脚本字符串
                String keyword = searchContent.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                String js = "javascript:request('"+keyword+"')";
                WebViewActivity.toActivityThenJs(this, UrlConstant.URL_SEARCH_RES, js);
                break;
        }

    }
}
