/*
 * Looks up every form view by id under one root and stores it in the matching PublishActivity
 * field. For clickable views it also installs a listener that forwards to onViewClicked. The
 * clickable views are kept here as well, so unbind can clear the activity's fields first and still
 * detach each listener afterwards. Bind and unbind form a pair: unbind may run once, after which
 * the target is gone.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

/**
 * Binds PublishActivity's form views and routes the clicks of its buttons, pickers and pictures to onViewClicked.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; until then it keeps the activity reachable from this object.
   */
  private PublishActivity target;

  /**
   * Each viewXxx field holds a view that got a listener, so unbind can still reach it after the
   * activity's own field is nulled.
   */
  private View viewBtnSubmit;

  private View viewBtnRefuse;

  private View viewBtnUnpub;

  private View viewBtnPublish;

  private View viewTvType;

  private View viewTvPriceDw;

  private View viewTvStockDw;

  private View viewTvArea;

  private View viewTvStreet;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewIvCover;

  private View viewIvAddPic;

  private View viewTvPublishCompare;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // With no source given, views are searched for in the whole window, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if btn_submit is not in the layout, and castView throws
    // if it is not a Button, so layout mistakes show up at start rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener shares one enabled flag across every instance and re-enables it
    // with a post to the main thread. A second tap on any bound view before that post runs is
    // dropped, so a double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked can branch on its id; every listener in
        // this class goes to that one method.
        target.onViewClicked(v);
      }
    });
    // Refuse, unpublish and publish follow the same pattern as submit: a required Button field
    // plus a debounced click route.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpub, "field 'btnUnpub' and method 'onViewClicked'");
    target.btnUnpub = Utils.castView(view, R.id.btn_unpub, "field 'btnUnpub'", Button.class);
    viewBtnUnpub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    viewBtnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The type, unit, area, street and time text views are clickable pickers, bound both as fields
    // and as click sources.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rating bar has no click route, only a field.
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_price_dw, "field 'tvPriceDw' and method 'onViewClicked'");
    target.tvPriceDw = Utils.castView(view, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
    viewTvPriceDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_dw, "field 'tvStockDw' and method 'onViewClicked'");
    target.tvStockDw = Utils.castView(view, R.id.tv_stock_dw, "field 'tvStockDw'", TextView.class);
    viewTvStockDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The carousel container is bound as a field only; this class adds no children to it.
    target.llCarousel = Utils.findRequiredViewAsType(source, R.id.ll_carousel, "field 'llCarousel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onViewClicked'");
    target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
    viewTvStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inputs from here on are fields only, with no listeners to remove in unbind.
    target.etMapAddress = Utils.findRequiredViewAsType(source, R.id.et_map_address, "field 'etMapAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLinkMan = Utils.findRequiredViewAsType(source, R.id.et_link_man, "field 'etLinkMan'", EditText.class);
    target.etLinkTel = Utils.findRequiredViewAsType(source, R.id.et_link_tel, "field 'etLinkTel'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // ivCover is both a field and a click source, unlike the add-picture button below.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLocation is bound as a field but gets no listener here.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // iv_add_pic and tv_publish_compare have no activity field, only a click route, so this class
    // keeps their only reference.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onViewClicked'");
    viewIvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_compare, "method 'onViewClicked'");
    viewTvPublishCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its hold on the bound views; any later use of them
    // in the activity meets null.
    target.btnSubmit = null;
    target.btnRefuse = null;
    target.btnUnpub = null;
    target.btnPublish = null;
    target.tvType = null;
    target.rbScore = null;
    target.tvPriceDw = null;
    target.tvStockDw = null;
    target.llCarousel = null;
    target.tvArea = null;
    target.tvStreet = null;
    target.etMapAddress = null;
    target.etName = null;
    target.etIntro = null;
    target.etPrice = null;
    target.etStock = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etLinkMan = null;
    target.etLinkTel = null;
    target.etWeixin = null;
    target.etQq = null;
    target.etEmail = null;
    target.etContent = null;
    target.ivCover = null;
    target.tvLocation = null;

    // Removing each listener also frees the activity, since every anonymous listener captures
    // target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnUnpub.setOnClickListener(null);
    viewBtnUnpub = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvPriceDw.setOnClickListener(null);
    viewTvPriceDw = null;
    viewTvStockDw.setOnClickListener(null);
    viewTvStockDw = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvStreet.setOnClickListener(null);
    viewTvStreet = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    // These two have no activity field, so removing the listener and nulling the viewXxx reference
    // is all unbind does for them.
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewTvPublishCompare.setOnClickListener(null);
    viewTvPublishCompare = null;
  }
}
