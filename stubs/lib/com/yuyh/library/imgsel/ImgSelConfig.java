// Stand-in for the ImageSelector library's configuration: the picker's options, set through the Builder and
// carried to ImgSelActivity in its Intent. rememberSelected and needCamera are taken and not used (the picker
// starts empty each time; the camera is a device and is not offered).
package com.yuyh.library.imgsel;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

public class ImgSelConfig implements Serializable {
    ImageLoader loader;
    boolean multiSelect = true;
    int maxNum = 9;
    int btnBgColor = Color.GRAY;
    int btnTextColor = Color.WHITE;
    int statusBarColor = Color.BLACK;
    String title = "图片";
    int titleColor = Color.WHITE;
    int titleBgColor = Color.DKGRAY;
    boolean needCrop;
    int aspectX = 1;
    int aspectY = 1;
    int outputX = 500;
    int outputY = 500;

    public static class Builder {
        private final ImgSelConfig config = new ImgSelConfig();

        public Builder(Context context, ImageLoader loader) {
            config.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}
