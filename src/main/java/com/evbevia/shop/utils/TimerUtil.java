/*
 * Runs delayed callbacks and one-second countdowns, delivering every callback on the Android main
 * thread. Two overloads post a single delayed call through a Handler created on the calling
 * thread, so they must be called from a thread with a Looper. The other two tick through a
 * java.util.Timer and hand each tick to the UI thread with HttpUtils.runOnUiThread. The hh:mm:ss
 * overload uses the shared static timer and stops only its own task, while the counting overload
 * makes a new Timer per call and cancels that whole timer at zero.
 */
package com.evbevia.shop.utils;

import android.os.Handler;
import android.widget.TextView;

import com.lzy.okgo.utils.HttpUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {
    /**
     * Created when the class loads and shared by every call of the TextView overload.
     */
    public static Timer timer = new Timer();

    /**
     * The delay is passed straight to postDelayed, so it is in milliseconds; onStart runs at once
     * and onEnd runs after the delay.
     */
    public static void startTimer(int sec, TimerCallBackListener callBack) {
        if (null != callBack)
            callBack.onStart();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != callBack) {
                    callBack.onEnd();
                }
            }

        }, sec);
    }
    public static void startTimer(int time, TimerCallBackListener3 timerCallBackListener3) {
        if (null != timerCallBackListener3)
            timerCallBackListener3.onStart();
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {

            // Each tick decrements before reporting, so time = 3 gives process(2), process(1),
            // then onEnd and process(0) on the third tick.
            int index = time;

            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            index--;
                            if (index <= 0) {
                                // Cancelling the per-call timer stops later ticks; onEnd then
                                // receives that already cancelled timer.
                                timer.cancel();
                                timerCallBackListener3.onEnd(timer);
                            }
                            // process still runs on the final tick, after onEnd, with a value of 0
                            // or below.
                            timerCallBackListener3.process(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        // The first tick comes one second after the call, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }
    public static void startTimer(TextView hh, TextView mm, TextView ss, int time, TimerCallBackListener2 timerCallBackListener2) {
        TimerTask timerTask = new TimerTask() {

            // The count is decremented before display and the first run has no delay, so time = 90
            // shows 89 straight away.
            int times = time;

            @Override
            public void run() {
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            times--;
                            if (times <= 0) {
                                // This cancels only this task, not the shared timer. The fields
                                // still get the final value after onEnd.
                                cancel();
                                timerCallBackListener2.onEnd();
                            }
                            // The text must split into at least three parts; otherwise the index
                            // error is caught and printed, and the remaining fields keep their old
                            // text.
                            String[] hhmmss = CommonUtil.secToTime(times).split(":");
                            hh.setText(hhmmss[0]);
                            mm.setText(hhmmss[1]);
                            ss.setText(hhmmss[2]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // A zero delay makes the first update immediate, and the task shares the static timer with
        // other countdowns.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * As in the first overload, the delay is in milliseconds; no onStart is called.
     */
    public static void startTimer(int time, TimerCallBackListener2 timerCallBackListener2) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != timerCallBackListener2) {
                    timerCallBackListener2.onEnd();
                }
            }

        }, time);
    }

    public interface TimerCallBackListener {
        public void onStart();

        public void onEnd();
    }

    public interface TimerCallBackListener2 {
        public void onEnd();
    }

    public interface TimerCallBackListener3 {
        public void onStart();

        /**
         * Receives the count left after each one-second tick.
         */
        public void process(int sec);

        public void onEnd(Timer timer);

    }

}
