/*
 * Static about screen: it inflates its layout, makes the status bar white with dark icons while
 * fitting the toolbar below it, and sets a fixed title text.
 */
package com.zallelor.xmnw.module.my.view;

import android.os.Bundle;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.base.BaseToolbarActivity;

public class SettingAboutActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);

        ImmersionBar.with(this)
                .titleBar(mToolbar, false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void setToolBarTitle(TextView mTvTitle) {
        mTvTitle.setText("关于农网");
    }
}
