/*
 * Lists sensitive words in a paged, pull-to-refresh list and lets the user add, edit and delete
 * them, one at a time or by ticking several. onCreate binds the views, builds the presenter and
 * the adapter, and then loads page 1. The page field decides whether a list reply replaces or
 * appends rows. The deleting counter holds back the reload until every request of a ticked delete
 * has answered. Adding and editing happen in SensitiveEditActivity, which is started for a result
 * with request code 1.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.my.adapter.SensitiveAdapter;
import com.zallelor.xmnw.module.my.bean.SensitiveBean;
import com.zallelor.xmnw.module.my.contract.SensitiveContract;
import com.zallelor.xmnw.module.my.presenter.SensitivePresenter;
import com.zallelor.xmnw.util.AdapterHelper;

import java.util.List;

public class SensitiveActivity extends BaseToolbarActivity implements SensitiveContract.View {

    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;

    private SensitivePresenter mPresenter;
    private SensitiveAdapter adapter;

    /**
     * 1-based page of the last list request; startRefresh resets it to 1 and startLoadMore raises
     * it.
     */
    private int page = 1;
    /**
     * 勾选删除还未应答的个数
     */
    private int deleting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitive);
        // Binding has to come before initRecyclerView, which uses recyclerView and refreshLayout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //初始化p层
        mPresenter = new SensitivePresenter(this);
        initRecyclerView();
        startRefresh();
    }

    @Override
    protected void setToolBarTitle(TextView mTvToolbarTitle) {
        mTvToolbarTitle.setText(R.string.title_sensitive);
    }

    @Override
    public void respList(List<SensitiveBean> list) {
        // Page 1 replaces the rows and stops the pull spinner. Any later page appends rows, or
        // ends paging when the list is null or empty.
        if(page == 1){
            AdapterHelper.setEmptyView(this, adapter, "暂无数据");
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
    public void respEdit(String msg) {
        // Any edit result reloads from page 1, so a deleted word disappears from the list; the
        // ticked deletes reload once, after the last of them has answered.
        if (deleting > 0 && --deleting > 0) {
            // With three ticked deletes, the first two replies lower the counter to 2 and then 1
            // and stop here; the third lowers it to 0 and falls through. When the counter is
            // already 0, the decrement is skipped, so a single delete or edit reply always shows
            // its message and reloads.
            return;
        }
        showToast(msg);
        startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SensitiveEditActivity answers RESULT_OK after adding or editing a word.
        if (resultCode == RESULT_OK)
            startRefresh();
    }

    /**
     * Tapping a row offers edit or delete. Edit opens SensitiveEditActivity with the bean for a
     * result, and delete sends the request at once, without confirmation.
     */
    private void initRecyclerView() {
        adapter = new SensitiveAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(adapter);
        adapter.setHeaderAndEmpty(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SensitiveBean bean = (SensitiveBean) baseQuickAdapter.getData().get(position);
                new MaterialDialog.Builder(SensitiveActivity.this)
                        .title("操作")
                        .items(new String[]{"编辑", "删除"})
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which == 0) {
                                    Intent intent = new Intent(SensitiveActivity.this, SensitiveEditActivity.class);
                                    intent.putExtra("bean", bean);
                                    startActivityForResult(intent, 1);
                                }else{
                                    mPresenter.reqDelete(bean.getFUCKWORDS_ID());
                                }
                            }
                        }).build().show();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                startLoadMore();
            }
        }, recyclerView);

        // Paging goes through the adapter's load-more only, and the layout handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startRefresh();
            }
        });
    }

    /**
     * 开始刷新数据
     */
    private void startRefresh(){
        // Resetting page first makes respList treat the reply as a replacement rather than an
        // append.
        page = 1;
        mPresenter.reqList(LoginData.getAccessToken(), "", page);
    }

    /**
     * 开始加载更多
     */
    private void startLoadMore(){
        // Pre-increment sends and stores the next page. For example, after page 2 it requests page
        // 3.
        mPresenter.reqList(LoginData.getAccessToken(), "", ++page);
    }

    /**
     * tv_add opens the editor without a bean, using the same request code as edit, so
     * onActivityResult reloads after both.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivityForResult(new Intent(this, SensitiveEditActivity.class), 1);
                break;
            case R.id.tv_all:
                chooseAll();
                break;
            case R.id.tv_delete:
                deleteSelect();
                break;
        }
    }

    private void deleteSelect(){
        // The counter is set to the number of ticked ids before any request is sent, so replies
        // count down from the full total. With nothing ticked it is 0 and no request is sent.
        deleting = adapter.getIdMap().size();
        for (String id : adapter.getIdMap().values()) {
            mPresenter.reqDelete(id);
        }
        // The list is reloaded from page 1 after the deletes, so the ticked positions are dropped.
        adapter.getIdMap().clear();
    }

    private void chooseAll(){
        // The adapter marks every row as ticked; deleteSelect later reads its id map.
        adapter.selectAll();
    }

}
