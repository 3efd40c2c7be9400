/*
 * Runs tasks on one main-thread Handler shared by every implementer. post and postDelayed both end
 * in postAtTime, which tags each task with the implementing object as its token, so
 * removeCallbacks() cancels only that object's pending tasks.
 */
package com.evbevia.shop.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * desc   : Handler Action：封装 ①Handler ②post(runnable)、postDelayed(runnable, delayMillis) ③removeCallbacks()
 *
 */
public interface HandlerAction {

    /**
     * 获取 Handler
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 运行一个任务
     */
    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    /**
     * 延迟运行一个任务
     */
    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // 延迟时间不能为负数
        if (delayMillis < 0) {
            // For example, a delay of -50 becomes 0, so the task runs at the current uptime.
            delayMillis = 0;
        }

        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定时间运行一个任务，以当前对象作为标记
     */
    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // Passing this as the token is what lets removeCallbacks() find the task later.
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    /**
     * 移除当前对象提交的全部任务
     */
    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }

    /**
     * 全局 Handler 实例，关联主线程
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());
}
