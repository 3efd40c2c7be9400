/*
 * Describes a spacer block as a height and a background colour string, with plain accessors.
 */
package com.evbevia.shop.bean.canvasbean;

/**
 * A canvas spacer component.
 */
public class Canvas_AssistDiv {

    private int height;
    private String bgColor;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
