/*
 * Sizes or clears two folders: the internal cache directory and, only when external storage is
 * mounted, the external cache directory. Both public methods check the same pair, so the size
 * shown covers what clearing removes. Both walk folders recursively; a folder whose listing fails
 * counts as empty and is skipped.
 */
package com.seldavia.nanniwan.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sizes and clears the app's cache folders (internal, and external when storage is mounted).
 */
public class DataCleanManager {

    /**
     * Sums both folders in bytes and turns the total into text with getFormatSize.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize then adds 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder's children are removed first, because File.delete fails on a non-empty
            // folder.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The result of delete is ignored; anything left behind still counts in the next size.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file adds its own length.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Readable size: "0K" for nothing, then KB, MB, GB with two decimals, e.g. 1258291 gives
     * "1.20MB".
     */
    public static String getFormatSize(double size) {
        // Example: 512 bytes gives 0.5 KB, under 1, so "0K"; 1536 bytes gives 1.5 KB, shown as
        // "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString feeds BigDecimal the printed decimal, so HALF_UP rounds the value as
            // written rather than its binary form.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
