// Stand-in for the ImageSelector library's picker screen: lists the picture files under the public Pictures
// folder in a grid (shown through the config's ImageLoader), a tap picks or unpicks one (up to maxNum), and
// "确定" returns their paths as the string list extra "result" with RESULT_OK. With needCrop each returned
// file is the picture's centre cut to the crop aspect and scaled to the crop size, written to the cache dir.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImgSelActivity extends Activity {
    private static final String EXTRA_CONFIG = "config";

    private ImgSelConfig mConfig;
    private int mMax;
    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private Button mBtnOk;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ImgSelConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        mMax = mConfig.multiSelect ? mConfig.maxNum : 1;
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(mConfig.statusBarColor);
        }
        // Only files under the public Pictures folder are found here, while the library lists the
        // device's images through the MediaStore.
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        int pad = dp(12);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setBackgroundColor(mConfig.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(18);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnOk = new Button(this);
        mBtnOk.setBackgroundColor(mConfig.btnBgColor);
        mBtnOk.setTextColor(mConfig.btnTextColor);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        titleBar.addView(mBtnOk);

        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mFiles.size();
            }

            @Override
            public Object getItem(int position) {
                return mFiles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(ImgSelActivity.this);
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setPadding(dp(4), dp(4), dp(4), dp(4));
                }
                String path = mFiles.get(position).getAbsolutePath();
                // a picked picture is framed in the title bar's colour
                image.setBackgroundColor(mSelected.contains(path) ? mConfig.titleBgColor : Color.TRANSPARENT);
                mConfig.loader.displayImage(ImgSelActivity.this, path, image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mFiles.get(position).getAbsolutePath();
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMax) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(ImgSelActivity.this, "最多选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
                }
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
                updateButton();
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateButton();
    }

    private void collectPictures(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collectPictures(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                mFiles.add(file);
            }
        }
    }

    private void updateButton() {
        mBtnOk.setText("确定(" + mSelected.size() + "/" + mMax + ")");
        mBtnOk.setEnabled(!mSelected.isEmpty());
        mBtnOk.setAlpha(mSelected.isEmpty() ? 0.5f : 1f);
    }

    private void confirm() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mSelected.size(); i++) {
            // Here each picked file is cropped silently in code, while the library opens the
            // system crop screen for the picture.
            result.add(mConfig.needCrop ? crop(mSelected.get(i), i) : mSelected.get(i));
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("result", result);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The picture's centre cut to aspectX:aspectY and scaled to outputX x outputY; the original if unreadable. */
    private String crop(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= mConfig.outputX && options.outHeight / (sample * 2) >= mConfig.outputY) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return path;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cutWidth = width;
        int cutHeight = width * mConfig.aspectY / mConfig.aspectX;
        if (cutHeight > height) {
            cutHeight = height;
            cutWidth = height * mConfig.aspectX / mConfig.aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (width - cutWidth) / 2, (height - cutHeight) / 2,
                Math.max(cutWidth, 1), Math.max(cutHeight, 1));
        Bitmap output = Bitmap.createScaledBitmap(cut, mConfig.outputX, mConfig.outputY, true);
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
