/*
 * Mutable holder of an agreement's title, body text and publish time, all strings that start null.
 * The setters accept any value, null included, and publishTime is not parsed as a date.
 */
package com.evbevia.shop.bean;

/**
 * An agreement of shop/notice/getProtocol; content is HTML.
 */
public class Protocol {

    private String title;
    private String content;
    private String publishTime;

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

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
}
