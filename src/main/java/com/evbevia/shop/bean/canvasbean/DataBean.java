/*
 * Holds all fields any link target may use: prodId, categoryId, parentId, content and title. Unset
 * ints stay 0 and unset Strings stay null, so which fields matter depends on the link's typeText
 * in LinkObj.
 */
package com.evbevia.shop.bean.canvasbean;

/**
 * The target of a canvas link, handed to TypeMapUtlis.Eventhandling.
 */
public class DataBean {

    private int prodId;
    private int categoryId;
    private int parentId;
    private String content;
    private String title;

    public int getProdId() {
        return prodId;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
