/*
 * Hosts the user's collections in four tabs, one CollectionFragment per type constant, with the
 * tab strip linked to a pager. initView creates the fragments in TYPE_ order. The inner adapter
 * serves them by position from the shared fragments list, and takes page titles from titles at the
 * same index. So the two lists must keep the same order, and titles must be at least as long as
 * fragments.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;

import java.util.ArrayList;

public class CollectionActivity extends BaseToolbarActivity {

    /**
     * Each value equals the fragment's position in the pager and its index in titles.
     */
    public static final int TYPE_GOODS = 0;
    public static final int TYPE_TOURS = 1;
    public static final int TYPE_FOOD = 2;
    public static final int TYPE_HOTEL = 3;

    @BindView(R.id.tab_collection)
    TabLayout tabLayout;
    @BindView(R.id.vp_collection)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * getPageTitle indexes this array by position, so a fragment without a matching title would
     * throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"农海产品", "旅游景点", "特色美食", "民宿酒店"};

    @Override
    protected void setToolBarTitle(TextView toolBarTitleTv) {
        toolBarTitleTv.setText(R.string.title_my_collect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .init();

        initView();
    }

    private void initView() {
        fragments.add(CollectionFragment.newInstance(TYPE_GOODS));
        fragments.add(CollectionFragment.newInstance(TYPE_TOURS));
        fragments.add(CollectionFragment.newInstance(TYPE_FOOD));
        fragments.add(CollectionFragment.newInstance(TYPE_HOTEL));

        PagerAdapter mPagerAdapter = new PagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(mPagerAdapter);
        // A limit of 4 covers the other three pages from any position, so every tab's fragment
        // stays alive once it is created.
        viewPager.setOffscreenPageLimit(4);

        // Tabs are built from the adapter's count and page titles, so the adapter must be set on
        // the pager before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position that has no fragment yet.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The tab count comes from fragments, not from titles.
            return fragments.size();
        }
    }

}
