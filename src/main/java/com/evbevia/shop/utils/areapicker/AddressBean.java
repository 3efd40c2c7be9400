package com.evbevia.shop.utils.areapicker;

import java.util.List;

/**
 * One area of the picker's tree: a province (level 1), a city (2) or a district (3), with the
 * areas under it.
 */
public class AddressBean {

    private long area_id;
    private long parent_id;
    private String label;
    private int level;
    private List<AddressBean> children;

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<AddressBean> getChildren() {
        return children;
    }

    public void setChildren(List<AddressBean> children) {
        this.children = children;
    }
}
