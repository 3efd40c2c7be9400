/*
 * Read-only holder of payment call fields. It has getters only, so outside the class the private
 * fields can be set only by reflection. Every value is text, timeStamp included, and is passed on
 * unchanged.
 */
package com.evbevia.shop.bean;

/**
 * WeChat pay parameters of p/order/payApp.
 */
public class PayAppBean {

    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
