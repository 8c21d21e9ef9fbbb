/*
 * Does the same row binding as the published-goods adapter but reads TypeBean, and it reuses the
 * item_publish layout, so both adapters depend on that layout's view ids. It shows the name,
 * price, intro and thumbnail, and maps the numeric publish state to a status label, with the
 * reason view shown only for state 4.
 */
package com.zallelor.xmnw.module.my.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.my.bean.TypeBean;
import com.zallelor.xmnw.util.ImgUtil;

public class MyPublishTypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    public MyPublishTypeAdapter() {
        super(R.layout.item_publish);
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeBean item) {
        // Unlike MyPublishAdapter, the price is shown without a unit, and the text comes from
        // getIntro rather than a brief introduction.
        holder.setText(R.id.tv_name, item.getName()).setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_intro, item.getIntro());
        ImgUtil.loadServerImg(mContext, item.getThumbnail(), holder.getView(R.id.iv_thumbnail));
        // Taps on tv_collect go to the adapter's child-click listener, which identifies the row by
        // its position.
        holder.addOnClickListener(R.id.tv_collect);

           TextView tvStatus = holder.getView(R.id.tv_status);

        //   ISPUB 0未发布 1已发布 2草稿中 3待审核 4不通过
        holder.setVisible(R.id.tv_reason, false);
        // The reason view was hidden first, so only state 4 leaves it visible; any other value
        // outside 0 to 4 keeps whatever status text the reused view already held.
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
