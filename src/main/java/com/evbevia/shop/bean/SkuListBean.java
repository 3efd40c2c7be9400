package com.evbevia.shop.bean;

/**
 * A SKU name shown by Rlv_SkuProdList.
 */
public class SkuListBean {

    private String name;

    public String getName() {
        return name;
    }
}
