/*
 * Shows four PublishFragment pages under tabs, one per listing kind. The tab titles come from
 * titles, which follows the same order as the TYPE constants. initView fills fragments, attaches a
 * PagerAdapter that serves pages from that list, and keeps every page alive. A new intent is
 * stored, and the fragment on the current page is asked to refresh; instantiateItem keeps the list
 * pointing at the fragments actually shown. setTitle is also called with the launching intent's
 * "name" extra.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;

import java.util.ArrayList;

public class PublishActivity extends BaseToolbarActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Position i holds the page for type i. getCount uses this list's size, so titles must have at
     * least as many entries.
     */
    private ArrayList<PublishFragment> fragments = new ArrayList<>();
    private String[] titles = {"农产品", "旅游度假", "特色美食", "民宿酒店"};

    public static final int TYPE_GOODS = 0;
    public static final int TYPE_TOURS = 1;
    public static final int TYPE_FOODS = 2;
    public static final int TYPE_HOTELS = 3;

    @Override
    protected void setToolBarTitle(TextView textView) {
        textView.setText("我的发布");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        initView();
    }

    private void initView() {
        fragments.add(PublishFragment.newInstance(TYPE_GOODS));
        fragments.add(PublishFragment.newInstance(TYPE_TOURS));
        fragments.add(PublishFragment.newInstance(TYPE_FOODS));
        fragments.add(PublishFragment.newInstance(TYPE_HOTELS));
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 4 covers the other three pages, so all of them stay attached as offscreen
        // pages and onNewIntent refreshes a live fragment.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);

        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent rather than the launching
        // one.
        setIntent(intent);
        int position = viewPager.getCurrentItem();
        fragments.get(position).startRefresh();
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the pre-made instances; instantiateItem keeps fragments.get(position) the
            // same fragment the pager shows.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the manager hands back the restored page instead of getItem's;
            // it takes that page's place in the list, so onNewIntent refreshes what is shown.
            PublishFragment fragment = (PublishFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
