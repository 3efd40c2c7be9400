/*
 * Holds one sellable variant: an id, an image, a stock count, two long prices and an attribute
 * list. ProductSkuDialog reads the selling price, stock, image and attributes.
 */
package com.evbevia.shop.sku.bean;

import java.util.List;

/**
 * 一个可售 SKU：价格以分为单位
 */
public class Sku {
    private String id;
    private String mainImage;
    private int stockQuantity;
    private long originPrice;
    /**
     * ProductSkuDialog shows 1999 as 19.99 through BigDecimal.valueOf(price, 2).
     */
    private long sellingPrice;
    /**
     * Each attribute pairs a key with a value, and the dialog matches SKUs by comparing these
     * pairs with equals.
     */
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public long getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(long sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }
}
