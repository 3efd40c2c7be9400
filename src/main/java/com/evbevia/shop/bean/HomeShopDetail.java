/*
 * Holds a shop's header, meaning its name and logo, and the list of its product categories, each
 * an int id with a display name.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * A brand/shop page of homeShopDetail; each category becomes a tab.
 */
public class HomeShopDetail {

    private String shopName;
    private String shopLogo;
    /**
     * The list keeps the order received, and nothing here sorts it.
     */
    private List<CategoryNameDtoListBean> categoryNameDtoList;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public List<CategoryNameDtoListBean> getCategoryNameDtoList() {
        return categoryNameDtoList;
    }

    public void setCategoryNameDtoList(List<CategoryNameDtoListBean> categoryNameDtoList) {
        this.categoryNameDtoList = categoryNameDtoList;
    }

    public static class CategoryNameDtoListBean {

        /**
         * Each entry keeps the id and the name together, so a tab built from it can later return
         * the id without a second lookup.
         */
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
