/*
 * Checks 11-digit mobile numbers against one pattern and masks the middle digits for display.
 */
package com.calvotix.library.utils;

import java.util.regex.Pattern;

/**
 * 校验工具
 */
public class Validates {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 用于显示的手机号：11位手机号隐藏中间4位（138****1234），其他原样返回
     */
    public static String getPhoneID(String phone) {
        if (!isMobile(phone)) {
            return phone;
        }
        // Keeps digits 0-2 and 7-10, so 13812341234 becomes 138****1234; null input comes back as
        // null.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
