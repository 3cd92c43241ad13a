package com.mp.subeiwoker.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of the real-name form: a Chinese name and an 18-character resident ID number.
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Two or more Chinese characters; the parts of a transcribed name may be joined by "·".
     */
    public static boolean checkName(String name) {
        return name != null && name.length() >= 2
                && name.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*");
    }

    /**
     * 17 digits (area code, birth date yyyyMMdd, sequence) and a check character. The birth date
     * must be a real day between 1900-01-01 and today, and the check character must be the ISO
     * 7064 MOD 11-2 one (weights 2^(17-i) mod 11, result 10 written "X"; a lower-case x is
     * accepted).
     */
    public static boolean checkIdCardNum(String idCardNum) throws ParseException {
        if (idCardNum == null || !idCardNum.matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        String birth = idCardNum.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Date date = format.parse(birth);
        // A lenient parse rolls 19990230 over to 19990302, so a day that does not exist fails here.
        if (!format.format(date).equals(birth) || birth.compareTo("19000101") < 0 || date.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCardNum.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCardNum.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
