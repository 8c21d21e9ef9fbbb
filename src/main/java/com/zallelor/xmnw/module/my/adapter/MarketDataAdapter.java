/*
 * Renders MarketDataBean rows in item_market_data with the product name, a price prefixed by the
 * yuan sign, and a rounded thumbnail loaded through ImgUtil.
 */
package com.zallelor.xmnw.module.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.MarketDataBean;
import com.zallelor.xmnw.util.ImgUtil;

public class MarketDataAdapter extends BaseQuickAdapter<MarketDataBean, BaseViewHolder> {

    public MarketDataAdapter() {
        super(R.layout.item_market_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketDataBean item) {
        // The sign is added only for a non-empty price, so "25" shows as "￥25", while a null or ""
        // price leaves the view blank instead of showing the sign alone.
        holder.setText(R.id.tv_title, item.getPRNAME())
                .setText(R.id.tv_price, !TextUtils.isEmpty(item.getPRICE()) ? "￥" + item.getPRICE() : "");
        // The image is rounded here, as in MarketAdapter.
        ImgUtil.loadServiceRoundImg(mContext, item.getTHUMBNAIL(), holder.getView(R.id.iv_cover));
    }
}
