/*
 * Models one page of category products as a flat list of records. The nested BannerListBean
 * describes each slide of a banner row. One record type serves both kinds of row, so which fields
 * matter depends on prodId.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of getCategoryList; a record with prodId -1 is a banner row carrying bannerList.
 */
public class CategoryList {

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
         * price and soldNumBase are Strings as received. Nothing here parses them, so any
         * arithmetic needs its own conversion.
         */
        private String price;
        private String pic;
        private String soldNumBase;
        /**
         * Only meaningful on banner rows. On a product row it holds whatever was received,
         * possibly null.
         */
        private List<BannerListBean> bannerList;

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

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public static class BannerListBean {

            private String pic;
            private String prodName;
            /**
             * otherId is a String and type an int. This class gives neither a meaning, so what a
             * slide opens depends on how a caller reads type.
             */
            private String otherId;
            private int type;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getProdName() {
                return prodName;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public String getOtherId() {
                return otherId;
            }

            public void setOtherId(String otherId) {
                this.otherId = otherId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
