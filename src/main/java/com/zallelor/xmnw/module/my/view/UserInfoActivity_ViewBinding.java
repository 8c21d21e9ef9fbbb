/*
 * Connects UserInfoActivity to its layout by finding each view by id, casting it to the field's
 * type and assigning it into the activity's package-private fields. Ten views also get a
 * debouncing click listener that forwards to onViewClicked, and those views are kept here so
 * unbind can detach the listeners. unbind clears every assigned field and listener and may run
 * only once, since a second call throws.
 */
package com.zallelor.xmnw.module.my.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These hold the clicked views, not the activity's layout fields; viewSex here is the tv_sex
   * text view, while target.viewSex is the separate view_sex container.
   */
  private View viewRealname;

  private View viewSex;

  private View viewIdCard;

  private View viewPhone;

  private View viewOwner;

  private View viewOrgCode;

  private View viewTel;

  private View viewMail;

  private View viewPerson;

  private View viewUpdateAvatar;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable in the
   * activity's content once setContentView has run.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is missing or the view has the wrong
    // type, rather than leaving a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_realname, "field 'tvRealname' and method 'onViewClicked'");
    target.tvRealname = Utils.castView(view, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    viewRealname = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onViewClicked'");
    target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    viewIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewSex = Utils.findRequiredViewAsType(source, R.id.view_sex, "field 'viewSex'", LinearLayout.class);
    target.viewIdCard = Utils.findRequiredViewAsType(source, R.id.view_id_card, "field 'viewIdCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_owner, "field 'tvOwner' and method 'onViewClicked'");
    target.tvOwner = Utils.castView(view, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    viewOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_org_code, "field 'tvOrgCode' and method 'onViewClicked'");
    target.tvOrgCode = Utils.castView(view, R.id.tv_org_code, "field 'tvOrgCode'", TextView.class);
    viewOrgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onViewClicked'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewCompany = Utils.findRequiredViewAsType(source, R.id.view_company, "field 'viewCompany'", LinearLayout.class);
    // The avatar button has no field on the activity, so it is only looked up for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_update_avatar, "method 'onViewClicked'");
    viewUpdateAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of nulling
   * fields twice.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity must not touch its
    // views after unbind.
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvRealname = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.viewSex = null;
    target.viewIdCard = null;
    target.tvOwner = null;
    target.tvOrgCode = null;
    target.tvTel = null;
    target.tvMail = null;
    target.tvPerson = null;
    target.viewCompany = null;

    // Listeners are detached before the references are dropped so the views no longer hold
    // callbacks into the activity.
    viewRealname.setOnClickListener(null);
    viewRealname = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewOwner.setOnClickListener(null);
    viewOwner = null;
    viewOrgCode.setOnClickListener(null);
    viewOrgCode = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewUpdateAvatar.setOnClickListener(null);
    viewUpdateAvatar = null;
  }
}
