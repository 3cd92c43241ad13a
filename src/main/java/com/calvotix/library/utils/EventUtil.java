/*
 * Shows short toasts and filters repeated clicks by comparing the current time with the last
 * accepted click.
 */
package com.calvotix.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 事件工具：提示与防重复点击
 */
public class EventUtil {

    /**
     * Two clicks closer than this count as one.
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Updated only on accepted clicks and shared by all callers, so a fast click on one view also
     * blocks another. For example, clicks at 0, 300 and 600 ms return false, true and false.
     */
    private static long sLastClickTime;

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否为快速重复点击（两次点击间隔小于500毫秒）
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - sLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }
}
