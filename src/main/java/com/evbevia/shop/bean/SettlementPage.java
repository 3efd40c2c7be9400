/*
 * Holds a page of records, each with an order number, a BigDecimal change amount, a creation time
 * and a status name as text. All fields are mutable, and getRecords returns the stored list
 * itself.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of p/user/bonus/getSettlementPage.
 */
public class SettlementPage {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String orderNumber;
        /**
         * Null when absent, so check it before calling add or compareTo.
         */
        private BigDecimal changeAmout;
        private String createTime;
        /**
         * Text rather than an int code, so any check on it is a string comparison, e.g. equals,
         * and that comparison is case-sensitive.
         */
        private String statusName;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public BigDecimal getChangeAmout() {
            return changeAmout;
        }

        public void setChangeAmout(BigDecimal changeAmout) {
            this.changeAmout = changeAmout;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
