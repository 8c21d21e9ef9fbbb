/*
 * Pages through one market's daily price records, opens a detail screen on tap, and for users with
 * LoginData.type 0 also offers add, edit and delete. onCreate creates the presenter, reads the
 * market id and name, sets up the list and requests page 1. The presenter answers through respList
 * and respDelete. As in the collection list, the page field ties each reply to the latest request.
 * A successful delete, or a return with RESULT_OK, reloads from page 1, and tapping the search
 * view opens a search limited to this market.
 */
package com.zallelor.xmnw.module.my.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.PublishMarketDataActivity;
import com.zallelor.xmnw.module.my.adapter.MarketDataAdapter;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.module.my.contract.MarketDataListContract;
import com.zallelor.xmnw.module.my.presenter.MarketDataListPresenter;
import com.zallelor.xmnw.module.search.view.SearchActivity;
import com.zallelor.xmnw.util.AdapterHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * @description: 菜市场, 每日数据列表
 */
public class MarketDataListActivity extends BaseToolbarActivity implements MarketDataListContract.View {

    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    private MarketDataListPresenter mPresenter;
    private MarketDataAdapter adapter;
    /**
     * Market id from the "id" extra; every list request and the search are scoped to it.
     */
    private String marketId;
    private String marketName;
    private int page = 1;

    public static void toActivity(Activity activity, String id, String marketName) {
        Intent intent = new Intent(activity, MarketDataListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("marketName", marketName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_data_list);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The presenter is created before any request. initData must fill marketId before
        // startRefresh, and the adapter and refresh layout must exist because respList uses both.
        mPresenter = new MarketDataListPresenter(this);
        initMenu();
        initData();
        initRecyclerView();
        startRefresh();
    }

    private void initMenu() {
        // The add menu is offered only when LoginData.type is 0; any other value gets no menu.
        if (LoginData.type == 0) {
            setRightMenuListener("添加", new RightMenuListener() {
                @Override
                public void onRightMenuClicked() {
                    PublishMarketDataActivity.toActivity(MarketDataListActivity.this, marketId, marketName);
                }
            });
        }
    }

    private void initData() {
        marketId = getIntent().getStringExtra("id");
        marketName = getIntent().getStringExtra("marketName");
        // The title changes only when a non-empty market name was passed.
        if (!TextUtils.isEmpty(marketName))
            setTitle(marketName);
    }

    @Override
    protected void setToolBarTitle(TextView titleView) {
        titleView.setText("菜市");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that comes back with RESULT_OK reloads the list from page 1.
        if (resultCode == RESULT_OK)
            startRefresh();
    }

    private void initRecyclerView() {
        adapter = new MarketDataAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a horizontal divider between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        AdapterHelper.setOption(adapter);
        adapter.setHeaderAndEmpty(true);
        // setListener registers on the adapter, so it has to run after the adapter is created.
        setListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);
        // Only the adapter's footer pages; the refresh layout handles pull-down alone.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 下拉刷新
                startRefresh();
            }
        });
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketDataBean bean = (MarketDataBean) adapter.getData().get(position);
                MarketDataDetailActivity.toActivity(MarketDataListActivity.this, bean);
            }
        });
        // Long-press editing is registered only for LoginData.type 0, so other users can only open
        // details.
        if (LoginData.type == 0) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    MarketDataBean bean = (MarketDataBean) adapter.getData().get(position);
                    MaterialDialog dialog = new MaterialDialog.Builder(MarketDataListActivity.this)
                            .title("操作")
                            .items("编辑", "删除")
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Item 0 edits by opening the publish screen with the record;
                                    // any other item asks for delete confirmation.
                                    if (which == 0) { //编辑
                                        PublishMarketDataActivity.toActivity(MarketDataListActivity.this, marketId, marketName, bean);
                                    } else { //删除
                                        showDeleteDialog(bean);
                                    }
                                }
                            })
                            .build();
                    dialog.show();
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
    }

    private void showDeleteDialog(MarketDataBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The delete is sent only on the positive button; the negative button just
                        // closes the dialog.
                        mPresenter.delete(bean.getMARKETDATA_ID());
                    }
                })
                .build();
        dialog.show();
    }

    private void startRefresh() {
        // Resetting to 1 makes respList replace the list.
        page = 1;
        mPresenter.reqList(marketId, page);
    }

    private void startLoadMore() {
        // For example, after a refresh (page 1) the next load-more requests page 2.
        page = page + 1;
        mPresenter.reqList(marketId, page);
    }

    @Override
    public void respList(List<MarketDataBean> list) {
        // Page 1 sets the empty view, replaces the data and stops the spinner. Later pages end
        // paging on a null or empty list, and otherwise append the rows and reset the footer.
        if (page == 1) {
            AdapterHelper.setEmptyView(this, adapter, "暂无数据");
            adapter.setNewData(list);
            refreshLayout.finishRefreshing();
        } else {
            if (list == null || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void respDelete(String msg) {
        showToast(msg);
        // Reloading from page 1 removes the deleted record from the list.
        startRefresh();
    }

    /**
     * Called by MarketDataListActivity_ViewBinding when R.id.search_view is clicked.
     */
    public void onViewClicked() {
        SearchActivity.searchMarketData(this, marketId);
    }
}
