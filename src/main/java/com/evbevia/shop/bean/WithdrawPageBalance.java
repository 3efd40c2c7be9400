/*
 * Holds one page of balance withdrawal records. Each record has an amount, a platform fee and a
 * creation time kept as Strings, plus an int status; the page holds only the list.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of p/user/withdrawBalance/getWithdrawPage.
 */
public class WithdrawPageBalance {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * Amount and fee stay Strings, so a sum or comparison needs parsing first; WithdrawPage
         * keeps its amount as BigDecimal instead.
         */
        private String withdrawAmount;
        private String platformFee;
        private String createTime;
        /**
         * A bare int code; this class defines no named values for it.
         */
        private int withdrawStatus;

        public String getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(String withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public String getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(String platformFee) {
            this.platformFee = platformFee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
