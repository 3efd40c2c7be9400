/*
 * Holds a page of point movements, each with an int flow type, an int source code, a text amount
 * and a text time. All fields are mutable, and getRecords returns the stored list itself.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of p/user/record/getPointFlowPage.
 */
public class PointFlowPageList {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * flowType and amountSource are primitive codes, so a missing value reads as 0.
         */
        private int flowType;
        /**
         * Stored as text, so a running total must parse each entry first, e.g. "10" and "5" sum to
         * 15.
         */
        private String amount;
        private String createTime;
        private int amountSource;

        public int getFlowType() {
            return flowType;
        }

        public void setFlowType(int flowType) {
            this.flowType = flowType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAmountSource() {
            return amountSource;
        }

        public void setAmountSource(int amountSource) {
            this.amountSource = amountSource;
        }
    }
}
