/*
 * Rounds a double half-up to a given number of decimals, then formats it with DecimalFormat,
 * building a fixed-decimal pattern when none is given.
 */
package com.evbevia.shop.utils;

import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class WonderfulMathUtils {

    public static String getRundNumber(double value, int scale, String pattern) {
        if (StringUtils.isEmpty(pattern)) {
            pattern = scale > 0 ? "########0." : "########0";
        }
        for (int i = 0; i < scale; i++) {
            pattern += "0";
        }
        // For 3.14159 with scale 2: m is 100, Math.round(314.159) is 314, the value becomes 3.14,
        // and the pattern "########0.00" prints "3.14".
        int m = (int) Math.pow(10, scale);
        value = Math.round(value * m) / (m * 1.0);
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }


}
