package com.evbevia.shop.bean.canvasbean;

/**
 * The link of a canvas item: its action type and the target it names. Each canvas bean's own
 * LinkObjBean is this.
 */
public class LinkObj {

    private String typeText;
    private DataBean data;

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends com.evbevia.shop.bean.canvasbean.DataBean {
    }
}
