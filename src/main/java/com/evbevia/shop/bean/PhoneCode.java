package com.evbevia.shop.bean;

/**
 * A country calling code of user/getPhoneCode.
 */
public class PhoneCode {

    private String phoneCode;

    public String getPhoneCode() {
        return phoneCode;
    }
}
