/*
 * Static, stateless helpers that shape text for display: they cut or round decimal strings to a
 * set number of fraction digits, match fixed digit patterns, star four characters of a string, and
 * turn a second count into an hh:mm:ss clock string whose fields unitFormat pads.
 */
package com.evbevia.shop.utils;

import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CommonUtil {

    public static void measureWidthAndHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
    /**
     * Truncates to three fraction digits without rounding: "12.34567" gives "12.345"; input with
     * no dot, or with three fraction digits or fewer, comes back unchanged.
     */
    public static String getMoney(String money){
        if(money.indexOf(".")!=-1){
            String[] data=money.split("\\.");
            if(data.length>1){
                if(data[1].length()>3){
                    money=data[0]+"."+data[1].substring(0,3);
                }
            }
        }
        return money;
    }
    /**
     * Same truncation but to len digits: with len 1, "5.99" becomes "5.9"; "5." splits into a
     * single part and is returned as it is.
     */
    public static String getMoney(String money,int len){
        if(money.indexOf(".")!=-1){
            String[] data=money.split("\\.");
            if(data.length>1){
                if(data[1].length()>len){
                    money=data[0]+"."+data[1].substring(0,len);
                }
            }
        }
        return money;
    }
    public static String getMoneyNumberFormat(BigDecimal money, int size) {
        String str = "";
        if (money == null) {
            return "0.0";
        }
        if (money.equals("0E-16")) {
            return "0.0";
        }
        // Separators and grouping follow the default locale; with size 2 in a US locale, 1234.5
        // gives "1,234.50", and extra digits are rounded half-even.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(size);
        nf.setMaximumFractionDigits(size);
        str = nf.format(money);
        return str;
    }

    public static String getMoneyNumberFormat3(BigDecimal money, int size) {
        String str = "";
        if (money == null) {
            return "0.0";
        }
        // The second pass fixes the output at three fraction digits whatever size is: with size 2,
        // 1.2345 becomes "1.23" and then "1.230".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMinimumFractionDigits(size);
        nf.setMaximumFractionDigits(size);
        // the formatted text is parsed again below, so it must not contain grouping separators
        nf.setGroupingUsed(false);
        str = nf.format(money);

        DecimalFormat decimalFormat = new DecimalFormat("##0.000");
        BigDecimal tf = new BigDecimal(str);

        return decimalFormat.format(tf);
    }
    //判断身份证的有效性
    public static boolean personIdValidation(String text) {
        String regx = "[0-9]{17}X";
        String regx2 = "[0-9]{17}x";
        String reg1 = "[0-9]{15}";
        String regex = "[0-9]{18}";

        // Only length and characters are checked: 15 or 18 digits, or 17 digits followed by an
        // upper or lower case X.
        return text.matches(regx) || text.matches(regx2) || text.matches(reg1) || text.matches(regex);
    }

    public static String HideMobile(String text) {
        StringBuilder result = new StringBuilder();
        // Indexes 3 to 6 are starred, so "abcdefghij" gives "abc****hij"; null input, or input of
        // six characters or fewer, gives an empty string.
        if (!TextUtils.isEmpty(text) && text.length() > 6) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (i >= 3 && i <= 6) {
                    result.append('*');
                } else {
                    result.append(c);
                }

            }
        }
        return result.toString();
    }
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Under an hour the hour field stays "00", so 125 gives "00:02:05"; zero or negative input
        // gives all zeros.
        if (time <= 0)
            return "00:00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // With 3725 seconds this gives hour 1, minute 2 and second 5, so "01:02:05"; hours
                // past 99 print with more than two digits.
                hour = minute / 60;
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
