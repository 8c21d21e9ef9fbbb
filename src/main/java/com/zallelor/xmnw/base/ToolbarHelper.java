/*
 * Builds a vertical LinearLayout with the toolbar layout on top and the given page layout below
 * it. Both are handed out, so an activity can use the layout as its content and the toolbar as its
 * action bar.
 */
package com.zallelor.xmnw.base;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zallelor.xmnw.R;

/**
 * 把标题栏和页面布局上下排在一起，供 BaseToolbarActivity 使用
 */
public class ToolbarHelper {

    private LinearLayout mContentView;
    private Toolbar mToolbar;

    public ToolbarHelper(Context context, int layoutId) {
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the LinearLayout without attaching, so it gets LinearLayout layout
        // params; it is added first so it always sits above the page.
        mToolbar = (Toolbar) inflater.inflate(R.layout.layout_toolbar, mContentView, false);
        // A set (empty) title stops setSupportActionBar from showing the app name; tv_title shows
        // the title instead.
        mToolbar.setTitle("");
        mContentView.addView(mToolbar);
        mContentView.addView(inflater.inflate(layoutId, mContentView, false));
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public View getContentView() {
        return mContentView;
    }
}
