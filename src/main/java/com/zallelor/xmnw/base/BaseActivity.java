/*
 * Abstract base for the app's activities: on creation it starts ImmersionBar for the activity, and
 * showToast shows a short toast through ToastUtils.
 */
package com.zallelor.xmnw.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zallelor.myutil.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();

    }

    public void showToast(String msg) {
        ToastUtils.showShort(this, msg);
    }

}
