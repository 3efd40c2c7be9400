/*
 * Runs one shared CountDownTimer that reports the remaining time as days, hours, minutes and
 * seconds through OnCountDownCallBack. Each start method works out the end moment and stores a new
 * timer in mTimer. It starts that timer, or calls onFinish at once if the end has already passed.
 * onDestroy cancels and clears only the timer currently held in mTimer.
 */
package com.evbevia.shop.utils;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CountDownUtil {

    /**
     * Serves both as the tick period in milliseconds and as the seconds-to-milliseconds factor, so
     * changing it changes those conversions too.
     */
    public static int interval = 1000;

    public static CountDownTimer mTimer;

    public static String data(String date){
        String data=null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Keeps the first ten digits of the 13-digit millisecond value, which are its seconds;
            // a parse failure is printed and null is returned.
            data = String.valueOf(df.parse(date).getTime()).substring(0,10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * @param diffTime     起始时间戳（秒或13位毫秒）
     * @param limitMinutes 限定时间 以分钟为单位
     * @param breakdown    回调
     */
    public static void start(long diffTime, int limitMinutes, OnCountDownCallBack breakdown) {
        // 限定时间换算
        int j = (String.valueOf(diffTime).length() == 13) ? 1 : interval; // 服务器返回的时间是秒还是毫秒
        long limit = limitMinutes * 60 * interval ;
        // 借测1：服务器是秒级还是13位的毫秒
        // 借测2：写计时器时，以毫秒为单位
        long diff = diffTime * j + limit;
        long currentTimeMillis = System.currentTimeMillis();
        mTimer = CountDownUtil.getTimer(diff - currentTimeMillis, interval, breakdown);
        // If diffTime was five minutes ago and limitMinutes is 15, the timer starts with 600,000
        // ms left; once the limit has passed, onFinish fires and the timer never starts.
        if (currentTimeMillis - (diffTime * j) < limit) {
            mTimer.start();
        } else if (breakdown != null) {
            breakdown.onFinish();
        }
    }

    private static CountDownTimer getTimer(long millisInFuture, long countDownInterval,
                                           OnCountDownCallBack callBack) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is split upward from whole seconds: 90,061,000 ms gives
                // minute 1501 and second 1, then hour 25 and minute 1, then day 1 and hour 1.
                int minute = (int) (millisUntilFinished / countDownInterval / 60);
                int second = (int) (millisUntilFinished / countDownInterval % 60);
                int hour = 0;
                int day = 0;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute = minute % 60;
                }
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }
                if (callBack != null) {
                    callBack.onProcess(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
    }

    /**
     * Here diffTime is an absolute end moment in epoch milliseconds, with no seconds conversion
     * and no limit.
     */
    public static void start(long diffTime, OnCountDownCallBack breakdown) {
        long currentTimeMillis = System.currentTimeMillis();
        mTimer = CountDownUtil.getTimer(diffTime - currentTimeMillis, interval, breakdown);
        if (diffTime >= currentTimeMillis) {
            mTimer.start();
        } else if (breakdown != null) {
            breakdown.onFinish();
        }
    }

    public static void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }

}
