/*
 * Holds one product's detail: names, maker fields, text prices, image fields, a body text, shop
 * and tag ids, and a list of SKU variants. Every field has an unchecked getter and setter, and
 * getSkuList returns the stored list itself. The top-level prices are strings, while each SKU's
 * price and oriPrice are BigDecimal, so comparing a product price with a SKU price needs a
 * conversion first.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product of prod/prodInfo with its SKUs; imgs holds comma-separated banner URLs.
 */
public class ProdInfo {

    private int prodId;
    private String prodName;
    private String brief;
    private String soldNumBase;
    private String manufacturerName;
    private String manufacturerField;
    private String manufacturerAddress;
    private int tagId;
    private String pic;
    /**
     * Kept as text, unlike SkuListBean.price, and nothing here keeps it in step with the SKU
     * prices.
     */
    private String price;
    private String oriPrice;
    /**
     * Split it to get the separate entries, e.g. "a.jpg,b.jpg".split(",") gives two. An empty
     * string gives one empty entry, and null throws.
     */
    private String imgs;
    private String content;
    /**
     * A primitive int, so it reads 0 when absent and cannot be told apart from an explicit 0.
     */
    private int shopId;
    /**
     * May be null or empty, so code that picks a default SKU must check both before calling
     * get(0).
     */
    private List<SkuListBean> skuList;

    public int getProdId() {
        return prodId;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getSoldNumBase() {
        return soldNumBase;
    }

    public void setSoldNumBase(String soldNumBase) {
        this.soldNumBase = soldNumBase;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getManufacturerField() {
        return manufacturerField;
    }

    public void setManufacturerField(String manufacturerField) {
        this.manufacturerField = manufacturerField;
    }

    public String getManufacturerAddress() {
        return manufacturerAddress;
    }

    public void setManufacturerAddress(String manufacturerAddress) {
        this.manufacturerAddress = manufacturerAddress;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * One purchasable variant, with its own price, original price, stock count and picture.
     */
    public static class SkuListBean {

        private int skuId;
        /**
         * Free text; nothing here parses or validates it.
         */
        private String properties;
        /**
         * A BigDecimal, so use compareTo for comparisons. equals also weighs scale, so 5.0 and
         * 5.00 are not equal, but compareTo returns 0 for them.
         */
        private BigDecimal price;
        private BigDecimal oriPrice;
        /**
         * A primitive count, so an absent value reads as 0, the same as an explicit 0, and a check
         * of stocks > 0 treats both alike.
         */
        private int stocks;
        private String pic;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getProperties() {
            return properties;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getOriPrice() {
            return oriPrice;
        }

        public void setOriPrice(BigDecimal oriPrice) {
            this.oriPrice = oriPrice;
        }

        public int getStocks() {
            return stocks;
        }

        public void setStocks(int stocks) {
            this.stocks = stocks;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
