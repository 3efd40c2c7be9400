/*
 * Holds one page of withdrawal records. Each record carries a numeric status, an audit remark, a
 * creation time kept as text and an amount as BigDecimal. The page holds only the record list,
 * with no paging counters.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of p/user/withdraw/getWithdrawPage.
 */
public class WithdrawPage {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private int withdrawStatus;
        private String auditRemark;
        private String createTime;
        /**
         * BigDecimal keeps the amount exact, unlike WithdrawPageBalance, whose amount is a String.
         */
        private BigDecimal withdrawAmount;

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public BigDecimal getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(BigDecimal withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }
    }
}
