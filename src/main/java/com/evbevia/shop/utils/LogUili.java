/*
 * Writes debug, info and error messages to the Android log under one fixed tag, through a single
 * shared instance.
 */
package com.evbevia.shop.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUili {

    private static final String TAG = "LogUili";

    private static final LogUili INSTANCE = new LogUili();

    private LogUili() {
    }

    public static LogUili getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it is passed to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
