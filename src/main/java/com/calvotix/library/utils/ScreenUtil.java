/*
 * Converts dp to pixels and reads the screen size from the display metrics.
 */
package com.calvotix.library.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 3dp at density 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
