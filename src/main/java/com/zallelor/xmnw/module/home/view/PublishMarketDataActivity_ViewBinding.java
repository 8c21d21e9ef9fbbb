/*
 * Finds the cover image, six text inputs and the time view in PublishMarketDataActivity's layout
 * and assigns them to its fields. Clicks on the cover and on the time view go through debouncing
 * listeners to onViewClicked with the clicked view, which dispatches on its id. unbind clears the
 * fields and detaches both listeners, and throws IllegalStateException if called twice.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class PublishMarketDataActivity_ViewBinding implements Unbinder {
  private PublishMarketDataActivity target;

  private View ivCoverView;
  private View tvTimeView;

  public PublishMarketDataActivity_ViewBinding(PublishMarketDataActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PublishMarketDataActivity_ViewBinding(final PublishMarketDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so the layout must hold every view bound
    // here.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can tell the cover from the time
        // view.
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'etRank'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etHighPrice = Utils.findRequiredViewAsType(source, R.id.et_high_price, "field 'etHighPrice'", EditText.class);
    target.etLowPrice = Utils.findRequiredViewAsType(source, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    target.etDeal = Utils.findRequiredViewAsType(source, R.id.et_deal, "field 'etDeal'", EditText.class);
    // tvTime is bound as a TextView; its text is filled by the date picker opened through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishMarketDataActivity target = this.target;
    // Makes a second unbind fail loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.etName = null;
    target.etRank = null;
    target.etPrice = null;
    target.etHighPrice = null;
    target.etLowPrice = null;
    target.etDeal = null;
    target.tvTime = null;

    // The private copies are used because the activity fields were nulled above and the listeners
    // still need detaching.
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
