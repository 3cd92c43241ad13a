/*
 * Sums file sizes under the internal and external cache folders by recursion and formats the total
 * with 1024-based units. Clearing deletes everything under both folders depth first, so each
 * directory is empty before its own delete.
 */
package com.mp.subeiwoker.di.component;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class CacheDataManager {
    private static final String[] UNITS = {"Byte", "KB", "MB", "GB", "TB"};

    /**
     * For example "0.0Byte" or "12.3KB".
     */
    public static String getTotalCacheSize(Context context) {
        double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        int unit = 0;
        // Divides while the size is 1024 or more, stopping at TB: 1536 bytes gives 1.5KB.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null folder, such as a missing external cache, or a plain file lists as null and ends
        // the recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file counts its own length; a folder counts only the sum of its children.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
