/*
 * Shows one market price record, handed over as a serializable extra, in read-only text and image
 * views. toActivity stores the record under "bean", and onCreate binds the views, styles the
 * status bar, reads the record and then fills the views. initData must run before initView,
 * because initView reads every field from the record.
 */
package com.zallelor.xmnw.module.my.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.util.ImgUtil;

/**
 * @description: 菜市详情
 */
public class MarketDataDetailActivity extends BaseToolbarActivity {

    ImageView ivThumbnail;
    TextView tvName;
    TextView tvRank;
    TextView tvPrice;
    TextView tvTime;
    TextView tvHighPrice;
    TextView tvLowPrice;
    TextView tvDeal;
    private MarketDataBean bean;

    public static void toActivity(Activity activity, MarketDataBean bean) {
        Intent intent = new Intent(activity, MarketDataDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_data_detail);
        // Binding runs after setContentView, so the views it looks up already exist.
        ButterKnife.bind(this);
        // The toolbar is treated as the title bar, and the status bar is white with dark icons.
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initData();
        initView();
    }

    private void initData() {
        // Read back under the same "bean" key that toActivity writes.
        bean = (MarketDataBean) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        ImgUtil.loadServiceRoundImg(this, bean.getTHUMBNAIL(), ivThumbnail);
        tvName.setText(bean.getPRNAME());
        tvRank.setText(bean.getPRANK());
        // A price gets a ￥ prefix only when it is non-empty. For example "3.5" shows as "￥3.5",
        // while null or "" shows as blank. The high and low prices below follow the same rule.
        tvPrice.setText(TextUtils.isEmpty(bean.getPRICE()) ? "" : String.format("￥%s", bean.getPRICE()));
        tvTime.setText(bean.getPTIME());
        tvHighPrice.setText(TextUtils.isEmpty(bean.getHPRICE()) ? "" : String.format("￥%s", bean.getHPRICE()));
        tvLowPrice.setText(TextUtils.isEmpty(bean.getLPRICE()) ? "" : String.format("￥%s", bean.getLPRICE()));
        tvDeal.setText(bean.getPDEAL());
    }

    @Override
    protected void setToolBarTitle(TextView titleView) {
        titleView.setText("详情");
    }
}
