package com.evbevia.shop.bean.canvasbean;

/**
 * Answer of canvas/getCanvas; json is a string holding the component array.
 */
public class CanvasBean {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
