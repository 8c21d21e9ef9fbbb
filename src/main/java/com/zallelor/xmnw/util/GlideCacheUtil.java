/*
 * Measures and empties Glide's default internal disk cache folder under the app's cache directory.
 * getCacheSize walks that folder recursively and formats the byte total. clearImageAllCache asks
 * Glide to clear its disk cache, then its memory cache, then deletes the folder's files directly.
 * getInstance creates the shared object on its first call.
 */
package com.zallelor.xmnw.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：查询磁盘缓存大小，清除磁盘缓存（子线程）和内存缓存（主线程）
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 清除磁盘缓存；Glide 要求在子线程执行
     */
    public void clearImageDiskCache(final Context context) {
        // From the main thread the disk clear moves to a new thread; from any other thread it runs
        // inline and blocks the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除内存缓存；Glide 要求在主线程执行
     */
    public void clearImageMemoryCache(Context context) {
        // Off the main thread nothing happens: the memory cache is left as it is, with no error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        // Runs at once on the caller's thread; when the caller is the main thread it overlaps the
        // Glide disk clear started on its own thread.
        deleteFiles(getCacheDir(context));
    }

    public String getCacheSize(Context context) {
        return formatSize(getFolderSize(getCacheDir(context)));
    }

    private File getCacheDir(Context context) {
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    private long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder or a plain file, which counts as 0 bytes here
        // and deletes nothing below.
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFiles(file);
                }
                // Contents go first because File.delete fails on a non-empty directory; the folder
                // passed in at the top is itself kept.
                file.delete();
            }
        }
    }

    /**
     * 如 0.0Byte、12.30KB、1.20MB
     */
    private String formatSize(double size) {
        // Bytes stay raw below 1024, so 500 gives "500.0Byte"; 1536 bytes is 1.5 KB and prints
        // "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }
}
