/*
 * Formats a numeric string into a short count with a Chinese unit for 10,000 or 100,000,000 and
 * above. Smaller values are printed plainly, and text that is not a number comes back unchanged.
 */
package com.evbevia.shop.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数量显示
 */
public class NumDataUtil {

    private static final BigDecimal WAN = new BigDecimal(10000);
    private static final BigDecimal YI = new BigDecimal(100000000);

    /**
     * 大数带单位：9999 → "9999"，12345 → "1.2万"，320000000 → "3.2亿"；不是数字时原样返回
     */
    public static String formatNumberWithUnit(String number) {
        BigDecimal value;
        try {
            value = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            // A null argument fails at trim with a NullPointerException, which this catch also
            // takes, so null is returned.
            return number;
        }
        if (value.abs().compareTo(YI) >= 0) {
            return shorten(value, YI) + "亿";
        }
        if (value.abs().compareTo(WAN) >= 0) {
            return shorten(value, WAN) + "万";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    private static String shorten(BigDecimal value, BigDecimal unit) {
        // DOWN truncates toward zero to one decimal: 12999 gives 1.2999, then 1.2. 20000 gives
        // 2.0, stripped to "2". -12345 gives -1.2.
        return value.divide(unit, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
