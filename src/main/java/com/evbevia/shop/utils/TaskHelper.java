/*
 * Keeps one in-memory record of daily task state and mirrors it as Gson JSON under the preference
 * key "task_day". Every setter changes one field and then rewrites the whole record. getTaskInfo
 * always reloads from storage first, while the field getters reload only when their value is null
 * or zero. The field accessors dereference taskInfo directly, so setTaskInfo, or a load that found
 * stored JSON, must come first.
 */
package com.evbevia.shop.utils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class TaskHelper {

    private static TaskHelper instance = new TaskHelper();

    private static final String USER_INFO = "task_day";

    public static TaskHelper getInstance() {
        return instance;
    }

    private TaskInfo taskInfo;

    private Gson mGson = new Gson();


    public TaskInfo getTaskInfo() {
        loadUserInfoFromFile();
        return this.taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        saveUserInfoToFile();
    }

    private void saveUserInfoToFile() {
        String userInfoToJson = mGson.toJson(taskInfo);
        PrefUtil.getDefault().putString(USER_INFO, userInfoToJson).apply();
    }

    private void loadUserInfoFromFile() {
        // An empty stored string makes Gson return null, so the in-memory record is kept.
        // Malformed JSON is printed and likewise leaves the record unchanged.
        String userInfoToJson = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            TaskInfo userInfo = mGson.fromJson(userInfoToJson, TaskInfo.class);
            if (userInfo != null) {
                taskInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * These overloads reload the whole record when a field still holds its default. For example, a
     * share count of 0 triggers a reload that may replace every field, not only that one.
     */
    private void checkEmptyAndLoad(Object obj) {
        if (obj == null) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(int obj) {
        if (obj == 0) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(float obj) {
        if (obj == 0) {
            loadUserInfoFromFile();
        }
    }

    public void setDateTime(String DateTime) {
        taskInfo.dateTime = DateTime;
        saveUserInfoToFile();
    }

    public String getDateTime() {
        checkEmptyAndLoad(taskInfo.dateTime);
        // A date that is still null after reloading comes back as an empty string.
        return returnNotNull(taskInfo.dateTime);
    }

    public void setIsDaySigin(boolean isIsDaySigin) {
        taskInfo.isDaySigin = isIsDaySigin;
        saveUserInfoToFile();
    }

    public boolean getIsDaySigin() {
        // The boolean is boxed and matches the Object overload, which never sees null, so this
        // getter does not reload.
        checkEmptyAndLoad(taskInfo.isDaySigin);
        return taskInfo.isDaySigin;
    }

    public void setDaySharecount(int DaySharecount) {
        taskInfo.daySharecount = DaySharecount;
        saveUserInfoToFile();
    }

    public int getDayShareCount() {
        checkEmptyAndLoad(taskInfo.daySharecount);
        return taskInfo.daySharecount;
    }

    public void setDayLoginLongTime(int DayLoginLongTime) {
        taskInfo.dayLoginLongTime = DayLoginLongTime;
        saveUserInfoToFile();
    }

    public int getDayLoginLongTime() {
        checkEmptyAndLoad(taskInfo.dayLoginLongTime);
        return taskInfo.dayLoginLongTime;
    }

    private static String returnNotNull(String str) {
        return str == null ? "" : str;
    }

    public class TaskInfo {

        private String dateTime;

        private boolean isDaySigin;

        private int daySharecount;

        private int dayLoginLongTime;
    }
}
