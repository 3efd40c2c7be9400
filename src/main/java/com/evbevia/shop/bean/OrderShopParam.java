package com.evbevia.shop.bean;

/**
 * One shop of p/order/submit's orderShopParam; fastjson writes it through its getter.
 */
public class OrderShopParam {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
