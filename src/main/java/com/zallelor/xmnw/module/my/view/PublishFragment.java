/*
 * Shows the user's published items in a paged, pull-to-refresh list, filtered by one of four
 * status tabs, and lets the user open an entry, change its review state or delete it. The "index"
 * argument picks the mode once in setListener: 0 lists goods through MyPublishAdapter and reqList,
 * and any other value lists category entries through MyPublishTypeAdapter and reqTypeList with
 * that index. The fields status and page are shared by tab clicks, refresh and load-more, and each
 * list reply reads page to decide whether to replace the rows (page 1) or append to them. A
 * successful review change or delete calls startRefresh, which resets page to 1. Both init methods
 * use recyclerView and refreshLayout, so those fields must already be bound when setListener runs.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.myutil.ToastUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseFragment;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.PublishActivity;
import com.zallelor.xmnw.module.home.view.PublishTypeActivity;
import com.zallelor.xmnw.module.my.adapter.MyPublishAdapter;
import com.zallelor.xmnw.module.my.adapter.MyPublishTypeAdapter;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.module.my.contract.MyPublishContract;
import com.zallelor.xmnw.module.my.presenter.MyPublishPresenter;
import com.zallelor.xmnw.util.AdapterHelper;

import java.util.List;

public class PublishFragment extends BaseFragment implements MyPublishContract.View {

    /**
     * The four status tabs; exactly one is shown selected at a time through resetButton, and each
     * stands for one value of status.
     */
    TextView tvBefore;
    TextView tvAfter;
    TextView tvUnpub;
    TextView tvRefuse;
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;

    private MyPublishPresenter mPresenter;
    /**
     * Only one of adapter and typeAdapter is created, depending on index; the other stays null for
     * the life of the fragment.
     */
    private MyPublishAdapter adapter;
    private MyPublishTypeAdapter typeAdapter;

    /**
     * 当前筛选的状态，默认为3
     */
    private String status = "3";
    //0 展示普通商品，其他值展示分类下的商品
    private int index = 0;
    /**
     * 1-based page of the last list request; refresh and tab clicks reset it to 1, and load-more
     * raises it before sending.
     */
    private int page = 1;

    /**
     * Stores the mode under the argument key "index", which setListener reads back; pass 0 for
     * goods, any other value for categories.
     */
    public static PublishFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        PublishFragment fragment = new PublishFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected void setListener() {
        Bundle bundle = getArguments();
        // With no arguments, index keeps its default 0, so the goods list is set up.
        if (bundle != null) {
            this.index = bundle.getInt("index");
        }
        if (index == 0) {
            initRecyclerView();
        } else {
            initTypeRecyclerView();
        }
    }

    /**
     * Runs the first load for the default status "3" and selects the first tab so the highlight
     * matches that status.
     */
    @Override
    protected void initData() {
        //初始化p层
        if (mPresenter == null) {
            mPresenter = new MyPublishPresenter(this);
        }
        startRefresh();
        resetButton(tvBefore);
    }

    @Override
    public void respList(List<GoodsBean> list) {
        // Page 1 is the reply to a refresh or tab switch, so the rows are replaced and the pull
        // spinner is stopped. A later page is a load-more reply: a null or empty list ends paging,
        // and otherwise the rows are appended. For example, a request for page 3 that returns no
        // items calls loadMoreEnd.
        if(page == 1){
            AdapterHelper.setEmptyView(getActivity(), adapter, "暂无数据");
            adapter.setNewData(list);
            refreshLayout.finishRefreshing();
        }else{
            if(list == null || list.size() == 0){
                adapter.loadMoreEnd();
            }else{
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void respTypeList(List<TypeBean> list) {
        // Same paging rules as respList, applied to the category adapter.
        if(page == 1){
            AdapterHelper.setEmptyView(getActivity(), typeAdapter, "暂无数据");
            typeAdapter.setNewData(list);
            refreshLayout.finishRefreshing();
        }else{
            if(list == null || list.size() == 0){
                typeAdapter.loadMoreEnd();
            }else{
                typeAdapter.addData(list);
                typeAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void respPub(String msg) {
        // startRefresh reloads page 1 in the current mode and with the current status.
        showToast(msg);
        //审核状态修改成功，刷新列表
        startRefresh();
    }

    @Override
    public void respDelete(String msg) {
        showToast(msg);
        //删除成功，刷新列表
        startRefresh();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    /**
     * Maps each tab to a status string: before "3", after "1", refuse "0", refuse_2 "4". It then
     * reloads page 1 by calling the presenter directly, so mPresenter must already exist. initData
     * creates it. An unknown id leaves status unchanged but still reloads.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_before:
                resetButton(tvBefore);
                status = "3";
                break;
            case R.id.tv_publish_after:
                resetButton(tvAfter);
                status = "1";
                break;
            case R.id.tv_publish_refuse:
                resetButton(tvUnpub);
                status = "0";
                break;
            case R.id.tv_publish_refuse_2:
                resetButton(tvRefuse);
                status = "4";
                break;
        }
        page = 1;
        if(index == 0){
            mPresenter.reqList(LoginData.getAccessToken(), "", page, status);
        }else{
            mPresenter.reqTypeList(LoginData.getAccessToken(), index, page, status);
        }
    }

    /**
     * Compares ids rather than references. The tab whose id matches the given view is selected,
     * and the other three are deselected.
     */
    private void resetButton(TextView view) {
        tvBefore.setSelected(view.getId() == R.id.tv_publish_before);
        tvAfter.setSelected(view.getId() == R.id.tv_publish_after);
        tvUnpub.setSelected(view.getId() == R.id.tv_publish_refuse);
        tvRefuse.setSelected(view.getId() == R.id.tv_publish_refuse_2);
    }

    /**
     * 开始刷新数据
     */
    public void startRefresh(){
        // startRefresh is public and may be called before initData, so it creates the presenter
        // itself if needed.
        if (mPresenter == null) {
            mPresenter = new MyPublishPresenter(this);
        }
        page = 1;
        if(index != 0){
            mPresenter.reqTypeList(LoginData.getAccessToken(), index, page, status);
        }else{
            mPresenter.reqList(LoginData.getAccessToken(), "", page, status);
        }
    }

    /**
     * 开始加载更多
     */
    private void startLoadMore(){
        // Pre-increment sends the next page number and stores it. After page 1 this requests page
        // 2, and respList then sees page 2 and appends.
        if(index != 0){
            mPresenter.reqTypeList(LoginData.getAccessToken(), index, ++page, status);
        }else{
            mPresenter.reqList(LoginData.getAccessToken(), "", ++page, status);
        }
    }

    /**
     * Sets up the goods list: a vertical list, item clicks, long-press actions that depend on the
     * user type, and paging.
     */
    private void initRecyclerView() {
        adapter = new MyPublishAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(adapter);
        // Lets a header and the empty view be shown together on this adapter.
        adapter.setHeaderAndEmpty(true);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only taps on the tv_collect child open PublishActivity. It receives the tapped
                // bean and the current status under the key "type".
                if (view.getId() == R.id.tv_collect) {
                    GoodsBean bean = (GoodsBean) baseQuickAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), PublishActivity.class);
                    intent.putExtra("bean", bean);
                    intent.putExtra("type", status);
                    startActivity(intent);
                }
            }
        });

        // When LoginData.type is 0, long press offers a review toggle plus delete; any other type
        // gets delete only.
        if(LoginData.type == 0){
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    GoodsBean bean = (GoodsBean) baseQuickAdapter.getData().get(position);
                    // The label follows isPub. With 1 it offers to cancel, and choosing it sets
                    // isPub to 3. Any other value offers approval, and choosing it sets isPub to
                    // 1. For example, an item with isPub 3 shows "审核通过" and is changed to 1.
                    String[] arr = {bean.getIsPub() == 1 ? "取消审核" : "审核通过", "删除"};
                    new MaterialDialog.Builder(getContext())
                            .title("操作")
                            .items(arr)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                    if (which == 0) {
                                        // 切换审核状态
                                        if (bean.getIsPub() == 1) {
                                            //若isPub= 1 改成 3
                                            mPresenter.changeGoodsPubStatus(bean.getId(), 3);
                                        } else {
                                            // 否则改成1
                                            mPresenter.changeGoodsPubStatus(bean.getId(), 1);
                                        }
                                    } else {
                                        showDeleteGoodsDialog(bean.getId());
                                    }
                                }
                            }).build().show();
                    return false;
                }
            });
        }else{
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    GoodsBean bean = (GoodsBean) baseQuickAdapter.getData().get(position);
                    // The menu has a single entry, so any selection goes to the delete
                    // confirmation.
                    String[] arr = {"删除"};
                    new MaterialDialog.Builder(getContext())
                            .title("操作")
                            .items(arr)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                    showDeleteGoodsDialog(bean.getId());
                                }
                            }).build().show();
                    return false;
                }
            });
        }

        // Paging is driven by the adapter's load-more footer as the list scrolls to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);
        // The refresh layout's own load-more is turned off so only the adapter asks for the next
        // page; the layout handles pull-to-refresh alone.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startRefresh();
            }
        });
    }

    /**
     * Asks for confirmation first; only the positive button sends deleteGoods for the given id.
     */
    private void showDeleteGoodsDialog(String id) {
        new MaterialDialog.Builder(getContext())
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteGoods(id);
                    }
                }).build().show();
    }

    /**
     * Confirmation for deleting a category entry; only the positive button sends deleteType.
     */
    private void showDeleteTypeDialog(String id) {
        new MaterialDialog.Builder(getContext())
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteType(id);
                    }
                }).build().show();
    }


    /**
     * Sets up the category list with the same layout, paging and refresh wiring as the goods list.
     * The differences are that a tap opens PublishTypeActivity and the review toggle switches
     * between 0 and 1.
     */
    private void initTypeRecyclerView() {
        typeAdapter = new MyPublishTypeAdapter();
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(typeAdapter);
        typeAdapter.setHeaderAndEmpty(true);
        typeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startRefresh();
            }
        });
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_collect) {
                    TypeBean bean = (TypeBean) baseQuickAdapter.getData().get(position);
                    // Passes the entry together with the current index and status, so the opened
                    // screen works in the same mode and filter.
                    PublishTypeActivity.toActivity(getActivity(), bean, index, status);
                }
            }
        });

        if(LoginData.type == 0){
            typeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    TypeBean bean = (TypeBean) baseQuickAdapter.getData().get(position);
                    // The label is "取消审核" when isPub is 1 and "通过审核" otherwise, matching the
                    // branch taken below.
                    String[] arr = {bean.getIsPub() == 1 ? "取消审核" : "通过审核", "删除"};
                    new MaterialDialog.Builder(getContext())
                            .title("操作")
                            .items(arr)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                    if (which == 0) {
                                        // Categories toggle between isPub 0 and 1; any value other
                                        // than 1 becomes 1, as for goods.
                                        if (bean.getIsPub() != 1) {
                                            //若isPub!=1 改成1
                                            mPresenter.changeTypePubStatus(bean.getId(), 1);
                                        } else {
                                            // 否则改成0
                                            mPresenter.changeTypePubStatus(bean.getId(), 0);
                                        }
                                    } else {
                                        showDeleteTypeDialog(bean.getId());
                                    }
                                }
                            }).build().show();
                    return false;
                }
            });
        }else{
            typeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    TypeBean bean = (TypeBean) baseQuickAdapter.getData().get(position);
                    // A single entry, so any selection opens the category delete confirmation.
                    String[] arr = {"删除"};
                    new MaterialDialog.Builder(getContext())
                            .title("操作")
                            .items(arr)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                    showDeleteTypeDialog(bean.getId());
                                }
                            }).build().show();
                    return false;
                }
            });
        }
    }

    /**
     * 此fragment不启用沉浸式状态栏
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initImmersionBar() {
        // Uses ImmersionBar's default setup for this fragment.
        ImmersionBar.with(this).init();
    }

}
