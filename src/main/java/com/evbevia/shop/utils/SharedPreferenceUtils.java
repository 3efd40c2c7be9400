/*
 * Wraps the app's default SharedPreferences in static helpers that store, read, remove, clear,
 * test and list values by key. Each call fetches the default preferences for the given Context,
 * and an editor, into the shared static fields. The fields therefore hold only what the latest
 * call left there. put and get pick the typed accessor from the runtime type of the value or the
 * default. Writes go through commit, so they have reached storage when the call returns.
 */
package com.evbevia.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Map;

/**
 * 通用偏好保存
 */

public class SharedPreferenceUtils {

    private static final String TAG = "SharedPreference";
    /**
     * Both fields are overwritten by every method, including the read-only ones, and no method
     * relies on a value left by an earlier call.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences preferences;

    /**
     * 存储
     */
    public static void put(Context context, String key, Object object) {

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (editor != null) {
            // Types other than String, Integer, Boolean, Float and Long fall through to toString,
            // so a Double 2.5 is stored as the string "2.5".
            if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else {
                editor.putString(key, object.toString());
            }
            // commit writes synchronously; its boolean success result is not checked.
            editor.commit();
        } else {
            Log.e(TAG, "请重试");
        }
    }

    /**
     * 获取保存的数据
     */
    public static Object get(Context context, String key, Object defaultObject) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (preferences != null) {
            // The default's runtime type decides which typed getter runs. A value stored under
            // another type makes that getter throw ClassCastException, e.g. get(ctx, k, 0) after
            // put(ctx, k, "x").
            if (defaultObject instanceof String) {
                return preferences.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return preferences.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return preferences.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return preferences.getLong(key, (Long) defaultObject);
            } else {
                // For any other default type, including a null default, the passed default is
                // dropped and a missing key yields null.
                return preferences.getString(key, null);
            }
        }

        Log.e(TAG, "请重试");
        return null;
    }

    /**
     * 删除单个
     */
    public static void remove(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (editor != null) {
            editor.remove(key);
            editor.commit();
        } else {
            Log.e(TAG, "请重试");
        }
    }

    /**
     * 清除所有
     */
    public static void clear(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (editor != null) {
            editor.clear();
            editor.commit();
        } else {
            Log.e(TAG, "请重试");
        }
    }

    /**
     * 是否有该key
     */
    public static Boolean contain(Context context, String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (preferences != null) {
            return preferences.contains(key);
        }

        Log.e(TAG, "请重试");
        return false;
    }

    /**
     * 查询所有
     */
    public static Map<String, ?> getAll(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        if (preferences != null) {
            // The map covers every key in the default preferences file, not only keys written
            // through put.
            return preferences.getAll();
        }

        Log.e(TAG, "请重试");
        return null;
    }
}
