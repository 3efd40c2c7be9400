/*
 * Holds a page of records, each with a remark, a settle time as text and a BigDecimal change
 * amount. The fields are mutable, and getRecords returns the stored list itself.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of p/user/record/getRrecordPage.
 */
public class RrecordPage {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String remark;
        private String settleTime;
        /**
         * A BigDecimal, so totals are built with add, e.g. 1.20 plus 0.80 gives 2.00. A null entry
         * would throw there.
         */
        private BigDecimal changeAmout;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public BigDecimal getChangeAmout() {
            return changeAmout;
        }

        public void setChangeAmout(BigDecimal changeAmout) {
            this.changeAmout = changeAmout;
        }
    }
}
