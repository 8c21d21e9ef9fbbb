/*
 * Shows the listings returned for the stored access token in one RecyclerView and lets the user
 * edit, publish or unpublish, and delete them. The list holds goods or one of three other listing
 * kinds, chosen from a filter popup. mType picks the branch everywhere: initView builds the
 * matching adapter and listeners, startRefresh and startLoadMore call reqList or reqTypeList, and
 * the presenter answers through respList or respTypeList. page is shared by the request and
 * response sides, so a response replaces the data only when page is 1. Changes go through the
 * presenter and come back via respPub or respDelete, which reload from page one.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.PublishTypeActivity;
import com.zallelor.xmnw.module.my.adapter.MyPublishAdapter;
import com.zallelor.xmnw.module.my.adapter.MyPublishTypeAdapter;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.module.my.contract.MyPublishContract;
import com.zallelor.xmnw.module.my.presenter.MyPublishPresenter;
import com.zallelor.xmnw.util.AdapterHelper;
import com.zyyoona7.lib.EasyPopup;

import java.util.List;

public class MyPublishActivity extends BaseToolbarActivity implements MyPublishContract.View {

    /**
     * Filled in by MyPublishActivity_ViewBinding during ButterKnife.bind. They are package-private
     * so that class can assign them, and they are null before bind and after unbind.
     */
    RecyclerView recyclerView;
    TwinklingRefreshLayout refreshLayout;
    TextView tvFilter;
    TextView tvTypeTitle;

    private MyPublishAdapter adapter;
    private MyPublishTypeAdapter typeAdapter;
    private MyPublishPresenter mPresenter;
    /**
     * Page last requested. startRefresh resets it to 1 and startLoadMore increments it first.
     * respList and respTypeList read it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Which list is shown. TYPE_GOODS uses adapter and reqList; every other value uses typeAdapter
     * and reqTypeList, with mType passed through.
     */
    private int mType = TYPE_GOODS;

    /**
     * Holds the popup built by the latest showFilterDialog so its button handlers can dismiss it.
     */
    private EasyPopup mFilterPop;

    /**
     * Values of mType. The three non-goods values are forwarded unchanged to reqTypeList and
     * PublishTypeActivity.
     */
    private static final int TYPE_GOODS = 0;
    public static final int TYPE_TOURS = 1;
    public static final int TYPE_FOOD = 2;
    public static final int TYPE_HOTEL = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        // Must run before initView, which uses the recyclerView and refreshLayout that bind
        // assigns.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Created before initView because initView ends with startRefresh, which calls the
        // presenter.
        mPresenter = new MyPublishPresenter(this);
        initView();

        // The right toolbar action reads mType when it is tapped, not when it is set up, so it
        // follows the latest filter choice.
        setRightMenuListener("发布", new RightMenuListener() {
            @Override
            public void onRightMenuClicked() {
                // Goods go to the home module's PublishActivity, named in full because this
                // package has its own PublishActivity. The other kinds open PublishTypeActivity
                // with the current mType.
                if(mType==TYPE_GOODS){
                    Intent intent = new Intent(MyPublishActivity.this, com.zallelor.xmnw.module.home.view.PublishActivity.class);
                    startActivity(intent);
                }else{
                    PublishTypeActivity.toActivity(MyPublishActivity.this,mType);
                }
            }
        });
    }


    private void initView() {
        // Runs again on every filter choice. It replaces the RecyclerView's adapter and listeners
        // with new ones for the new mType, then loads page one.
        if (mType == TYPE_GOODS) {
            initRecyclerView();
        } else {
            initTypeRecyclerView();
        }
        startRefresh();
    }

    @Override
    protected void setToolBarTitle(TextView textView) {
        textView.setText(R.string.title_my_publish);
    }

    @Override
    public void respList(List<GoodsBean> list) {
        // page 1 means this answers startRefresh: the list replaces the data, the empty view
        // covers an empty result, and the pull-down spinner stops. On a later page, a null or
        // empty list ends load-more; otherwise the rows are appended. For example, after page 2
        // returns items, the next scroll to the end asks for page 3.
        if (page == 1) {
            AdapterHelper.setEmptyView(this, adapter, "暂无数据");
            adapter.setNewData(list);
            refreshLayout.finishRefreshing();
        } else {
            if (null == list || list.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void respTypeList(List<TypeBean> list) {
        // Same replace-or-append rule as respList, applied to typeAdapter.
        if (page == 1) {
            AdapterHelper.setEmptyView(this, typeAdapter, "暂无数据");
            typeAdapter.setNewData(list);
            refreshLayout.finishRefreshing();
        } else {
            if (null == list || list.size() == 0) {
                typeAdapter.loadMoreEnd();
            } else {
                typeAdapter.addData(list);
                typeAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void respPub(String msg) {
        // Reloads from page one so the new publish state is fetched into the list.
        showToast(msg);
        startRefresh();
    }

    @Override
    public void respDelete(String msg) {
        // Reloads from page one so the list is fetched again after the deletion.
        showToast(msg);
        startRefresh();
    }

    private void initRecyclerView() {
        adapter = new MyPublishAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(adapter);
        adapter.setHeaderAndEmpty(true);
        setListener();
        // Paging is driven by the adapter reaching its last row, which calls startLoadMore. The
        // refresh layout's own load-more is turned off below, so only pull-down refresh comes from
        // it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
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
    }

    /**
     * Mirror of initRecyclerView for typeAdapter. Both share recyclerView and refreshLayout, so
     * only the adapter for the current mType is attached.
     */
    private void initTypeRecyclerView() {
        typeAdapter = new MyPublishTypeAdapter();
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        AdapterHelper.setOption(typeAdapter);
        typeAdapter.setHeaderAndEmpty(true);
        setTypeListener();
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
    }


    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Only the tv_edit child reacts. It opens the goods publish screen with the row's
        // GoodsBean in the "bean" extra.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                        Intent intent = new Intent(MyPublishActivity.this, com.zallelor.xmnw.module.home.view.PublishActivity.class);
                        intent.putExtra("bean", bean);
                        startActivity(intent);
                        break;
                }
            }
        });
        // LoginData.type is read once, when the listeners are set. At 0 the long-press menu offers
        // a publish toggle plus delete; otherwise it offers delete only.
        if (LoginData.type == 0) {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                    // Item 0 is labelled by the current state: the unpublish text when isPub is 1,
                    // the publish text otherwise. Item 1 is delete.
                    String[] strings = new String[]{bean.getIsPub() == 1 ? "取消发布" : "发布", "删除"};
                    new MaterialDialog.Builder(MyPublishActivity.this)
                            .title("操作")
                            .items(strings)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // For goods, isPub 1 sends status 3 and any other value sends
                                    // 1. The list reloads when respPub arrives.
                                    if (which == 0) {
                                        if (bean.getIsPub() == 1) {
                                            mPresenter.changeGoodsPubStatus(bean.getId(), 3);
                                        } else {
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
        } else {
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodsBean bean = (GoodsBean) adapter.getData().get(position);
                    String[] strings = new String[]{"删除"};
                    new MaterialDialog.Builder(MyPublishActivity.this)
                            .title("操作")
                            .items(strings)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // With a single item in the menu, any selection goes to the
                                    // delete confirmation.
                                    showDeleteGoodsDialog(bean.getId());
                                }
                            }).build().show();
                    return false;
                }
            });
        }
    }

    private void setTypeListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // As in setListener, only tv_edit reacts. It passes the row's TypeBean, the current mType
        // and the string "1" to PublishTypeActivity.
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                        TypeBean bean = (TypeBean) adapter.getData().get(position);
                        PublishTypeActivity.toActivity(MyPublishActivity.this,bean,mType,"1");
                        break;
                }
            }
        });

        // Same LoginData.type split as setListener, but the toggle uses the status values for the
        // other kinds.
        if (LoginData.type == 0) {
            typeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    TypeBean bean = (TypeBean) adapter.getData().get(position);
                    String[] strings = new String[]{bean.getIsPub() == 1 ? "取消发布" : "发布", "删除"};
                    new MaterialDialog.Builder(MyPublishActivity.this)
                            .title("操作")
                            .items(strings)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    if (which == 0) {
                                        // Here the toggle is between 0 and 1: isPub 0 sends 1, and
                                        // any other value sends 0.
                                        if (bean.getIsPub() == 0) {
                                            mPresenter.changeTypePubStatus(bean.getId(), 1);
                                        } else {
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
        } else {
            typeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    TypeBean bean = (TypeBean) adapter.getData().get(position);
                    String[] strings = new String[]{"删除"};
                    new MaterialDialog.Builder(MyPublishActivity.this)
                            .title("操作")
                            .items(strings)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    showDeleteTypeDialog(bean.getId());
                                }
                            }).build().show();
                    return false;
                }
            });
        }
    }

    /**
     * Asks for confirmation first. Only the positive button calls deleteGoods, and the result
     * arrives in respDelete; the negative button just closes the dialog.
     */
    private void showDeleteGoodsDialog(final String goodsId) {
        new MaterialDialog.Builder(this)
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteGoods(goodsId);
                    }
                })
                .build().show();
    }

    /**
     * Same confirmation as showDeleteGoodsDialog, but it calls deleteType.
     */
    private void showDeleteTypeDialog(final String typeId) {
        new MaterialDialog.Builder(this)
                .title("删除")
                .content("是否确定删除?")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteType(typeId);
                    }
                })
                .build().show();
    }

    /**
     * Resets paging and requests page 1 for mType. respList or respTypeList then replaces the data
     * because page is 1.
     */
    private void startRefresh() {
        page = 1;
        if (mType != TYPE_GOODS) {
            mPresenter.reqTypeList(LoginData.getAccessToken(), mType, page, "0");
        } else {
            mPresenter.reqList(LoginData.getAccessToken(), "", page, "0");
        }
    }

    /**
     * Increments page before sending the request, so the first load-more after a refresh asks for
     * page 2. The response is appended because page is no longer 1.
     */
    private void startLoadMore() {
        if (mType != TYPE_GOODS) {
            mPresenter.reqTypeList(LoginData.getAccessToken(), mType, ++page, "0");
        } else {
            mPresenter.reqList(LoginData.getAccessToken(), "", ++page, "0");
        }
    }

    /**
     * Called by MyPublishActivity_ViewBinding when tv_filter is tapped.
     */
    public void onViewClicked() {
        showFilterDialog();
    }

    /**
     * A new popup is made on every tap and kept in mFilterPop, so the button handlers dismiss the
     * popup that is showing. Each button sets mType, rebuilds the list, closes the popup and
     * updates the title label.
     */
    private void showFilterDialog() {
        mFilterPop = new EasyPopup(this)
                .setContentView(R.layout.popup_publish_filter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        // Anchored to tvFilter and shifted 30dp along x, which dp2px converts to pixels.
        mFilterPop.showAtAnchorView(tvFilter, 2, 1, SizeUtils.dp2px(30), 0);
        mFilterPop.getView(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mType is set before initView so that the matching adapter is built and the
                // matching request is sent.
                mType = TYPE_GOODS;
                initView();
                mFilterPop.dismiss();
                tvTypeTitle.setText("农产品");
            }
        });
        mFilterPop.getView(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_TOURS;
                initView();
                mFilterPop.dismiss();
                tvTypeTitle.setText("旅游度假");
            }
        });
        mFilterPop.getView(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_FOOD;
                initView();
                mFilterPop.dismiss();
                tvTypeTitle.setText("特色美食");
            }
        });
        mFilterPop.getView(R.id.btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = TYPE_HOTEL;
                initView();
                mFilterPop.dismiss();
                tvTypeTitle.setText("民宿酒店");
            }
        });
    }

}
