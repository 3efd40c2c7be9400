/*
 * Describes one image-with-text block as a title, body text, image URL, a position string and a
 * link. positionValue is free text, so an unexpected value is not rejected here.
 */
package com.evbevia.shop.bean.canvasbean;

/**
 * A canvas image-text component; positionValue places the image (left, right, top, bottom).
 */
public class Canvas_ImageText {

    private String title;
    private String content;
    private String imageUrl;
    private String positionValue;
    private LinkObjBean linkObj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPositionValue() {
        return positionValue;
    }

    public void setPositionValue(String positionValue) {
        this.positionValue = positionValue;
    }

    public LinkObjBean getLinkObj() {
        return linkObj;
    }

    public void setLinkObj(LinkObjBean linkObj) {
        this.linkObj = linkObj;
    }

    /**
     * An empty LinkObj subclass that carries typeText and data.
     */
    public static class LinkObjBean extends LinkObj {
    }
}
