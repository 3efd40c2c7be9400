/*
 * Keeps the logged-in user's profile as a process-wide singleton, cached in memory and stored as
 * JSON in the default preferences under a single key. The constructor loads the stored JSON, or
 * starts with an empty UserInfo. Getters re-read preferences when a field is null, then return ""
 * instead of null for strings. Setters change one field and then rewrite the whole object.
 * saveUserInfo copies fields from a login response, and logout clears only the token before
 * saving.
 */
package com.evbevia.shop.utils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evbevia.shop.bean.LoginBean;

@SuppressWarnings("WeakerAccess")
public class UserHelper {

    /**
     * Stored data lives under this key, so renaming it makes saved profiles unreachable and users
     * appear logged out.
     */
    private static final String USER_INFO = "jiuye_user_info";
    /**
     * Created eagerly when the class loads, and the constructor reads PrefUtil.getDefault(), so
     * preferences must be usable before UserHelper is first touched.
     */
    private static UserHelper instance = new UserHelper();
    /**
     * serializeNulls writes null fields as JSON null, so the saved JSON always lists every
     * UserInfo field.
     */
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private UserInfo mUserInfo;

    public UserInfo getUserInfo() {
        checkEmptyAndLoad(mUserInfo);
        return mUserInfo;
    }

    private UserHelper() {
        loadUserInfoFromFile();
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    public static UserHelper get() {
        return instance;
    }


    /**
     * info must be non-null. If its data is null, no field changes, but the current profile is
     * still saved.
     */
    public void saveUserInfo(LoginBean info) {
        mUserInfo.updateFrom(info);

        saveUserInfoToFile();
    }

    private void saveUserInfoToFile() {
        String userInfoJson = mGson.toJson(mUserInfo);
        PrefUtil.getDefault()
                .putString(USER_INFO, userInfoJson)
                .apply();
    }

    private void loadUserInfoFromFile() {
        // If no JSON is stored, fromJson yields null and mUserInfo keeps its current value.
        String userInfoJson = PrefUtil.getDefault().getString(USER_INFO, "");
        try {
            UserInfo userInfo = mGson.fromJson(userInfoJson, UserInfo.class);
            if (userInfo != null) {
                mUserInfo = userInfo;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the token is cleared; the other profile fields stay in memory and in storage, and
     * getToken then returns "".
     */
    public void logout() {
        mUserInfo.reset();
        saveUserInfoToFile();
    }

    /**
     * Reloading replaces all of mUserInfo with the stored copy. Every setter saves at once, so the
     * two normally match, but a field that is null in storage is re-read on every call.
     */
    private void checkEmptyAndLoad(Object object) {
        if (object == null) {
            loadUserInfoFromFile();
        }
    }

    /**
     * The int and float overloads reload when the value is zero. getAuthStatus passes an Integer,
     * which Java matches to the Object overload without unboxing, so a null there reloads instead
     * of throwing.
     */
    private void checkEmptyAndLoad(int object) {
        if (object == 0) {
            loadUserInfoFromFile();
        }
    }

    private void checkEmptyAndLoad(float object) {
        if (object == 0) {
            loadUserInfoFromFile();
        }
    }

    public String getAvatar() {
        checkEmptyAndLoad(mUserInfo.avatar);
        return returnNotNull(mUserInfo.avatar);
    }

    public void setAvatar(String avatar) {
        mUserInfo.avatar = avatar;
        saveUserInfoToFile();
    }

    /**
     * Unlike the String getters, this one can return null.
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
        checkEmptyAndLoad(mUserInfo.userid);
        return returnNotNull(mUserInfo.userid);
    }

    public String getToken() {
        checkEmptyAndLoad(mUserInfo.token);
        return returnNotNull(mUserInfo.token);
    }


    public String getReserved1() {
        checkEmptyAndLoad(mUserInfo.reserved1);
        return returnNotNull(mUserInfo.reserved1);
    }

    public String getReserved5() {
        checkEmptyAndLoad(mUserInfo.reserved5);
        return returnNotNull(mUserInfo.reserved5);
    }

    public String getPhone() {
        checkEmptyAndLoad(mUserInfo.phone);
        return returnNotNull(mUserInfo.phone);
    }

    public void setPhone(String phone) {
        mUserInfo.phone = phone;
        saveUserInfoToFile();
    }

    public String getEmail() {
        checkEmptyAndLoad(mUserInfo.email);
        return returnNotNull(mUserInfo.email);
    }

    public void setEmail(String email) {
        mUserInfo.email = email;
        saveUserInfoToFile();
    }


    public String getNickname() {
        checkEmptyAndLoad(mUserInfo.nickname);
        return returnNotNull(mUserInfo.nickname);
    }

    public void saveName(String nickName) {
        mUserInfo.nickname = nickName;
        saveUserInfoToFile();
    }


    /**
     * Gson serializes these fields by name, so renaming one drops its stored value on the next
     * load.
     */
    public static class UserInfo {
        private Integer authStatus;
        private Integer authType;
        private String avatar;
        private String backCode;
        private String backId;
        private int countSize;
        private Long createby;
        private String createtime;
        private String email;
        private String frontPhotoUrl;
        private int grandsonCount;
        private String handPhotoUrl;
        private String idCard;
        private String inviteCode;
        private Integer isCashOut;
        private Integer isInvited;
        private int learnLevel;
        private int maxLevel;
        private String maxLevelName;
        private String money;
        private String nickname;
        private String openid;
        private String password;
        private String payAccount;
        private Integer payChannel;
        private String phone;
        private String realName;
        private String reserved1;
        private String reserved2;
        private String reserved3;
        private String reserved5;
        private String reversePhotoUrl;
        private String salt;
        private Integer sex;
        private int sonCount;
        private Integer status;
        private int tlbc;
        private String token;
        private String updateby;
        private String updatetime;
        private String userInviteCode;
        private String userid;
        private String wxopenid;

        public String getReserved5() {
            return reserved5;
        }

        public void setReserved5(String reserved5) {
            this.reserved5 = reserved5;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Copies nine fields and leaves the rest as they were. userid goes through String.valueOf,
         * so an id of 42 is stored as "42".
         */
        public void updateFrom(LoginBean userInfo) {
            LoginBean.DataBean obj = userInfo.data;
            if (obj != null) {
                this.userid = String.valueOf(obj.getUserid());
                this.email = obj.getEmail();
                this.phone = obj.getPhone();
                this.nickname = obj.getNickname();
                this.avatar = obj.getAvatar();
                this.token = obj.getToken();
                this.authStatus = obj.getAuthStatus();
                this.reserved1 = obj.getReserved1();
                reserved5 = obj.getReserved5();
            }
        }

        public void reset() {
            this.token = null;
        }
    }

    /**
     * Lets the String getters return "" where a field is null.
     */
    private static String returnNotNull(String src) {
        return src == null ? "" : src;
    }
}
