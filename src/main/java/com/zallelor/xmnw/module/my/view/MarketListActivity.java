/*
 * Shows the current user's markets as a paged list with pull-to-refresh and scroll-to-load-more,
 * and lets the user open, add, edit or delete a market. Both refresh and load more call
 * MarketListPresenter.reqList with the access token and the page field. respList reads the same
 * field to decide whether the answer replaces the list or extends it. Adding and editing happen in
 * PublishMarketActivity, whose RESULT_OK triggers a reload. Deleting goes through a confirm
 * dialog, the presenter and respDelete, which also reloads. Tapping a row opens
 * MarketDataListActivity for that market.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zallelor.xmnw.module.home.view.PublishMarketActivity;
import com.zallelor.xmnw.module.my.adapter.MarketAdapter;
import com.zallelor.xmnw.module.my.bean.MarketBean;
import com.zallelor.xmnw.module.my.contract.MarketListContract;
import com.zallelor.xmnw.module.my.presenter.MarketListPresenter;
import com.zallelor.xmnw.util.AdapterHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 行情: 我的菜市场列表
 */
public class MarketListActivity extends BaseToolbarActivity implements MarketListContract.View {

    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;

    private MarketAdapter adapter;
    private MarketListPresenter mPresenter;

    /**
     * Page number of the last request, where 1 means a fresh load. Only startRefresh and
     * startLoadMore change it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_list);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The presenter must exist before startRefresh below sends the first request.
        mPresenter = new MarketListPresenter(this);

        setRightMenuListener("添加", new RightMenuListener() {
            @Override
            public void onRightMenuClicked() {
                PublishMarketActivity.toActivity(MarketListActivity.this);
            }
        });
        initRecyclerView();
        startRefresh();
    }

    @Override
    protected void setToolBarTitle(TextView toolBarTitleTv) {
        toolBarTitleTv.setText("行情");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so RESULT_OK from any screen started for a result
        // reloads the list from page 1.
        super.onActivityResult(requestCode, resultCode, data);
        // PublishMarketActivity answers RESULT_OK after adding or editing a market.
        if (resultCode == RESULT_OK)
            startRefresh();
    }

    private void initRecyclerView() {
        adapter = new MarketAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());

        AdapterHelper.setOption(adapter);
        // Keeps the header visible while the empty view is shown.
        adapter.setHeaderAndEmpty(true);

        setListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);

        // Loading more is left to the adapter's scroll trigger, so the refresh layout handles only
        // the pull-down.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startRefresh();
            }
        });
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketBean bean = (MarketBean) adapter.getData().get(position);
                // Passes the market's id and name, so the next screen can load its data and set
                // its title.
                MarketDataListActivity.toActivity(MarketListActivity.this, bean.getMARKET_ID(), bean.getNAME());
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final MarketBean bean = (MarketBean) adapter.getData().get(position);
                new MaterialDialog.Builder(MarketListActivity.this)
                        .title("操作")
                        .items("编辑", "删除")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // which is the index in the items list, so 0 is 编辑 and 1 is 删除.
                                if (which == 0) { //编辑
                                    PublishMarketActivity.toActivity(MarketListActivity.this, bean);
                                } else { //删除
                                    showDeleteDialog(bean);
                                }
                            }
                        })
                        .build()
                        .show();
                // Consumed, so the same press does not also open the market's data.
                return true;
            }
        });
    }

    private void showDeleteDialog(final MarketBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the confirm button sends the delete. 取消 just closes the dialog.
                        mPresenter.delete(bean.getMARKET_ID());
                    }
                })
                .build();
        dialog.show();
    }

    private void startRefresh() {
        page = 1;
        // Resets the page before the request, so respList treats the answer as a fresh first page.
        mPresenter.reqList(LoginData.getAccessToken(), page);
    }

    private void startLoadMore() {
        // Pre-increments the page, so after a refresh the first load more asks for page 2 and the
        // next for page 3.
        mPresenter.reqList(LoginData.getAccessToken(), ++page);
    }

    @Override
    public void respList(List<MarketBean> list) {
        // Decides by the last requested page. A first page replaces the data and stops the pull
        // spinner; a later page is appended.
        if (page == 1) {
            AdapterHelper.setEmptyView(this, adapter, "暂无数据");
            adapter.setNewData(list);
            refreshLayout.finishRefreshing();
        } else {
            // An empty or null later page marks the end of the list, so no more loads are
            // requested. A non-empty page is appended, and the adapter can trigger the next load.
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
        // Reloading from page 1 after the toast brings the list in line with the server after the
        // delete.
        showToast(msg);
        // 重新加载数据
        startRefresh();
    }
}
