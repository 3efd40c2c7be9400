package com.evbevia.shop.bean;

/**
 * Answer of login and loginSms.
 */
public class Login_Bean {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
