/*
 * Looks up PublishTypeActivity's form views in its layout, writes them into the activity's fields,
 * and gives twelve of them a debouncing click listener that forwards the clicked view to one
 * onViewClicked(View). Each clickable view is also kept in its own private field, because unbind
 * must still detach its listener after clearing the activity's references. Each lookup fails if
 * its id is missing, so the layout must hold every view named here. iv_add_pic gets a listener but
 * no activity field, and a second unbind throws IllegalStateException.
 */
package com.zallelor.xmnw.module.home.view;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

/**
 * Binds PublishTypeActivity's form views and routes the @OnClick views to onViewClicked.
 */
public class PublishTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state is how unbind detects a repeat
   * call.
   */
  private PublishTypeActivity target;

  /**
   * The private View fields are never read by the activity; they exist only so unbind can reach
   * the views whose listeners it removes.
   */
  private View viewIvCover;

  private View viewEtOpenTime;

  private View viewBtnSubmit;

  private View viewTvIsRecommend;

  private View viewTvIsHot;

  private View viewTvIsSpec;

  private View viewBtnUnpub;

  private View viewBtnRefuse;

  private View viewBtnPublish;

  private View viewTvArea;

  private View viewTvStreet;

  private View viewIvAddPic;

  public PublishTypeActivity_ViewBinding(PublishTypeActivity target) {
    // The decor view is the search root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTypeActivity_ViewBinding(final PublishTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View and then cast; the description string
    // names both the field and the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards the same way, so onViewClicked receives v and must
        // tell the twelve views apart by it.
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    // etOpenTime is bound as a TextView and takes clicks, unlike the EditText fields around it.
    view = Utils.findRequiredView(source, R.id.et_open_time, "field 'etOpenTime' and method 'onViewClicked'");
    target.etOpenTime = Utils.castView(view, R.id.et_open_time, "field 'etOpenTime'", TextView.class);
    viewEtOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMapAddress = Utils.findRequiredViewAsType(source, R.id.et_map_address, "field 'etMapAddress'", EditText.class);
    target.etLinkMan = Utils.findRequiredViewAsType(source, R.id.et_link_man, "field 'etLinkMan'", EditText.class);
    target.etLinkTel = Utils.findRequiredViewAsType(source, R.id.et_link_tel, "field 'etLinkTel'", EditText.class);
    // llCarousel gets no listener; picture-adding clicks arrive through iv_add_pic instead.
    target.llCarousel = Utils.findRequiredViewAsType(source, R.id.ll_carousel, "field 'llCarousel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etHot is bound as an AppCompatRatingBar, not a text field, and has no click listener.
    target.etHot = Utils.findRequiredViewAsType(source, R.id.et_hot, "field 'etHot'", AppCompatRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_is_recommend, "field 'tvIsRecommend' and method 'onViewClicked'");
    target.tvIsRecommend = Utils.castView(view, R.id.tv_is_recommend, "field 'tvIsRecommend'", TextView.class);
    viewTvIsRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_hot, "field 'tvIsHot' and method 'onViewClicked'");
    target.tvIsHot = Utils.castView(view, R.id.tv_is_hot, "field 'tvIsHot'", TextView.class);
    viewTvIsHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_spec, "field 'tvIsSpec' and method 'onViewClicked'");
    target.tvIsSpec = Utils.castView(view, R.id.tv_is_spec, "field 'tvIsSpec'", TextView.class);
    viewTvIsSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLocation is bound without a listener, unlike tvArea and tvStreet further down.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // btnUnpub, btnRefuse and btnPublish share the onViewClicked handler with btnSubmit, so that
    // method separates the four actions.
    view = Utils.findRequiredView(source, R.id.btn_unpub, "field 'btnUnpub' and method 'onViewClicked'");
    target.btnUnpub = Utils.castView(view, R.id.btn_unpub, "field 'btnUnpub'", Button.class);
    viewBtnUnpub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    viewBtnRefuse = view;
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
    // tourRecommend, tourHot and tourFeature are typed only as View, so any widget at these ids is
    // accepted, and none gets a listener.
    target.tourRecommend = Utils.findRequiredViewAsType(source, R.id.tour_recommend, "field 'tourRecommend'", View.class);
    target.tourHot = Utils.findRequiredViewAsType(source, R.id.tour_hot, "field 'tourHot'", View.class);
    target.tourFeature = Utils.findRequiredViewAsType(source, R.id.tour_feature, "field 'tourFeature'", View.class);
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
    // Only a listener is bound for iv_add_pic; the description names just the method because the
    // activity has no field for it, so unbind clears viewIvAddPic alone.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "method 'onViewClicked'");
    viewIvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding already counts as unbound.
    this.target = null;

    // All twenty-six activity view fields are nulled, including those without listeners, so the
    // activity keeps no view after unbind.
    target.ivCover = null;
    target.etName = null;
    target.etIntro = null;
    target.etKeywords = null;
    target.etPrice = null;
    target.etDiscount = null;
    target.etOpenTime = null;
    target.etMapAddress = null;
    target.etLinkMan = null;
    target.etLinkTel = null;
    target.llCarousel = null;
    target.btnSubmit = null;
    target.etHot = null;
    target.tvIsRecommend = null;
    target.tvIsHot = null;
    target.tvIsSpec = null;
    target.tvLocation = null;
    target.etContent = null;
    target.btnUnpub = null;
    target.btnRefuse = null;
    target.btnPublish = null;
    target.tourRecommend = null;
    target.tourHot = null;
    target.tourFeature = null;
    target.tvArea = null;
    target.tvStreet = null;

    // Listeners are removed through the private copies because the activity fields were nulled
    // above; iv_add_pic exists only as a private copy.
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewEtOpenTime.setOnClickListener(null);
    viewEtOpenTime = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvIsRecommend.setOnClickListener(null);
    viewTvIsRecommend = null;
    viewTvIsHot.setOnClickListener(null);
    viewTvIsHot = null;
    viewTvIsSpec.setOnClickListener(null);
    viewTvIsSpec = null;
    viewBtnUnpub.setOnClickListener(null);
    viewBtnUnpub = null;
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnPublish.setOnClickListener(null);
    viewBtnPublish = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvStreet.setOnClickListener(null);
    viewTvStreet = null;
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
  }
}
