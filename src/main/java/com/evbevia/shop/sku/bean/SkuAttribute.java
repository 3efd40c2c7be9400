/*
 * A key and value pair that is set once in the constructor and then only read back through the
 * getters.
 */
package com.evbevia.shop.sku.bean;

/**
 * SKU 的一个属性，如 颜色:红色
 */
public class SkuAttribute {
    private String key;
    private String value;

    /**
     * Neither argument is checked, so a null is stored as given.
     */
    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
