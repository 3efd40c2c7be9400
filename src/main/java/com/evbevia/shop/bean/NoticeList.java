/*
 * Read-only holder of one notice's display fields. With no setters or constructor, the private
 * fields can be set from outside only by reflection, and isTop and type read 0 when absent.
 */
package com.evbevia.shop.bean;

/**
 * A notice of shop/notice/topNoticeList.
 */
public class NoticeList {

    private String thumbnail;
    private String title;
    private String publishTime;
    private int isTop;
    private int type;
    private String content;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
