/*
 * RecyclerView adapter that lists compare products as cover, name and price rows and hands a
 * tapped row's model to an optional listener. The caller replaces the whole list with setModels,
 * which redraws every row.
 */
package com.zallelor.xmnw.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelor.xmnw.R;
import com.zallelor.xmnw.module.search.bean.PublishCompareEntity;
import com.zallelor.xmnw.util.ImgUtil;

import java.util.List;

/**
 * 比价弹窗中的商品列表
 */
public class CompareProductAdapter extends RecyclerView.Adapter<CompareProductAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; changes the caller makes to the list show only after setModels or another
     * notify call.
     */
    private List<PublishCompareEntity.CompareProductModel> models;
    private OnItemClickListener listener;

    public CompareProductAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * null shows an empty list.
     */
    public void setModels(List<PublishCompareEntity.CompareProductModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the context given to the constructor, and not attached, since RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_compare_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener captures the model bound at this position; a recycled holder
        // gets a fresh listener on each bind.
        final PublishCompareEntity.CompareProductModel model = models.get(position);
        holder.tvName.setText(model.name);
        // A null or empty price shows nothing; otherwise the yuan sign is prefixed, so "12.5"
        // shows as "￥12.5".
        holder.tvPrice.setText(TextUtils.isEmpty(model.price) ? "" : "￥" + model.price);
        ImgUtil.loadServiceRoundImg(context, model.thumbnail, holder.ivCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after binding still gets clicks, and taps
                // made before one is set are dropped.
                if (listener != null) {
                    listener.itemClick(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null counts as zero rows, which keeps onBindViewHolder from being called on a null list.
        return models == null ? 0 : models.size();
    }

    /**
     * Looks up the three row views once per holder, so each bind only sets content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface OnItemClickListener {
        void itemClick(PublishCompareEntity.CompareProductModel model);
    }
}
