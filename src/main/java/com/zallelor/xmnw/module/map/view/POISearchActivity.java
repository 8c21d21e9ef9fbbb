/*
 * Lets the user search places by keyword and pick one. The search button reaches onViewClicked
 * through the binding, which trims the keyword and passes it to PoiSearch.search, and the result
 * listener fills the list adapter. Tapping a row puts its PoiInfo into the result under "poi" with
 * RESULT_OK and closes the screen, so the caller must start this screen for a result to receive
 * the choice. The adapter is the only state and holds the latest result list.
 */
package com.zallelor.xmnw.module.map.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.util.AdapterHelper;

import java.util.List;

/**
 * 地点搜索: 输入关键字, 点选一个地点后以 "poi" 返回
 */
public class POISearchActivity extends BaseToolbarActivity {

    EditText etKeyword;
    RecyclerView recyclerView;

    private BaseQuickAdapter<PoiInfo, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The adapter must exist before any search, because the result listener writes into it.
        initRecyclerView();
    }

    @Override
    protected void setToolBarTitle(TextView tvTitle) {
        tvTitle.setText("选择位置");
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_poi) {
            @Override
            protected void convert(BaseViewHolder helper, PoiInfo item) {
                // Each row shows only the place's name and address.
                helper.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_address, item.address);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // Returns the tapped row's object from the adapter's current data as it is.
                data.putExtra("poi", (PoiInfo) adapter.getData().get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Called by the binding when the search button is clicked.
     */
    public void onViewClicked() {
        String keyword = etKeyword.getText().toString().trim();
        // The keyword is trimmed first, so a keyword made only of spaces gets the toast and no
        // search runs.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        PoiSearch.search(this, keyword, new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onGetPoiResult(List<PoiInfo> poiList) {
                // The empty view is set before the new data, so a search with no hits shows
                // 未找到相关地点 instead of a blank list. Each new result replaces the old one rather
                // than being appended.
                AdapterHelper.setEmptyView(POISearchActivity.this, adapter, "未找到相关地点");
                adapter.setNewData(poiList);
            }
        });
    }
}
