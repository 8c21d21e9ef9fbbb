/*
 * Connects HomeActivity's five tab layouts to its fields and routes their clicks to onViewClick;
 * ButterKnife.bind in the activity builds it. Each view is also kept in a field here so unbind can
 * detach its listener. unbind then clears both these fields and the activity's, after which the
 * binding cannot be used again.
 */
package com.zallelor.xmnw.module.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelor.xmnw.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View tabHomeView;
  private View tabNearView;
  private View tabPostView;
  private View tabDiscoveryView;
  private View tabMyView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so every tab id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClick'");
    // Throws if the view is not a LinearLayout.
    target.llTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
    tabHomeView = view;
    // The debouncing listener ignores taps that arrive before the main thread has come back round
    // after the previous one, so a rapid double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_nearby, "field 'llTabNear' and method 'onViewClick'");
    target.llTabNear = Utils.castView(view, R.id.ll_tab_nearby, "field 'llTabNear'", LinearLayout.class);
    tabNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_post, "field 'llTabPost' and method 'onViewClick'");
    target.llTabPost = Utils.castView(view, R.id.ll_tab_post, "field 'llTabPost'", LinearLayout.class);
    tabPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_discovery, "field 'llTabDiscovery' and method 'onViewClick'");
    target.llTabDiscovery = Utils.castView(view, R.id.ll_tab_discovery, "field 'llTabDiscovery'", LinearLayout.class);
    tabDiscoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onViewClick'");
    target.llTabMy = Utils.castView(view, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTabHome = null;
    target.llTabNear = null;
    target.llTabPost = null;
    target.llTabDiscovery = null;
    target.llTabMy = null;

    // Detaching the listeners drops their references to the activity.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabNearView.setOnClickListener(null);
    tabNearView = null;
    tabPostView.setOnClickListener(null);
    tabPostView = null;
    tabDiscoveryView.setOnClickListener(null);
    tabDiscoveryView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
  }
}
