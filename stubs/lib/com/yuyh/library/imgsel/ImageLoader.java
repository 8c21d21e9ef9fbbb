// Stand-in for the ImageSelector library's image loader: the app supplies how a picture file is shown; it
// travels inside the (serializable) ImgSelConfig.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
