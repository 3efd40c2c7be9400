/*
 * Wraps a product's SKU list; ProductSkuDialog iterates it without a null check.
 */
package com.evbevia.shop.sku.bean;

import java.util.List;

/**
 * 商品的全部 SKU
 */
public class Product {
    private List<Sku> skus;

    public List<Sku> getSkus() {
        return skus;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }
}
