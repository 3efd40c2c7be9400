package com.evbevia.shop.utils.db.db.bean;

import com.evbevia.shop.utils.db.db.annotation.Column;

/**
 * One search term of the search history (table HistorySearch); a higher id is a later search.
 */
public class HistorySearch {

    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "name")
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
