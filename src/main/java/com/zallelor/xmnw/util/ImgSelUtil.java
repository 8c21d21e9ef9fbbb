/*
 * Opens a third-party image picker for a result, set up for multi-select with camera entry, square
 * cropping and a caller-given limit. Thumbnails are drawn with Glide, and the caller matches the
 * result by REQ_SEL_PIC in its own onActivityResult.
 */
package com.zallelor.xmnw.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

public class ImgSelUtil {
    /**
     * Request code the caller compares against in onActivityResult; it is a non-final static, so
     * any code can change it.
     */
    public static int REQ_SEL_PIC = 99;
    public static void choosePic(Activity activity,int maxNum){
        //设置回调器
        ImageLoader imgLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //可以使用任意第三方图片加载库进行加载图片
                Glide.with(context).load(path).into(imageView);
            }
        };
        //进行配置
        ImgSelConfig config = new ImgSelConfig.Builder(activity, imgLoader)
                //是否多选
                .multiSelect(true)
                //是否记住上次选中记录
                .rememberSelected(false)
                //确定按钮背景色
                .btnBgColor(Color.GRAY)
                //确定按钮文字颜色
                .btnTextColor(Color.BLUE)
                //使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                //标题
                .title("图片")
                //标题文字颜色
                .titleColor(Color.WHITE)
                //TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                //裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 800, 800)
                .needCrop(true)
                //第一个是否显示相机
                .needCamera(true)
                //最大选择图片数量
                .maxNum(maxNum)
                .build();
        //跳转到图片选择器
        ImgSelActivity.startActivity(activity, config, REQ_SEL_PIC);
    }
}
