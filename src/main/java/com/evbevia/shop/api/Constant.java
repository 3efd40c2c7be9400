/*
 * Shared constants for the HTTP layer, the login-error code, distribution channels and
 * user-related keys.
 */
package com.evbevia.shop.api;

public class Constant {
    //正式服
    public static final String BASE_URL = System.getProperty("shop.server", "https://api.shopserver.example/");
    //用户token
    public static final String TOKEN = "accessToken";
    public static final String Toast= "宝贝不要着急嘛人家还没开发完呢！";
    public static final Integer VIDEO_SIZE=20;
    /**
     * ResultException.isTokenExpried compares its code with this value.
     */
    public static final Integer UN_TOKEN=-1;

    public static final String channel_yyb = "andyyb";//应用宝
    public static final String channel_xmi = "andxmi";//小米
    public static final String channel_hw = "andhw";//华为
    public static final String channel_vivo = "andvivo";//vivo

    public static final String WXAppID = "YOUR_WX_APP_ID";



    public static final String OTHER_USERID="other_userid";
    public static final String USER_FOLLOWED="user_followed";
    public static final String USER_FANS="user_fans";

}
