/*
 * Connects TabMyFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's package-private fields and attaches a debounced click listener that
 * forwards to onViewClicked(View). Nine views get listeners; three of them (user info, message,
 * setting) are kept only here, and three fields (jobs, manager, WeChat wall) are bound without
 * one. unbind reverses all of this and may run only once per binding: the constructor must come
 * first, and a second unbind throws IllegalStateException.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private TabMyFragment target;

  /**
   * Each viewSource field keeps a view that has a listener so unbind can remove it, including
   * views the fragment holds no field for.
   */
  private View viewSourceCollect;

  private View viewSourceQuotation;

  private View viewSourceSensitive;

  private View viewSourceAudit;

  private View viewSourcePublishPass;

  private View viewSourcePublish;

  private View viewSourceUserInfo;

  private View viewSourceMessage;

  private View viewSourceSetting;

  public TabMyFragment_ViewBinding(final TabMyFragment target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable view is found once as a plain View, then cast for
    // the field and given the listener.
    View viewSource;
    // findRequiredViewAsType fails at bind time when the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    viewSource = Utils.findRequiredView(source, R.id.view_collect, "field 'viewCollect' and method 'onViewClicked'");
    target.viewCollect = Utils.castView(viewSource, R.id.view_collect, "field 'viewCollect'", LinearLayout.class);
    viewSourceCollect = viewSource;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, so a fast double tap opens one activity, not two; passing p0 lets
    // onViewClicked switch on its id.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_quotation, "field 'viewQuotation' and method 'onViewClicked'");
    target.viewQuotation = Utils.castView(viewSource, R.id.view_quotation, "field 'viewQuotation'", LinearLayout.class);
    viewSourceQuotation = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_sensitive, "field 'viewSensitive' and method 'onViewClicked'");
    target.viewSensitive = Utils.castView(viewSource, R.id.view_sensitive, "field 'viewSensitive'", LinearLayout.class);
    viewSourceSensitive = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_audit, "field 'viewAudit' and method 'onViewClicked'");
    target.viewAudit = Utils.castView(viewSource, R.id.view_audit, "field 'viewAudit'", LinearLayout.class);
    viewSourceAudit = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three rows get no listener, so taps on them never reach onViewClicked; the fragment
    // only toggles their visibility. The id view_wx_wall is bound to viewWeChatWall.
    target.viewJobs = Utils.findRequiredViewAsType(source, R.id.view_jobs, "field 'viewJobs'", LinearLayout.class);
    target.viewManager = Utils.findRequiredViewAsType(source, R.id.view_manager, "field 'viewManager'", LinearLayout.class);
    target.viewWeChatWall = Utils.findRequiredViewAsType(source, R.id.view_wx_wall, "field 'viewWeChatWall'", LinearLayout.class);
    viewSource = Utils.findRequiredView(source, R.id.view_publish_pass, "field 'viewPublishPass' and method 'onViewClicked'");
    target.viewPublishPass = Utils.castView(viewSource, R.id.view_publish_pass, "field 'viewPublishPass'", LinearLayout.class);
    viewSourcePublishPass = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish' and method 'onViewClicked'");
    target.viewPublish = Utils.castView(viewSource, R.id.view_publish, "field 'viewPublish'", LinearLayout.class);
    viewSourcePublish = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No fragment field is set here because the row is only clickable, so the reference lives
    // solely in viewSourceUserInfo for unbind.
    viewSource = Utils.findRequiredView(source, R.id.view_user_info, "method 'onViewClicked'");
    viewSourceUserInfo = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_message, "method 'onViewClicked'");
    viewSourceMessage = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.view_setting, "method 'onViewClicked'");
    viewSourceSetting = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabMyFragment target = this.target;
    // Clearing target before anything else makes a second call throw instead of running on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be released while the fragment
    // object lives on.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvType = null;
    target.viewCollect = null;
    target.viewQuotation = null;
    target.viewSensitive = null;
    target.viewAudit = null;
    target.viewJobs = null;
    target.viewManager = null;
    target.viewWeChatWall = null;
    target.viewPublishPass = null;
    target.viewPublish = null;

    // The anonymous listeners capture target, so each must be removed; otherwise the views would
    // keep the fragment reachable after unbind.
    viewSourceCollect.setOnClickListener(null);
    viewSourceCollect = null;
    viewSourceQuotation.setOnClickListener(null);
    viewSourceQuotation = null;
    viewSourceSensitive.setOnClickListener(null);
    viewSourceSensitive = null;
    viewSourceAudit.setOnClickListener(null);
    viewSourceAudit = null;
    viewSourcePublishPass.setOnClickListener(null);
    viewSourcePublishPass = null;
    viewSourcePublish.setOnClickListener(null);
    viewSourcePublish = null;
    viewSourceUserInfo.setOnClickListener(null);
    viewSourceUserInfo = null;
    viewSourceMessage.setOnClickListener(null);
    viewSourceMessage = null;
    viewSourceSetting.setOnClickListener(null);
    viewSourceSetting = null;
  }
}
