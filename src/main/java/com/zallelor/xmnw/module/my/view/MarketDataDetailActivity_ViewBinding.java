/*
 * Attaches the thumbnail and the seven text fields of MarketDataDetailActivity to views in its
 * layout, and nulls them all on unbind.
 */
package com.zallelor.xmnw.module.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class MarketDataDetailActivity_ViewBinding implements Unbinder {
  private MarketDataDetailActivity target;

  public MarketDataDetailActivity_ViewBinding(MarketDataDetailActivity target) {
    // With no root given, lookups search the activity window's decor view, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MarketDataDetailActivity_ViewBinding(MarketDataDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a mismatched view class fails at bind
    // time instead of leaving a null field.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHighPrice = Utils.findRequiredViewAsType(source, R.id.tv_high_price, "field 'tvHighPrice'", TextView.class);
    target.tvLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'tvLowPrice'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketDataDetailActivity target = this.target;
    // The target reference is cleared first, so calling unbind a second time throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvHighPrice = null;
    target.tvLowPrice = null;
    target.tvDeal = null;
  }
}
