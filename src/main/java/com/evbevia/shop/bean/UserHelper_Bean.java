/*
 * Keeps one process-wide user profile in memory and mirrors it as a single JSON string in the
 * default preferences. The singleton's constructor loads the stored JSON and falls back to a blank
 * profile. Getters read the in-memory object and turn null strings into empty ones. Every setter,
 * and saveUserInfo, writes the whole profile back, and logout persists a blank profile in its
 * place.
 */
package com.evbevia.shop.bean;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class UserHelper_Bean {

    /**
     * The one preference key that holds the whole profile; changing it leaves data saved under the
     * old key unread.
     */
    private static final String USER_INFO = "UserInfoBean";

    /**
     * serializeNulls writes unset fields into the saved JSON as explicit nulls instead of leaving
     * them out.
     */
    private final Gson mGson = new GsonBuilder().serializeNulls().create();

    /**
     * Never null after construction: the constructor and logout always assign an object, and
     * loading replaces it only with a non-null result.
     */
    private UserInfo mUserInfo;

    /**
     * Returns the live object, not a copy; edits made through it change the cached profile but are
     * saved only by a later setter or saveUserInfo.
     */
    public UserInfo getUserInfo() {
        checkEmptyAndLoad(mUserInfo);
        return mUserInfo;
    }

    private UserHelper_Bean() {
        // Loading runs first so a stored profile wins; if nothing usable loads, mUserInfo is still
        // null and gets a blank profile below.
        loadUserInfoFromFile();
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    /**
     * Created when the class initializes, so PrefUtil.getDefault() has to be usable before this
     * class is first touched.
     */
    private static UserHelper_Bean instance = new UserHelper_Bean();

    public static UserHelper_Bean get() {
        return instance;
    }

    /**
     * Shape of the saved JSON: Gson uses these field names as keys, so renaming a field drops its
     * value from profiles saved earlier.
     */
    public static class UserInfo {

        private String userid;

        /**
         * 头像
         */
        private String avatar;

        /**
         * 电话
         */
        private String phone;

        /**
         * 微信openid
         */
        private String openid;

        /**
         * 密码
         */
        private String password;

        /**
         * 邀请码
         */
        private String userInviteCode;

        /**
         * 用户状态
         */
        private Integer status;


        /**
         * 支付通道
         */
        private Integer payChannel;

        /**
         * 支付账号名称
         */
        private String payAccount;

        private String createtime;

        private Long createby;

        private String updatetime;

        private String updateby;

        private String reserved1;

        private String reserved2;

        private String reserved3;
        /**
         * 昵称
         */
        private String nickname;

        /**
         * 用户性别
         */
        private Integer sex;

        /**
         * 邮箱
         */
        private String email;

        /**
         * 真实姓名
         */
        private String realName;

        /**
         * 身份证号
         */
        private String idCard;

        /**
         * 身份证正面
         */
        private String frontPhotoUrl;

        /**
         * 身份证反面
         */
        private String reversePhotoUrl;

        /**
         * 手持身份证
         */
        private String handPhotoUrl;

        private String salt;

        /**
         * 身份证认证状态
         */
        private Integer authStatus;
        /**
         * 是否提现
         */
        private Integer isCashOut;

        /**
         * 是否接受新的邀请码
         */
        private Integer isInvited;


        private String inviteCode;

        private String wxopenid;

        private String money;
        private String usdt;
        /**
         * 该用户对应的等级
         */
        private int learnLevel = 0;
        /**
         * 可升级最高环节
         */
        private int maxLevel = 0;
        /**
         * 可升级最高等级名称
         */
        private String maxLevelName;

        private int tlbc;

        /**
         * 认证类型
         */
        private Integer authType;

        private int sonCount;

        private int grandsonCount;

        private int countSize;

        public String getUsdt() {
            return usdt;
        }

        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Copies only five values, and every other field keeps its previous value; a null bean
         * leaves the profile untouched. String.valueOf turns a null id into the text "null".
         */
        public void updateFrom(UserInfoBean bean) {
            if (bean == null) return;
            this.userid = String.valueOf(bean.getUserId());
            this.phone = bean.getUserMobile();
            this.nickname = bean.getNickName();
            this.avatar = bean.getPic();
            this.inviteCode = bean.getInviteCode();
        }

    }

    /**
     * Lets getters return an empty string instead of null for fields that were never set.
     */
    private static String returnNotNull(String str) {
        return null == str ? "" : str;
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        // Merges into the existing profile instead of replacing it, then saves the full profile,
        // including fields this bean does not touch.
        mUserInfo.updateFrom(userInfo);
        saveUserInfoToFile();
    }

    private void saveUserInfoToFile() {
        // The whole profile is serialized on every save; there is no per-field write.
        String userStr = mGson.toJson(mUserInfo);
        PrefUtil.getDefault().putString(USER_INFO, userStr).apply();
    }

    private void loadUserInfoFromFile() {
        String userStr = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            UserInfo userInfo = mGson.fromJson(userStr, UserInfo.class);
            // Only a non-null parse result replaces mUserInfo; otherwise the current profile stays
            // in place.
            if (userInfo != null) {
                mUserInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only logged, and mUserInfo keeps its current value.
            e.printStackTrace();
        }
    }

    /**
     * Clears the saved user: an empty info is written back.
     */
    public void logout() {
        mUserInfo = new UserInfo();
        saveUserInfoToFile();
    }

    /**
     * Reloads only when the value passed in is null. A loaded profile replaces the whole object,
     * so unsaved edits made through getUserInfo are lost. Example: avatar is null in memory but
     * set in the stored JSON; the reload swaps in the stored profile and getAvatar then reads its
     * avatar.
     */
    private void checkEmptyAndLoad(Object object) {
        if (object == null) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(int i) {
        if (i == 0) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(float i) {
        if (i == 0) {
            loadUserInfoFromFile();
        }
    }

    public String getAvatar() {
        checkEmptyAndLoad(mUserInfo.avatar);
        return returnNotNull(mUserInfo.avatar);
    }

    public void setAvatar(String pic) {
        // Each setter saves the whole profile right after changing its one field.
        mUserInfo.avatar = pic;
        saveUserInfoToFile();
    }

    /**
     * Unlike the string getters, this can return null, because no default is applied to the
     * Integer.
     */
    public Integer getAuthStatus() {
        checkEmptyAndLoad(mUserInfo.authStatus);
        return mUserInfo.authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        mUserInfo.authStatus = authStatus;
        saveUserInfoToFile();
    }

    public String getId() {
        // userid is filled only by saveUserInfo through updateFrom; this helper has no setter for
        // it.
        checkEmptyAndLoad(mUserInfo.userid);
        return returnNotNull(mUserInfo.userid);
    }

    public String getPhone() {
        checkEmptyAndLoad(mUserInfo.phone);
        return returnNotNull(mUserInfo.phone);
    }

    /**
     * This helper has no email setter; the value changes only through UserInfo.setEmail on the
     * object from getUserInfo, and that change is not saved until some other save runs.
     */
    public String getEmail() {
        checkEmptyAndLoad(mUserInfo.email);
        return returnNotNull(mUserInfo.email);
    }

    public String getInviteCode() {
        checkEmptyAndLoad(mUserInfo.inviteCode);
        return returnNotNull(mUserInfo.inviteCode);
    }

    public void setPhone(String phone) {
        mUserInfo.phone = phone;
        saveUserInfoToFile();
    }

    public String getNickname() {
        checkEmptyAndLoad(mUserInfo.nickname);
        return returnNotNull(mUserInfo.nickname);
    }

    /**
     * The nickname setter is named saveName; like the other setters, it saves the whole profile.
     */
    public void saveName(String nickname) {
        mUserInfo.nickname = nickname;
        saveUserInfoToFile();
    }


}
