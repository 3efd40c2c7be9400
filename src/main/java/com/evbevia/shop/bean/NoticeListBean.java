/*
 * Holds a page of notice records as mutable beans, with a getter and setter for every field.
 * getRecords returns the stored list itself, not a copy, so changes a caller makes show up here.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of shop/notice/noticeList.
 */
public class NoticeListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * A primitive int, so a record without an id reads as 0.
         */
        private int id;
        /**
         * A primitive flag, so an absent value reads as 0, the same as an explicit 0.
         */
        private int isPopup;
        private String title;
        private String content;
        private String thumbnail;
        private String publishTime;
        /**
         * Kept as a string, so any numeric use needs parsing and a null guard first.
         */
        private String browseNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsPopup() {
            return isPopup;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(String browseNum) {
            this.browseNum = browseNum;
        }
    }
}
