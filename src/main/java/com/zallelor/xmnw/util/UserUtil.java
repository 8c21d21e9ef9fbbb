/*
 * Writes user profile values into views, skipping null or empty input so the view keeps whatever
 * it showed before. Avatar paths go through ImgUtil's server-image loader, and sex and user type
 * codes are turned into fixed labels.
 */
package com.zallelor.xmnw.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class UserUtil {
    public static void setAvatar(Context context,String faceUrl, ImageView imageView) {
        // Only null is skipped here; an empty string still goes to loadServerImg and gets the
        // server prefix.
        if (faceUrl==null){
            return;
        }
        ImgUtil.loadServerImg(context, faceUrl, imageView);
    }

    public static void setName(String trueName,TextView textView) {
        if (!TextUtils.isEmpty(trueName)) {
            textView.setText(trueName);
        }
    }

    public static void setSex(Integer sex,TextView textView) {
        if (sex!=null){
            String sexStr;
            // 0 shows the female label, and every other non-null value, such as 1 or 2, shows the
            // male label.
            if (sex==0){
                sexStr = "女";
            }else {
                sexStr = "男";
            }
            textView.setText(sexStr);
        }
    }

    public static void setIdCard(String idCard,TextView textView) {
        if (!TextUtils.isEmpty(idCard)) {
            textView.setText(idCard);
        }
    }
    public static void setPhone(String phone,TextView textView) {
        if (!TextUtils.isEmpty(phone)) {
            textView.setText(phone);
        }
    }

    public static void setUserType(Integer userType,TextView textView) {
        if (userType==null){
            return;
        }
        // Only codes 1 and 2 have labels; any other code leaves the view's text unchanged.
        if (userType==1){
            textView.setText("个人");
        }else if (userType==2){
            textView.setText("企业");
        }
    }

    public static void setText(String text,TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

}
