/*
 * Binds CollectBean rows in item_collection: the intro, name, price, an optional price unit, a
 * thumbnail, and a fixed label on tv_collect. Taps on tv_collect go to the adapter's child-click
 * listener, and the owning screen acts on the tapped position.
 */
package com.zallelor.xmnw.module.my.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.CollectBean;
import com.zallelor.xmnw.util.ImgUtil;

public class MyCollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectBean item) {
        // INTRO wins whenever it is non-null, even if it is empty; BRIEF_INTRODUCTION is used only
        // when INTRO is null.
        if (item.getINTRO() != null) {
            holder.setText(R.id.tv_intro, item.getINTRO());
        } else {
            holder.setText(R.id.tv_intro, item.getBRIEF_INTRODUCTION());
        }
        // PRICE is shown exactly as stored, with no currency sign, and a null price leaves the
        // view empty.
        holder.setText(R.id.tv_name, item.getNAME()).setText(R.id.tv_price, item.getPRICE())
                .setText(R.id.tv_collect, "取消收藏");

        // Both branches set visibility because holders are reused; without the hide branch, a row
        // with no unit could keep the unit view of an earlier item.
        if (!TextUtils.isEmpty(item.getPRICE_DW())) {
            holder.setVisible(R.id.tv_price_dw, true);
            holder.setText(R.id.tv_price_dw, item.getPRICE_DW());
        } else {
            holder.setVisible(R.id.tv_price_dw, false);
        }

        ImgUtil.loadServerImg(mContext, item.getTHUMBNAIL(), holder.getView(R.id.iv_thumbnail));
        // The listener is registered on every bind, so each reused holder reports taps for its
        // current item.
        holder.addOnClickListener(R.id.tv_collect);

    }
}
