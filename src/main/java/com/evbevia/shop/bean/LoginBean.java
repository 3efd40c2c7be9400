/*
 * Wraps the user fields of a login reply in the nested DataBean, reached through the public,
 * unchecked data field. DataBean's fields are private and have getters only, so outside the class
 * they can be set only by reflection.
 */
package com.evbevia.shop.bean;

/**
 * An older login answer; UserHelper copies data into its stored user.
 */
public class LoginBean {

    public DataBean data;

    public static class DataBean {

        private String userid;
        private String email;
        private String phone;
        private String nickname;
        private String avatar;
        private String token;
        /**
         * A boxed Integer, so an absent status stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer authStatus;
        private String reserved1;
        private String reserved5;

        public String getUserid() {
            return userid;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }

        public Integer getAuthStatus() {
            return authStatus;
        }

        public String getReserved1() {
            return reserved1;
        }

        public String getReserved5() {
            return reserved5;
        }
    }
}
