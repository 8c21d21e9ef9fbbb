// Stand-in for the maker's log helper: android.util.Log with one fixed tag.
package com.zallelor.myutil;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "xmnw";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
