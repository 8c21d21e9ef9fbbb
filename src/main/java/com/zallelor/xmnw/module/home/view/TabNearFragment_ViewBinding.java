/*
 * Connects TabNearFragment to its layout: the constructor finds the toolbar, tab strip, pager and
 * three text views by id and makes the place text tappable, forwarding taps to the no-argument
 * onViewClicked. unbind clears the fields and the listener once; a second call throws
 * IllegalStateException.
 */
package com.zallelor.xmnw.module.home.view;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zallelor.xmnw.R;

public class TabNearFragment_ViewBinding implements Unbinder {
  private TabNearFragment target;

  /**
   * Kept so unbind can remove the click listener, which captures target.
   */
  private View viewTvLocation;

  public TabNearFragment_ViewBinding(final TabNearFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Found once and used both for the tvLocation field and as the click source.
    viewTvLocation = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(viewTvLocation, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
  }

  @Override
  public void unbind() {
    TabNearFragment target = this.target;
    // target is cleared first, so a repeated unbind is caught by this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvLocation = null;
    target.tvTemperature = null;
    target.tvWeather = null;

    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
  }
}
