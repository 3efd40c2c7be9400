/*
 * Shows short toasts from any thread, with a later toast replacing the one still on screen. init
 * must run before the first showToast, which passes the stored context to Toast.makeText.
 */
package com.evbevia.shop.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 全局 Toast：Application 里 init 一次，之后任意线程都可调用
 */
public class MyToast {

    private static Context sContext;

    private static Toast sToast;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // The application context is kept, so no activity is held by the static field.
        sContext = context.getApplicationContext();
    }

    /**
     * 显示短提示，新的提示替换还在显示的上一条
     */
    public static void showToast(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the same call is posted to the main looper and runs again
            // there, passing this check.
            HANDLER.post(() -> showToast(msg));
            return;
        }
        if (sToast != null) {
            // Cancelling the previous toast lets the new text show at once instead of queueing
            // behind it.
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
