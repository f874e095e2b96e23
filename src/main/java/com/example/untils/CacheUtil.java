/*
 * Measures and empties the app's cache. getTotalCacheSize adds up getFolderSize over the internal
 * cache dir and, only when external storage reports MEDIA_MOUNTED, the external cache dir as well.
 * It then turns the byte total into text with getFormatSize. clearAllCache walks the same dirs
 * through deleteContents, which goes depth-first so each subdirectory is emptied before its own
 * delete.
 */
package com.example.untils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache: the internal cache dir, plus the external one when
 * external storage is mounted.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes what the cache dirs hold; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null for a dir that is missing or cannot be read, so such a dir is
        // skipped instead of throwing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory must be emptied first because File.delete fails on a non-empty
            // directory; a failed delete is ignored, so an entry that cannot be removed just
            // stays.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null dir or a path that does not exist counts as zero bytes, so an absent external
        // cache adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // A null listing adds nothing, so an unreadable folder counts as zero.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Under 1KB shows "0K"; otherwise KB/MB/GB/TB with at most two decimals, e.g. "1.2MB".
     */
    private static String getFormatSize(double size) {
        // Example: 1,300,000 bytes is 1269.53 KB, which is 1024 or more, so it is divided once
        // more to 1.2398 and shown as "1.24MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB, so larger sizes stay in
        // TB with a bigger number.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounding starts from Double.toString so it works on the printed decimal;
        // stripTrailingZeros turns 1.50 into 1.5 and 2.00 into 2, and toPlainString keeps the
        // result out of exponent form.
        BigDecimal result = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP);
        return result.stripTrailingZeros().toPlainString() + units[unit];
    }
}
