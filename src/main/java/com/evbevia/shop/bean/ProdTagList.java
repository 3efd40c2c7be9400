package com.evbevia.shop.bean;

/**
 * A product tag of prod/tag/prodTagList.
 */
public class ProdTagList {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
