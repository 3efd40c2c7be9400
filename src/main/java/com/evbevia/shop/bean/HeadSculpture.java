package com.evbevia.shop.bean;

/**
 * One avatar choice of p/user/getHeadSculpture; select marks the picked one.
 */
public class HeadSculpture {

    private String pic;
    private boolean select;

    public String getPic() {
        return pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
