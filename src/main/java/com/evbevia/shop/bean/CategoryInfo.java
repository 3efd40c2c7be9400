package com.evbevia.shop.bean;

/**
 * A top-level category of category/categoryInfo; select marks the chosen row in the list.
 */
public class CategoryInfo {

    private int categoryId;
    private String categoryName;
    private boolean select;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
