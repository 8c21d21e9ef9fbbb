/*
 * Binds GoodsBean items to item_publish rows with the name, price plus unit, brief introduction
 * and thumbnail, and turns the numeric publish state into a status label. The reason view is shown
 * only for state 4. Taps on tv_collect go to the adapter's child-click listener.
 */
package com.zallelor.xmnw.module.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.GoodsBean;
import com.zallelor.xmnw.util.ImgUtil;

public class MyPublishAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public MyPublishAdapter() {
        super(R.layout.item_publish);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        // The price and unit are joined with no separator, so the unit text must carry any spacing
        // it needs.
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice() + item.getPrice_dw())
                .setText(R.id.tv_intro, item.getBriefIntroduction());
        ImgUtil.loadServerImg(mContext, item.getThumbnail(), holder.getView(R.id.iv_thumbnail));
        // This child id comes from the shared item_publish layout, which MyPublishTypeAdapter also
        // uses.
        holder.addOnClickListener(R.id.tv_collect);

        TextView tvStatus = holder.getView(R.id.tv_status);

        //   ISPUB 0未发布 1已发布 2草稿中 3待审核 4不通过
        holder.setVisible(R.id.tv_reason, false);
        // tv_reason is hidden just above, so a recycled row never keeps it; only case 4 shows it
        // again. A state outside 0 to 4 matches no case and leaves tv_status with the text it
        // already had, possibly from an earlier item.
        switch (item.getIsPub()) {
            case 0: {
                tvStatus.setText("未发布");
                break;
            }
            case 1: {
                tvStatus.setText("已发布");
                break;
            }
            case 2: {
                tvStatus.setText("草稿中");
                break;
            }
            case 3: {
                tvStatus.setText("待审核");
                break;
            }
            case 4: {
                tvStatus.setText("不通过");
                holder.setVisible(R.id.tv_reason, true);
                break;
            }

        }

    }
}
