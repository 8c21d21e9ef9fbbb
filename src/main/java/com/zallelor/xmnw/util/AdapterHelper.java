/*
 * Holds two static helpers that prepare a quick adapter for list screens: one shows a text-only
 * empty view, the other sets preloading and an item animation.
 */
package com.zallelor.xmnw.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallelor.xmnw.R;

public class AdapterHelper {
    public static void setEmptyView(Context context, BaseQuickAdapter adapter, String content){
        // A new empty view is inflated on every call, replacing any set before; with no parent, it
        // is laid out by the adapter.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.quick_empty_view, null, false);
        TextView tv = emptyView.findViewById(R.id.tv);
        // Null content falls back to a default message; an empty string is shown as is.
        tv.setText(content==null?"没有数据":content);
        adapter.setEmptyView(emptyView);
    }

    public static void setOption(BaseQuickAdapter adapter){
        //预加载页数
        adapter.setPreLoadNumber(1);
        //加载动画效果
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }
}
