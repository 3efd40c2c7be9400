package com.evbevia.shop.utils.db.common.util;

import android.util.Log;

/**
 * The db module's log: errors go to logcat under the tag "db".
 */
public final class LogUtil {

    private static final String TAG = "db";

    private LogUtil() {
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
