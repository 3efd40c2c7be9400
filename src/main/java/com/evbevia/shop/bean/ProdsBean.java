/*
 * Holds a page of product records with mutable fields and a boolean select flag on each record.
 * getRecords returns the stored list itself, so a caller that changes select or removes rows
 * changes this page.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of the favourites (p/user/collection/prods); select marks rows picked for removal.
 */
public class ProdsBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * A primitive id, so it reads as 0 when absent.
         */
        private int prodId;
        private String prodName;
        private String brief;
        /**
         * Both the price and soldNumBase are text, so parse them before any arithmetic.
         */
        private String price;
        private String pic;
        private String soldNumBase;
        /**
         * Starts false on every new record. To gather the chosen rows, keep those whose isSelect()
         * is true, e.g. three records flagged true, false, true yield the first and the third.
         */
        private boolean select;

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

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
