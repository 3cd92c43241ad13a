/*
 * Turns a string into a non-negative long taken from the first eight bytes of the MD5 digest of
 * its UTF-8 bytes.
 */
package com.calvotix.library.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public class MD5Utils {

    /**
     * MD5摘要的前8个字节转为非负long
     */
    public static long toLong(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            long value = 0;
            for (int i = 0; i < 8; i++) {
                // The 0xFF mask stops a negative byte such as -1 from sign-extending, so it adds
                // 255.
                value = (value << 8) | (digest[i] & 0xFF);
            }
            return value & Long.MAX_VALUE;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
