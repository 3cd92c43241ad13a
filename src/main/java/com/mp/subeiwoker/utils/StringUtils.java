package com.mp.subeiwoker.utils;

import cn.hutool.core.util.StrUtil;

public class StringUtils {

    /**
     * Hides all but the first 3 and the last 4 characters: 13812341234 becomes 138****1234. Null
     * gives "", and text shorter than 7 characters is returned as it is.
     */
    public static String getPhoneMaskStr(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Keeps the first character (the surname) and hides the rest: 张三丰 becomes 张**. Null gives "".
     */
    public static String getNameMaskStr(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.charAt(0) + StrUtil.repeat('*', name.length() - 1);
    }
}
