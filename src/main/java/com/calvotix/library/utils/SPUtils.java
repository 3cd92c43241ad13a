/*
 * Reads and writes single String, boolean and int values in a private preferences file named on
 * each call. Each save uses apply(), which updates the in-memory copy at once and writes to disk
 * later, so a read right after a save in the same process sees the new value.
 */
package com.calvotix.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写：参数依次为 Context、文件名、键[、值]
 */
public class SPUtils {

    private static SharedPreferences get(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String fileName, String key, String value) {
        get(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as "".
     */
    public static String readString(Context context, String fileName, String key) {
        return get(context, fileName).getString(key, "");
    }

    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        get(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(Context context, String fileName, String key) {
        // The shorter read overloads fall back to false here and to 0 in readInt when the key is
        // missing.
        return readBoolean(context, fileName, key, false);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return get(context, fileName).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String fileName, String key, int value) {
        get(context, fileName).edit().putInt(key, value).apply();
    }

    public static int readInt(Context context, String fileName, String key) {
        return readInt(context, fileName, key, 0);
    }

    public static int readInt(Context context, String fileName, String key, int defValue) {
        return get(context, fileName).getInt(key, defValue);
    }
}
