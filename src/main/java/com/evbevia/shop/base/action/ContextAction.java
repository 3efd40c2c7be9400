/*
 * Context-based shortcuts for resources, strings, drawables, colours, starting screens and system
 * services, all built on the single abstract getContext(). A class only has to supply that
 * context; every helper asks for it again on each call, so nothing is cached between calls. Screen
 * launches go through startActivity(Intent), which adds the new-task flag when the context is not
 * an Activity.
 */
package com.evbevia.shop.base.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * desc   : 上下文相关的便捷方法，由实现类提供 getContext()
 */
public interface ContextAction {

    /**
     * 获取一个上下文
     */
    @Nullable
    Context getContext();

    /**
     * 获取一个 Resources 对象
     */
    default Resources getResources() {
        // Resolved from whatever getContext() returns at call time, so the result follows the
        // current context.
        return getContext().getResources();
    }

    /**
     * 获取一个字符串
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取一个带格式化的字符串
     */
    default String getString(@StringRes int id, Object... args) {
        //noinspection AndroidLintStringFormatInvalid
        return getResources().getString(id, args);
    }

    /**
     * 获取一个 Drawable
     */
    default Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat is used so the lookup works the same way across platform versions.
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取一个颜色
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 通过 Class 对象跳转界面
     */
    default void startActivity(Class<? extends Activity> cls) {
        // Builds an explicit Intent for the class and sends it through startActivity(Intent), so
        // the new-task rule below also applies here.
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * 通过 Intent 对象跳转界面
     */
    default void startActivity(Intent intent) {
        // 非 Activity 上下文启动界面需要新的任务栈
        if (!(getContext() instanceof Activity)) {
            // The platform refuses to start an activity from an application or service context
            // unless FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        // Looks the service up by its class rather than by a name string.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

}
