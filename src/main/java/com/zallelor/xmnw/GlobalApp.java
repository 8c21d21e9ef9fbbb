/*
 * Keeps the running Application in a static field for code that has no Context, and initialises
 * the Blankj utility library once when the process starts.
 */
package com.zallelor.xmnw;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 应用入口，持有全局实例并初始化工具库
 */
public class GlobalApp extends Application {

    private static GlobalApp instance;

    public static GlobalApp getInstance() {
        return instance;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Utils.init, so getInstance is already non-null for anything the init
        // triggers; before onCreate it returns null.
        instance = this;
        Utils.init(this);
    }
}
