/*
 * Holds three strings, wxysid, wxid and path, with plain accessors; each stays null until its
 * setter runs.
 */
package com.evbevia.shop.bean;

public class ShopConfig {

    private String wxysid;

    private String wxid;

    private String path;

    public String getWxysid() {
        return wxysid;
    }

    public void setWxysid(String wxysid) {
        this.wxysid = wxysid;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
