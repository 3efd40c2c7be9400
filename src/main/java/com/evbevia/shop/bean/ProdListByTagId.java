/*
 * Holds a page of records that are either products or entries carrying a list of live broadcast
 * details, told apart by the int isLive flag. Every field is mutable, and both list getters return
 * the stored lists themselves. Product fields and the live list sit on the same record type, so
 * any field a record does not fill keeps its default, null or 0.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of prod/prodListByTagId; a record with isLive 1 is a live card.
 */
public class ProdListByTagId {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private int prodId;
        private String prodName;
        /**
         * A text price, unlike PageProd's BigDecimal price, so moving a price between the two
         * record types needs new BigDecimal(price).
         */
        private String price;
        private String pic;
        private String soldNumBase;
        private int tagId;
        /**
         * A primitive flag, so an absent value reads as 0, and only an explicit nonzero value can
         * differ from a missing one.
         */
        private int isLive;
        /**
         * Null unless set. It may be null even when isLive is set, since nothing here ties the two
         * together.
         */
        private List<LiveBroadcastDtoListBean> liveBroadcastDtoList;

        public int getProdId() {
            return prodId;
        }

        public void setProdId(int prodId) {
            this.prodId = prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSoldNumBase() {
            return soldNumBase;
        }

        public void setSoldNumBase(String soldNumBase) {
            this.soldNumBase = soldNumBase;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public List<LiveBroadcastDtoListBean> getLiveBroadcastDtoList() {
            return liveBroadcastDtoList;
        }

        public void setLiveBroadcastDtoList(List<LiveBroadcastDtoListBean> liveBroadcastDtoList) {
            this.liveBroadcastDtoList = liveBroadcastDtoList;
        }

        /**
         * Mutable holder of one broadcast's name, image reference and int status; liveStatus reads
         * 0 when absent.
         */
        public static class LiveBroadcastDtoListBean {

            private String liveName;
            private String liveImg;
            private int liveStatus;

            public String getLiveName() {
                return liveName;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public String getLiveImg() {
                return liveImg;
            }

            public void setLiveImg(String liveImg) {
                this.liveImg = liveImg;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }
        }
    }
}
