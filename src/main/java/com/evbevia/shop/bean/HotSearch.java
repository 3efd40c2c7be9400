package com.evbevia.shop.bean;

/**
 * A hot search term of search/hotSearchByShopId.
 */
public class HotSearch {

    private String title;

    public String getTitle() {
        return title;
    }
}
