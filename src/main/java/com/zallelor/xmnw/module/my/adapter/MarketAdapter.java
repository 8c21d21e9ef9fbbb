/*
 * Shows each MarketBean as one item_market row, with its NAME as the title and its THUMBNAIL as a
 * rounded cover; this adapter registers no click targets.
 */
package com.zallelor.xmnw.module.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.MarketBean;
import com.zallelor.xmnw.util.ImgUtil;

public class MarketAdapter extends BaseQuickAdapter<MarketBean, BaseViewHolder> {

    public MarketAdapter() {
        super(R.layout.item_market);
    }

    @Override
    protected void convert(BaseViewHolder holder, MarketBean item) {
        holder.setText(R.id.tv_title, item.getNAME());
        // The cover is loaded as a rounded image, unlike the square server images the audit and
        // collection rows load.
        ImgUtil.loadServiceRoundImg(mContext, item.getTHUMBNAIL(), holder.getView(R.id.iv_cover));
    }
}
