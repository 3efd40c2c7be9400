package com.evbevia.shop.bean;

/**
 * One shop of p/order/submit's orderShopParam; fastjson writes it through its getter.
 */
public class OrderShopParam {

    private String shopId;
    private String remarks;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
