/*
 * Shows the signed-in user's collected items as a paged list and lets each one be un-collected.
 * The index argument picks the collection type, and every list request sends it with the access
 * token and a page number. The presenter answers through respList, which replaces the list on page
 * 1 and appends on later pages. The page field is shared between the request methods and respList,
 * so a reply is read against the page of the latest request. A successful cancel reloads from page
 * 1.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseFragment;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.adapter.MyCollectAdapter;
import com.zallelor.xmnw.module.my.bean.CollectBean;
import com.zallelor.xmnw.module.my.contract.MyCollectContract;
import com.zallelor.xmnw.module.my.presenter.MyCollectPresenter;
import com.zallelor.xmnw.util.AdapterHelper;

import java.util.List;

/**
 * @description: 我的收藏
 */
public class CollectionFragment extends BaseFragment implements MyCollectContract.View {

    /**
     * Both view fields are set by CollectionFragment_ViewBinding from R.id.recycler_view and
     * R.id.refresh_layout, and are nulled again on unbind.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    private MyCollectPresenter mPresenter;
    private MyCollectAdapter adapter;
    /**
     * Collection type taken from the "index" argument; it is compared with
     * CollectionActivity.TYPE_GOODS and stays 0 when no arguments were set.
     */
    private int index = 0;
    /**
     * 1-based number of the page most recently requested; respList reads it to choose between
     * replacing and appending.
     */
    private int page = 1;

    public CollectionFragment() {

    }

    /**
     * Stores the type in the arguments bundle under "index", the same key setListener reads back,
     * so the value survives the fragment being recreated from its arguments.
     */
    public static CollectionFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initData() {
        // Created lazily here and in setListener, so whichever lifecycle hook runs first has a
        // presenter.
        if (mPresenter == null) {
            mPresenter = new MyCollectPresenter(this);
        }
        startRefresh();
    }

    @Override
    protected void setListener() {
        Bundle bundle = getArguments();
        // Without arguments index keeps its default of 0.
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        if (mPresenter == null) {
            mPresenter = new MyCollectPresenter(this);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new MyCollectAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(adapter);
        // Lets the adapter show its header together with the empty view instead of hiding it when
        // the list is empty.
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list directly.
                CollectBean bean = (CollectBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_collect) {
                    // Goods collections are cancelled by GOODS_ID; any other type is cancelled by
                    // TOURS_ID.
                    if (index == CollectionActivity.TYPE_GOODS) {
                        mPresenter.reqCancelCollect(LoginData.getAccessToken(), bean.getGOODS_ID());
                    } else {
                        mPresenter.reqCancelCollect(LoginData.getAccessToken(), bean.getTOURS_ID());
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);
        // The refresh layout's own load-more is switched off, so pull-down only refreshes and
        // paging comes from the adapter's load-more footer.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 下拉刷新
                startRefresh();
            }
        });
    }

    /**
     * Resetting to 1 makes respList replace the list instead of appending to it.
     */
    private void startRefresh() {
        page = 1;
        mPresenter.reqList(LoginData.getAccessToken(), index, page);
    }

    /**
     * The page is increased before the request, so after a refresh (page 1) the first scroll to
     * the end asks for page 2.
     */
    private void startLoadMore() {
        page = page + 1;
        mPresenter.reqList(LoginData.getAccessToken(), index, page);
    }

    @Override
    public void respList(List<CollectBean> list) {
        // Page 1 sets the empty view, swaps in the new data and stops the pull-down spinner. On
        // later pages a null or empty list ends paging with loadMoreEnd, and anything else is
        // appended before the footer is reset.
        if (page == 1) {
            AdapterHelper.setEmptyView(getActivity(), adapter, "暂无数据");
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
    public void respCancelCollect(String msg) {
        showToast(msg);
        // Reloading from page 1 drops the cancelled item from the list.
        startRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }
}
