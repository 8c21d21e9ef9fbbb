/*
 * Settings menu that shows the image cache size and handles taps passed in by its view binding. A
 * tap opens the about or question screen, clears the Glide image caches and refreshes the shown
 * size, or logs out. Logging out clears the stored login, closes this screen and the home screen,
 * and starts the login screen in a new, cleared task from the application context.
 */
package com.zallelor.xmnw.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.LogUtils;
import com.zallelor.xmnw.GlobalApp;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;
import com.zallelor.xmnw.module.common.data.LoginData;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.login.view.LoginActivity;
import com.zallelor.xmnw.util.GlideCacheUtil;

public class SettingActivity extends BaseToolbarActivity {
    TextView tvCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The binding fills tvCache here, and initCache below uses it, so this order is required.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        initCache();
    }

    private void initCache() {
        // getCacheSize returns text that is shown as it is, with no further formatting.
        String size = GlideCacheUtil.getInstance().getCacheSize(this);
        LogUtils.d("缓存大小：" + size);
        tvCache.setText(size);
    }

    @Override
    protected void setToolBarTitle(TextView mTvTitle) {
        mTvTitle.setText(R.string.title_setting);
    }

    /**
     * SettingActivity_ViewBinding calls this for all four clickable views; an id not listed in the
     * switch does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_about:
                startActivity(new Intent(this, SettingAboutActivity.class));
                break;
            case R.id.view_cache:
                // Clears the overall, disk and memory caches in turn, then reads the size again so
                // the label matches.
                GlideCacheUtil.getInstance().clearImageAllCache(this);
                GlideCacheUtil.getInstance().clearImageDiskCache(this);
                GlideCacheUtil.getInstance().clearImageMemoryCache(this);
                showToast("清除成功");
                initCache();
                break;
            case R.id.view_question:
                startActivity(new Intent(this, SettingQuestionActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // Login data is cleared first, so the login screen starts without a session.
        LoginData.logout();
        finish();
        // HomeActivity.instance is a static reference, and finishing it removes the home screen as
        // well.
        HomeActivity.instance.finish();
        Intent intent = new Intent(GlobalApp.getInstance().getContext(), LoginActivity.class);
        intent.putExtra("toHome", true);
        // NEW_TASK is needed because the start call comes from an application context rather than
        // an activity; CLEAR_TASK removes any activities still in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GlobalApp.getInstance().getContext().startActivity(intent);
    }
}
