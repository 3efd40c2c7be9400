package com.evbevia.shop.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class StringUtils {
    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace only
     */
    public static boolean isBlank(CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isBlank, a whitespace-only sequence counts as non-empty.
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * The list must not be null. An empty list gives "", and ["a","b"] gives "a,b".
     */
    public static String liststr_join(List<String> list){
        StringBuffer sb = new StringBuffer();

        for (Iterator<String> it = list.iterator(); it.hasNext();) {
            sb.append(it.next());
            if(it.hasNext()){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a string representation of the contents of the specified array,
     * with values below 10 padded with a leading zero.
     * If the array is null, the string "null" is returned. If the array is
     * empty (0-length), an empty string (not even the braces) is returned.
     */
    public static String toString(int[] a) {
        if (a == null) {
            return "null";
        }
        int iMax = a.length - 1;
        if (iMax == -1) {
            return "";
        }

        StringBuilder b = new StringBuilder();
        for (int i = 0; ; i++) {
            if (a[i] < 10) {
                b.append("0");
                b.append(a[i]);
            } else {
                b.append(a[i]);
            }
            if (i == iMax) {
                return b.toString();
            }
            b.append(", ");
        }
    }

    /**
     * Returns a string representation of the contents of the specified array.
     * If the array is null, the string "null" is returned. If the array is
     * empty (0-length), an empty string (not even the braces) is returned.
     */
    public static String toStringKS(int[] a) {
        if (a == null) {
            return "null";
        }
        int iMax = a.length - 1;
        if (iMax == -1) {
            return "";
        }

        StringBuilder b = new StringBuilder();
        for (int i = 0; ; i++) {
            b.append(a[i]);
            if (i == iMax) {
                return b.toString();
            }
            b.append(", ");
        }
    }

    /**
     * 指定字符切割字符串转成List集合
     * @param str
     * @param val
     * @return
     */
    public static List<String> convertStringToList(String str, String val)
    {
        // val is a regular expression, and trailing empty pieces are dropped. The returned list is
        // fixed-size, so add and remove throw.
        List<String> strList = Arrays.asList(str.split(val));
        return strList;
    }

    /**
     * 切除左右指定字符
     * @param str
     * @param stripChars
     * @return
     */
    public static String strip(String str, String stripChars) {
        if (isEmpty(str)) {
            return str;
        }
        str = stripStart(str, stripChars);
        return stripEnd(str, stripChars);
    }


    /**
     * 切除左边指定字符
     * @param str
     * @param stripChars
     * @return
     */
    public static String stripStart(String str, String stripChars) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return str;
        }
        int start = 0;
        // A null stripChars strips whitespace, while an empty one strips nothing.
        if (stripChars == null) {
            while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
                start++;
            }
        } else if (stripChars.isEmpty()) {
            return str;
        } else {
            while ((start != strLen) && (stripChars.indexOf(str.charAt(start)) != -1)) {
                start++;
            }
        }
        return str.substring(start);
    }


    /**
     * 切除右边指定字符
     * @param str
     * @param stripChars
     * @return
     */
    public static String stripEnd(String str, String stripChars) {
        int end;
        if (str == null || (end = str.length()) == 0) {
            return str;
        }
        if (stripChars == null) {
            while ((end != 0) && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else if (stripChars.isEmpty()) {
            return str;
        } else {
            while ((end != 0) && (stripChars.indexOf(str.charAt(end - 1)) != -1)) {
                end--;
            }
        }
        return str.substring(0, end);
    }


    /**
     * 判断字符串是否为数字
     * @param cs
     * @return
     */
    public static boolean isNumeric(String cs) {
        final int sz = cs.length();
        for (int i = sz; --i >= 0; ) {
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 转换繁琐的大数值
     * @param key
     * @return
     */
    public static String formatBigNum(String key){
        if(TextUtils.isEmpty(key)){return "0";}
        try {
            StringBuffer sb = new StringBuffer();
            if(StringUtils.isNumeric(key)){
            }else{
                return "0";//如果不是数字 返回0
            }
            BigDecimal bdb1 = new BigDecimal("1000");//1k
            BigDecimal bdb2 = new BigDecimal("10000");//1w
            BigDecimal bdb3 = new BigDecimal("100000000");//1亿
            BigDecimal bd4 = new BigDecimal(key);
            String temp = ""; //保存中间结果
            String unit1 = "";//单位 k w 亿
            if(bd4.compareTo(bdb1)==-1 ){
                //小于1k
                sb.append(bd4.toString());
            }else if((bd4.compareTo(bdb1)==0 || bd4.compareTo(bdb1)==1) && (bd4.compareTo(bdb2)==-1)){
                //千，大于等于1k,小于1w
                BigDecimal temp1 = bd4.divide(bdb1);
                temp = temp1.toString();
                unit1 = "k";
            }else if((bd4.compareTo(bdb2)==0 || bd4.compareTo(bdb2)==1) && (bd4.compareTo(bdb3)==-1)){
                // Dividing by a power of ten always terminates, so divide without a scale never
                // throws here.
                BigDecimal temp1 = bd4.divide(bdb2);
                temp = temp1.toString();
                unit1 = "w";
            }else if((bd4.compareTo(bdb3)==0 || (bd4.compareTo(bdb3)==1))){
                BigDecimal temp1 = bd4.divide(bdb3);
                temp = temp1.toString();
                unit1 = "亿";
            }

            if(!"".equals(temp)){
                //小数点后第一位不为0时保留一位小数，否则去掉小数部分
                int pos = temp.indexOf(".");//小数点

                if(pos == -1){//不包含小数点
                    sb.append(temp);
                    sb.append(unit1);
                }else{//包含小数点
                    // Truncates rather than rounds, so 1.99 becomes "1.9".
                    if(!temp.substring(pos+1,pos+2).equals("0")){
                        sb.append(temp.substring(0,pos+1+1));
                        sb.append(unit1);
                    }else{
                        sb.append(temp.substring(0,pos));
                        sb.append(unit1);
                    }
                }
            }
            if(sb.length() == 0){
                return "0";
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws, and then the input is returned unchanged.
        return key;
    }
}
