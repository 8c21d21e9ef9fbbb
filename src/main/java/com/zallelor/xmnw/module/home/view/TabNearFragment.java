/*
 * Shows the nearby tab: a toolbar with the current place and weather above four swipeable pages,
 * one NearFragment per title. The page list and adapter are built only when the first location fix
 * arrives in onViewCreated. That fix also stores the coordinates in SPData and asks
 * TabNearPresenter for the city's weather, which comes back through respWeather. Tapping the place
 * text opens POISearchActivity, and the chosen point replaces the shown place, weather and stored
 * coordinates. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.zallelor.xmnw.module.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.backhandler.BackHandledFragment;
import com.zallelor.xmnw.constant.SPData;
import com.zallelor.xmnw.module.home.contract.TabNearContract;
import com.zallelor.xmnw.module.home.presenter.TabNearPresenter;
import com.zallelor.xmnw.module.map.util.LocationUtil;
import com.zallelor.xmnw.module.map.view.POISearchActivity;

import java.util.ArrayList;

public class TabNearFragment extends BackHandledFragment implements TabNearContract.View {
    Toolbar toolbar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvLocation;
    TextView tvTemperature;
    TextView tvWeather;
    Unbinder unbinder;

    /**
     * Filled only in the location callback; an empty list means the pages have not been built yet,
     * which onActivityResult checks.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Page i is created with index i and titled mTitles[i] by the adapter, so this array fixes
     * both the count and the order of pages.
     */
    private final String[] mTitles = {"农产品", "景点", "美食", "民宿"};
    private MyPagerAdapter mAdapter;

    private TabNearPresenter mPresenter;

    public static TabNearFragment newInstance() {
        return new TabNearFragment();
    }

    @Override
    protected void initView() {
        // Empties the page list; pages are added only in the location callback.
        mFragments.clear();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_near;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can release exactly this binding, pairing one bind
        // per created view with one unbind.
        unbinder = ButterKnife.bind(this, view);
        // The presenter exists before onViewCreated starts location, so the callback can already
        // call reqWeather.
        mPresenter = new TabNearPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager stays empty until this first fix arrives, because its adapter is set only
        // inside the callback.
        LocationUtil.startlocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtils.e(" ----------------------- 666 --------");
                LogUtils.e("地址：" + location.getAddrStr());
                LogUtils.e("经度：" + location.getLongitude());
                LogUtils.e("纬度：" + location.getLatitude());
                tvLocation.setText(location.getAddrStr());
                // The coordinates are stored before the pages are created, so the location is
                // already saved by the time the pages exist.
                SPData.setLocation(location.getLongitude(), location.getLatitude());
                for (int i = 0; i < mTitles.length; i++) {
                    mFragments.add(NearFragment.newInstance(i));
                }
                // getChildFragmentManager nests the pages under this fragment, so they follow its
                // lifecycle.
                mAdapter = new MyPagerAdapter(getChildFragmentManager());
                viewPager.setAdapter(mAdapter);
                tabLayout.setViewPager(viewPager);
                mPresenter.reqWeather(location.getCity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        Intent intent = new Intent(getContext(), POISearchActivity.class);
        // Request code 99 is matched in onActivityResult.
        startActivityForResult(intent, 99);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        // titleBar(toolbar) fits the toolbar below the status bar, which is tinted with
        // colorPrimary.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass, so a cancelled search leaves the place, weather and coordinates
        // unchanged; data is expected to carry a PoiInfo under "poi".
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            PoiInfo poi = data.getParcelableExtra("poi");
            LogUtils.d("city：" + poi.city);
            LogUtils.d("名称：" + poi.name);
            LogUtils.d("地址：" + poi.address);
            LogUtils.d("经度：" + poi.location.longitude);
            LogUtils.d("纬度：" + poi.location.latitude);
            tvLocation.setText(poi.name);
            mPresenter.reqWeather(poi.city);
            // The picked point's coordinates are stored, then the visible page, if the first fix
            // has built the pages yet, is told to reload with them.
            SPData.setLocation(poi.location.longitude, poi.location.latitude);
            if (!mFragments.isEmpty()) {
                ((NearFragment) mFragments.get(viewPager.getCurrentItem())).loadJs();
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void respWeather(String weather, String temperature) {
        tvTemperature.setText(temperature);
        tvWeather.setText(weather);
    }

    /**
     * Serves the prebuilt pages; FragmentPagerAdapter calls getItem only for positions it has not
     * already added, so each list entry is shown as it is rather than recreated.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
