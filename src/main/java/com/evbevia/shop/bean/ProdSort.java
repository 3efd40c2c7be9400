/*
 * id and name have getters only. select is the only settable field and starts false, so nothing is
 * chosen until setSelect(true) is called.
 */
package com.evbevia.shop.bean;

/**
 * A sub-category of prod/prodSort; select marks the chosen chip.
 */
public class ProdSort {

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
