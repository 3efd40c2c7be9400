/*
 * Checks that a string is a whole mainland mobile number.
 */
package com.evbevia.shop.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexpUtils {

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String mobile) {
        // null gives false, and the whole string must match: "13812345678" passes, "12812345678"
        // fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
