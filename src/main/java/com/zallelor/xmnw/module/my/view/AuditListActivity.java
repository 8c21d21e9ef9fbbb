/*
 * Shows a paged list of users waiting for review and lets the reviewer approve one. onCreate
 * builds the presenter, sets up the list and pull-to-refresh, then requests page 1; the adapter's
 * load-more callback requests each next page. The page field is shared between the request methods
 * and respList, which uses it to decide whether a response replaces the rows or is appended.
 * Tapping a row opens AuditUserActivity for that user. The row's audit button opens a confirm
 * dialog that asks the presenter to pass the user, and afterwards the list reloads from page 1.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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
import com.zallelor.xmnw.module.my.adapter.AuditAdapter;
import com.zallelor.xmnw.module.my.bean.AuditBean;
import com.zallelor.xmnw.module.my.contract.AuditListContract;
import com.zallelor.xmnw.module.my.presenter.AuditListPresenter;
import com.zallelor.xmnw.util.AdapterHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class AuditListActivity extends BaseToolbarActivity implements AuditListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    private AuditAdapter adapter;
    private AuditListPresenter mPresenter;

    /**
     * Page of the most recent list request. startRefresh resets it to 1 and startLoadMore
     * increments it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the recycler_view and refresh_layout ids, because
        // ButterKnife.bind on the next line requires both and fails if either is missing.
        setContentView(R.layout.activity_market_list);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mPresenter = new AuditListPresenter(this);

        initRecyclerView();
        // The adapter is created in initRecyclerView before the first request is sent, since
        // respList writes to it.
        startRefresh();
    }

    @Override
    protected void setToolBarTitle(TextView toolBarTitleTv) {
        toolBarTitleTv.setText("用户审核");
    }

    private void initRecyclerView() {
        adapter = new AuditAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());

        AdapterHelper.setOption(adapter);
        adapter.setHeaderAndEmpty(true);

        setListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);

        // Paging is driven by the adapter's load-more, so the refresh layout's own load-more is
        // turned off and it handles only pull-down refresh.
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
                Intent intent = new Intent(AuditListActivity.this, AuditUserActivity.class);
                // The bean is passed under the key "bean", which AuditUserActivity reads back with
                // getSerializableExtra.
                intent.putExtra("bean", (AuditBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_audit child is handled; a click on any other child view does
                // nothing.
                switch (view.getId()) {
                    case R.id.tv_audit:
                        final AuditBean bean = (AuditBean) adapter.getData().get(position);
                        showAuditDialog(bean);
                        break;
                }
            }
        });
    }

    private void showAuditDialog(final AuditBean bean) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("审核")
                .content("是否通过该用户?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Approval is sent by the bean's id, and the result arrives later in
                        // respPass.
                        mPresenter.reqPass(bean.getId());
                    }
                })
                .build();
        dialog.show();
    }

    private void startRefresh() {
        // Resetting to 1 makes respList treat the response as a full replacement of the rows.
        page = 1;
        mPresenter.reqList(LoginData.getAccessToken(), page);
    }

    private void startLoadMore() {
        // The page is incremented before the call, so the first load-more after a refresh requests
        // page 2.
        mPresenter.reqList(LoginData.getAccessToken(), ++page);
    }

    @Override
    public void respList(List<AuditBean> list) {
        // On page 1 the result replaces the adapter data and ends the pull-refresh animation; the
        // empty view is set first so an empty result shows the no-data text. On later pages a null
        // or empty list marks load-more as ended, and otherwise the rows are appended and
        // load-more is marked complete, ready for the next request.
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
    public void respPass(String msg) {
        showToast(msg);

        // 重新加载数据
        startRefresh();
    }
}
