/*
 * Works out how many seconds remain from a given moment until the next of a set of scheduled clock
 * times. Most methods build candidate Date values through DateUtils in rising order, keep only
 * those strictly later than the given moment and return the gap to the first one in whole seconds.
 * They return -1 when game_type is not 1 and 0 when no candidate lies ahead. The five methods that
 * take tm as a string first widen a value of ten digits or fewer from seconds to milliseconds.
 */
package com.evbevia.shop.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Contact {

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    public static boolean onFinish = false;

    /**
     * 按固定间隔开奖的下一期倒计时（秒）
     * @param tm
     * @param start_time
     * @param day_count
     * @param interval
     * @param game_type
     * @return
     */
    public static int nextCommTime(long tm, String start_time, int day_count, int interval, int game_type) {
        if (game_type != 1) {
            return -1;
        }
        // tm is read as epoch milliseconds here.
        Date date = new Date(tm);
        String now = DateUtils.toUnixtoJava(String.valueOf(tm), "yyyy-MM-dd ");

        Date start = DateUtils.parseToDateTime(now + start_time, "yyyy-MM-dd HH:mm:ss");
        List<Date> list = new ArrayList<>();
        Date nextTime = null;
        // There are day_count + 1 slots: slot 0 is start_time on tm's day, each middle slot steps
        // interval minutes onward, and the last is start_time on the following day. With
        // start_time "09:00:00", day_count 3 and interval 10 the slots are 09:00, 09:10, 09:20 and
        // 09:00 on the next day.
        int length = day_count + 1;
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                nextTime = start;
            } else {
                if (i == (length - 1)) {
                    Date datex = DateUtils.addDaysToDate(date, 1);
                    String olda = DateUtils.DateToString(datex, "yyyy-MM-dd ");

                    String old = olda + start_time;
                    Date dateRez = DateUtils.parseToDateTime(old, "yyyy-MM-dd HH:mm:ss");
                    nextTime = dateRez;
                } else {
                    nextTime = DateUtils.addMinutesToDate(nextTime, interval);
                }

            }
            // A slot equal to tm is skipped. The slots are added in order, so with a positive
            // interval element 0 is the nearest one.
            if (nextTime.getTime() > date.getTime()) {
                list.add(nextTime);
            }
        }
        if (list.size() > 0) {
            // In the example, a tm of 09:05 gives 300. The millisecond gap passes through
            // Integer.parseInt, which throws NumberFormatException once the gap exceeds
            // Integer.MAX_VALUE ms, about 24.8 days.
            return Integer.parseInt(String.valueOf(list.get(0).getTime() - tm)) / 1000;
        }
        return 0;
    }

    /**
     * 初始化开奖时间
     * Unix
     *
     * @param unix
     * @param period(期数)
     * @param minute   (开奖间隔)
     * @param timeStart 开始时间
     */
    public static int initialize_KJsj(String unix, Integer period, Integer minute, String timeStart, int nowSerial, int halt) {
        // The base moment is tm's day followed by timeStart. The target lies minute × (period +
        // nowSerial) minutes after it, so minute 5, period 2 and nowSerial 1 give 15 minutes.
        String start = DateUtils.toUnixtoJava(unix, "yyyy-MM-dd ");
        start += timeStart;
        int time = minute * (period + nowSerial);

        Date date1 = DateUtils.getDate(start);
        date1 = DateUtils.addMinutesToDate(date1, time);

        // When period equals halt, the minute offset is dropped and the target becomes timeStart
        // on the following day.
        if (period == halt) {
            date1 = DateUtils.getDate(start);
            date1 = DateUtils.addDaysToDate(date1, 1);
        }
        String s = date1.getTime() + "";
        // unix is subtracted as given, so the result is in seconds only when unix is already in
        // milliseconds.
        if (s.length() <= 10) {
            s += "000";
        }
        int result = Integer.parseInt(String.valueOf((Long.parseLong(s) - Long.parseLong(unix)))) / 1000;
        return result;
    }

    /**
     * 七星彩
     * @param tm
     * @param game_type
     * @return
     */
    public static int nextQXCKjTime(String tm, int game_type) {
        if(game_type==1){
            // Appending "000" turns a second-based value into milliseconds, while longer strings
            // are used as they are.
            if (tm.length()<=10){
                tm+="000";
            }
            Long tns=Long.parseLong(tm);
            Date date = new Date(tns);
            List<Date> list = new ArrayList<>();
            // tm's own day and the six days after it are checked, so one full week of weekdays is
            // covered.
            for (int i = 0; i < 7; i++) {
                Date datex = DateUtils.addDaysToDate(date, i);
                Integer week=DateUtils.getWeekend(datex);
                // Only days for which DateUtils.getWeekend returns 2, 5 or 7 get a candidate, at
                // the clock time fixed inside the format pattern.
                if(2==week || 5==week || 7==week){
                    String now=DateUtils.DateToString(datex,"yyyy-MM-dd 20:30:00");
                    Date dateRez= DateUtils.parseToDateTime(now,"yyyy-MM-dd HH:mm:ss");
                    if(dateRez.getTime()>date.getTime()){
                        list.add(dateRez);
                    }
                }
            }
            if(list.size()>0){
                // Candidates go in day order, so element 0 is the nearest; tm here is already the
                // padded millisecond value.
                return Integer.parseInt(String.valueOf(list.get(0).getTime() - Long.parseLong(tm))) / 1000;
            }
            return 0;
        }
        return -1;
    }

    /**
     * 排列三
     * 快三
     * @param tm
     * @param game_type
     * @return
     */
    public static int nextP3_K3KjTime(String tm, int game_type) {
        if(game_type==1){
            if (tm.length()<=10){
                tm+="000";
            }
            Long tns=Long.parseLong(tm);
            Date date = new Date(tns);
            List<Date> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Date datex = DateUtils.addDaysToDate(date, i);
                Integer week=DateUtils.getWeekend(datex);
                // Every day gets a 20:30:00 candidate, so the result counts to today's 20:30 if it
                // is still ahead, and otherwise to tomorrow's.
                String now=DateUtils.DateToString(datex,"yyyy-MM-dd 20:30:00");
                Date dateRez= DateUtils.parseToDateTime(now,"yyyy-MM-dd HH:mm:ss");
                if(dateRez.getTime()>date.getTime()){
                    list.add(dateRez);
                }
            }
            if(list.size()>0){
                return Integer.parseInt(String.valueOf(list.get(0).getTime() - Long.parseLong(tm))) / 1000;
            }
            return 0;
        }
        return -1;
    }
    /**
     *
     * 3D彩
     * @param tm
     * @param game_type
     * @return
     */
    public static int next3DKjTime(String tm, int game_type) {
        if(game_type==1){

            if (tm.length()<=10){
                tm+="000";
            }
            Long tns=Long.parseLong(tm);
            Date date = new Date(tns);
            List<Date> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Date datex = DateUtils.addDaysToDate(date, i);
                Integer week=DateUtils.getWeekend(datex);
                // This is the same daily scan as nextP3_K3KjTime, but at 21:15:00.
                String now=DateUtils.DateToString(datex,"yyyy-MM-dd 21:15:00");
                Date dateRez= DateUtils.parseToDateTime(now,"yyyy-MM-dd HH:mm:ss");
                if(dateRez.getTime()>date.getTime()){
                    list.add(dateRez);
                }
            }
            if(list.size()>0){
                return Integer.parseInt(String.valueOf(list.get(0).getTime() - Long.parseLong(tm))) / 1000;
            }
            return 0;
        }
        return -1;
    }


    /**
     * 大乐透
     * @param tm
     * @param game_type
     * @return
     */
    public static int nextDLTKjTime(String tm, int game_type) {
        if(game_type==1){

            if (tm.length()<=10){
                tm+="000";
            }
            Long tns=Long.parseLong(tm);
            Date date = new Date(tns);
            List<Date> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                Date datex = DateUtils.addDaysToDate(date, i);
                Integer week=DateUtils.getWeekend(datex);
                // Only days with a getWeekend value of 1, 3 or 6 get a candidate, at 21:10:00; the
                // rest works as in nextQXCKjTime.
                if(1==week || 3==week || 6==week){
                    String now=DateUtils.DateToString(datex,"yyyy-MM-dd 21:10:00");
                    Date dateRez= DateUtils.parseToDateTime(now,"yyyy-MM-dd HH:mm:ss");
                    if(dateRez.getTime()>date.getTime()){
                        list.add(dateRez);
                    }
                }
            }
            if(list.size()>0){
                return Integer.parseInt(String.valueOf(list.get(0).getTime() - Long.parseLong(tm))) / 1000;
            }
            return 0;
        }
        return -1;
    }
    /**
     * 双色球
     * @param tm
     * @param game_type
     * @return
     */
    public static int nextSSQKjTime(String tm, int game_type) {
        if(game_type==1){
            if (tm.length()<=10){
                tm+="000";
            }
            Long tns=Long.parseLong(tm);
            Date date = new Date(tns);
            List<Date> list = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    Date datex = DateUtils.addDaysToDate(date, i);
                    Integer week=DateUtils.getWeekend(datex);
                    // Only days with a getWeekend value of 2, 4 or 7 get a candidate, at 21:15:00;
                    // the rest works as in nextQXCKjTime.
                    if(2==week || 4==week || 7==week){
                        String now=DateUtils.DateToString(datex,"yyyy-MM-dd 21:15:00");
                        Date dateRez= DateUtils.parseToDateTime(now,"yyyy-MM-dd HH:mm:ss");
                        if(dateRez.getTime()>date.getTime()){
                            list.add(dateRez);
                        }
                    }
                }
            if(list.size()>0){
                return Integer.parseInt(String.valueOf(list.get(0).getTime() - Long.parseLong(tm))) / 1000;
            }
            return 0;
        }
        return -1;
    }
}
