/*
 * Generates random lottery-style number groups as comma-separated strings. The RandomNumber
 * variants draw distinct values per group with randomArray, then format them through StringUtils:
 * sorted or not, zero-padded below 10 or not, each group ending in a comma. The digit generators
 * draw one integer per group, split it into its decimal digits, and append extra random values
 * until the group reaches a fixed length. The class has no fields, and every call builds fresh
 * Random instances.
 */
package com.evbevia.shop.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TicketRandomUtils {


    /**
     *
     * @param RedRangeStart  红球起始值
     * @param RedRangeEnd    红球结束值
     * @param BlueRangeStart 蓝球起始值
     * @param BlueRangeEnd   蓝球结束值
     * @param RedBallTimes   红球个数
     * @param BlueBallTimes  蓝球个数
     * @param times          组数
     * @return
     */
    public static List<String> RandomNumber(int RedRangeStart, int RedRangeEnd, int BlueRangeStart, int BlueRangeEnd, int RedBallTimes,
                                            int BlueBallTimes, int times) {
        List<String> result = new ArrayList<>();
        int[] a, b;
        for (int i = 0; i < times; i++) {
            // Red and blue draws are independent, so one group can hold the same value in both
            // parts; within each part the values are distinct.
            a = randomArray(RedRangeStart, RedRangeEnd, RedBallTimes);
            b = randomArray(BlueRangeStart, BlueRangeEnd, BlueBallTimes);
            result.add(format(a, b));
        }
        return result;
    }

    /**
     * 将两个数组排序后拼接成一个字符串:01, 03, 05,03, 08,
     *
     * @param a
     * @param b
     * @return
     */
    private static String format(int[] a, int[] b) {
        // Sorting happens in place on the fresh arrays, e.g. red [3,1,5] and blue [8,3] become
        // "01, 03, 05,03, 08,". A null draw from an invalid range makes Arrays.sort throw
        // NullPointerException.
        Arrays.sort(a);
        Arrays.sort(b);
        String a1 = StringUtils.toString(a);
        String b1 = StringUtils.toString(b);

        // A single comma with no space joins the red and blue parts, unlike the ", " between
        // values inside each part.
        String conf = a1.concat(",").concat(b1 + ",");

        return conf;
    }

    public static void main(String[] args) {
        // Demo: five groups, each of five red values from 1 to 35 and two blue values from 1 to
        // 12.
        List<String> conf = RandomNumber(1, 35, 1, 12, 5, 2, 5);
        for (String s : conf) {
            System.out.println(s);
        }

    }

    //普通一维
    public static List<String> RandomNumber1(int RedRangeStart, int RedRangeEnd, int RedBallTimes, int times) {
        List<String> result = new ArrayList<>();
        int[] a;
        for (int i = 0; i < times; i++) {
            a = randomArray(RedRangeStart, RedRangeEnd, RedBallTimes);
            result.add(format1(a));

        }
        return result;
    }


    private static String format1(int[] a) {
        // Same as format for a single array: the values are sorted, those below 10 are padded to
        // two digits, and a trailing comma is added.
        Arrays.sort(a);
        String a1 = StringUtils.toString(a);

        String conf = a1.concat(",");
        return conf;
    }

    //普通一维，不排序
    public static List<String> RandomNumberQ(int RedRangeStart, int RedRangeEnd, int RedBallTimes, int times) {
        List<String> result = new ArrayList<>();
        int[] a;
        for (int i = 0; i < times; i++) {
            a = randomArray(RedRangeStart, RedRangeEnd, RedBallTimes);
            result.add(formatQ(a));
        }
        return result;
    }

    private static String formatQ(int[] a) {
        // No sort here, so values keep their draw order, e.g. [12,4,7] gives "12, 04, 07,". A null
        // draw gives "null," because StringUtils.toString maps null to that text.
        String a1 = StringUtils.toString(a);

        String conf = a1.concat(",");
        return conf;
    }

    /**
     * @param RedRangeStart 起始值
     * @param RedRangeEnd   结束值
     * @param RedBallTimes  个数
     * @param times         组数
     */
    public static List<String> RandomNumberks(int RedRangeStart, int RedRangeEnd, int RedBallTimes, int times) {
        List<String> result = new ArrayList<>();
        int[] a;

        for (int i = 0; i < times; i++) {
            a = randomArray(RedRangeStart, RedRangeEnd, RedBallTimes);
            result.add(formatks(a));
        }

        return result;
    }

    /**
     * 将数组排序后拼接成一个字符串（不补零）:1, 3, 5,
     *
     * @param a
     * @return
     */
    private static String formatks(int[] a) {
        Arrays.sort(a);
        // toStringKS adds no padding, so [5,1,3] gives "1, 3, 5,".
        String a1 = StringUtils.toStringKS(a);

        String conf = a1.concat(",");
        return conf;
    }

    /**
     * @param RedRangeStart 起始值
     * @param RedRangeEnd   结束值
     * @param RedBallTimes  个数
     * @return 不重复的随机数，范围无效或个数超出范围时返回null
     */
    private static int[] randomArray(int RedRangeStart, int RedRangeEnd, int RedBallTimes) {

        //总个数
        int n = RedRangeEnd - RedRangeStart + 1;

        //范围无效或总个数小于要求的个数
        if (RedRangeEnd < RedRangeStart || RedBallTimes > n) {
            // An end below the start, or a count larger than the range holds, returns null; a
            // count of 0 returns an empty array.
            return null;
        }

        // source holds every candidate value, e.g. start 1 and end 35 put 1..35 at indices 0..34.
        int[] source = new int[n];
        //保存原始序列
        for (int i = RedRangeStart; i < RedRangeStart + n; i++) {
            source[i - RedRangeStart] = i;
        }

        int[] result = new int[RedBallTimes];
        Random rd = new Random();
        int index = 0;
        // Partial Fisher-Yates draw: each pass picks an index among the first n slots and takes
        // that value. It then moves the last live value into the hole and shrinks n, so no value
        // is drawn twice. nextInt % n lies in -(n-1)..n-1, and abs maps it into 0..n-1. Example
        // with 1..35: index 7 yields 8, slot 7 takes 35, and n becomes 34.
        for (int i = 0; i < result.length; i++) {
            //在剩下的个数中随机
            index = Math.abs(rd.nextInt() % n);
            result[i] = source[index];
            //将已经生成的数与最后一个数替换
            source[index] = source[n - 1];
            //随机数的范围少一个
            n--;
        }

        return result;
    }

    /**
     * 生成times组7位随机数字，每位以逗号分隔并以逗号结尾
     *
     * @param times 组数
     * @return
     */
    public static List<String> qxcRandom(int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            // Each group starts as a non-negative integer below 10,000,000, so it has one to seven
            // decimal digits.
            b.append(new Random().nextInt((int) Math.pow(10.0, 7.0)));
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        // The values are joined with commas and split back apart. These non-negative numbers
        // contain no sign or comma, so the split gives exactly times strings.
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] digits = numbers[i].toCharArray();
            for (int j = 0; j < digits.length; j++) {
                item.append(digits[j]);
                item.append(",");
            }
            //不足7位时逐位补随机数
            for (int j = digits.length; j < 7; j++) {
                item.append((int) (Math.random() * 10.0));
                item.append(",");
            }
            // Removing the last comma and then adding one back leaves every group with exactly one
            // trailing comma.
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString() + ",");
        }
        return result;
    }

    /**
     * 生成times组5位随机数字，每位以逗号分隔，位数不足时随机补位
     *
     * @param range  每位的取值范围
     * @param digits 位数
     * @param times  组数
     * @return
     */
    public static List<String> Random5(int range, int digits, int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            // range raised to digits is cast to int and must be at least 1 for nextInt; a power
            // above Integer.MAX_VALUE saturates to that maximum under the cast.
            b.append(new Random().nextInt((int) Math.pow(range, digits)));
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] chars = numbers[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                item.append(chars[j]);
                item.append(",");
            }
            // A number with n digits, where n is below 5, gets 5 - n extra values, each in
            // 0..range-1. For example, range 10 and a draw of 837 give 8,3,7 plus two random
            // values. Numbers with 5 or more digits get no padding and are not cut.
            if (chars.length < 5) {
                double random = Math.random();
                double d = range;
                item.append((int) (random * d));
                item.append(",");
                if (chars.length < 4) {
                    item.append((int) (Math.random() * d));
                    item.append(",");
                }
                if (chars.length < 3) {
                    item.append((int) (Math.random() * d));
                    item.append(",");
                }
                if (chars.length < 2) {
                    item.append((int) (Math.random() * d));
                    item.append(",");
                }
            }
            // Only the last comma is removed, so this method and the following ones return groups
            // without the trailing comma that qxcRandom keeps.
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString());
        }
        return result;
    }

    /**
     * 生成times组4位随机数字，每位以逗号分隔，位数不足时随机补位
     *
     * @param range  每位的取值范围
     * @param digits 位数
     * @param times  组数
     * @return
     */
    public static List<String> Random4(int range, int digits, int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            // Same draw as Random5; with range 10 and digits 4, each number lies in 0..9999.
            b.append(new Random().nextInt((int) Math.pow(range, digits)));
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] chars = numbers[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                item.append(chars[j]);
                item.append(",");
            }
            // Pads to four values: a number of n digits, where n is below 4, gets 4 - n extra
            // values in 0..range-1, e.g. 7 becomes 7 followed by three random values.
            if (chars.length < 4) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            if (chars.length < 3) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            if (chars.length < 2) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString());
        }
        return result;
    }

    /**
     * 生成times组3位随机数字，每位以逗号分隔，位数不足时随机补位
     *
     * @param range  每位的取值范围
     * @param digits 位数
     * @param times  组数
     * @return
     */
    public static List<String> Random3(int range, int digits, int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            b.append(new Random().nextInt((int) Math.pow(range, digits)));
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] chars = numbers[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                item.append(chars[j]);
                item.append(",");
            }
            // Pads to three values, e.g. range 10 and a draw of 42 give 4,2 plus one random value.
            if (chars.length < 3) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            if (chars.length < 2) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString());
        }
        return result;
    }

    /**
     * 生成times组2位随机数字，每位以逗号分隔，位数不足时随机补位
     *
     * @param range  每位的取值范围
     * @param digits 位数
     * @param times  组数
     * @return
     */
    public static List<String> Random2(int range, int digits, int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            b.append(new Random().nextInt((int) Math.pow(range, digits)));
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] chars = numbers[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                item.append(chars[j]);
                item.append(",");
            }
            // A one-digit draw gets a single extra value in 0..range-1, e.g. range 10 and 5 give 5
            // plus one random digit; draws with two or more digits are kept as they are.
            if (chars.length < 2) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            if (chars.length < 1) {
                item.append((int) (Math.random() * range));
                item.append(",");
            }
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString());
        }
        return result;
    }

    /**
     * 生成times组从1开始的随机数字，每位以逗号分隔，不足3位时随机补位
     *
     * @param range 补位的取值范围
     * @param max   随机数上限
     * @param times 组数
     * @return
     */
    public static List<String> RandomKS(int range, int max, int times) {
        if (times <= 0) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            // Draws lie in 1..max(range, max), e.g. range 6 and max 6 give 1..6; the larger bound
            // wins even when range is the bigger one.
            b.append(new Random().nextInt(Math.max(range, max)) + 1);
            b.append(",");
        }
        b.deleteCharAt(b.length() - 1);
        String[] numbers = b.toString().split(",");
        for (int i = 0; i < numbers.length; i++) {
            StringBuilder item = new StringBuilder();
            char[] chars = numbers[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                item.append(chars[j]);
                item.append(",");
            }
            // Pads to three values with numbers in 1..range. For example, a draw of 4 with range 6
            // becomes 4 followed by two values from 1 to 6, and a draw of 12 splits into 1,2 and
            // gets one pad.
            if (chars.length < 3) {
                item.append((int) (Math.random() * range) + 1);
                item.append(",");
            }
            if (chars.length < 2) {
                item.append((int) (Math.random() * range) + 1);
                item.append(",");
            }
            item.deleteCharAt(item.length() - 1);
            result.add(item.toString());
        }
        return result;
    }

}
