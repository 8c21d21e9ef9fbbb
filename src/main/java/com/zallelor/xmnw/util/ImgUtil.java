/*
 * Loads server images into ImageViews with Glide, adding the server image prefix to relative
 * paths. The round variant also applies 4dp rounded corners, using options built on first use and
 * shared by every later call.
 */
package com.zallelor.xmnw.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zallelor.xmnw.constant.UrlConstant;

public class ImgUtil {
    private static RequestOptions options;

    public static void loadServerImg(Context context,String path, ImageView imageView) {
        if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
            Glide.with(context).load( UrlConstant.IMG_PRE + path).into(imageView);
        }
        else {
            Glide.with(context).load(path).into(imageView);
        }

    }

    public static void loadServiceRoundImg(Context context,String path, ImageView imageView) {
        // Built once and reused; dp2px turns 4dp into pixels for the screen density in use on that
        // first call.
        if (options==null){
            //圆角处理
            options = RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(4)));
        }

        if (TextUtils.isEmpty(path) || !path.startsWith("http")) {
            Glide.with(context).load( UrlConstant.IMG_PRE + path).apply(options).into(imageView);
        }
        else {
            Glide.with(context).load(path).apply(options).into(imageView);
        }

    }
}
