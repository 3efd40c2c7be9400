/*
 * Holds one page of exchange records, each with a creation time and three amounts kept as
 * BigDecimal.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of p/user/exchange/getExchangePage.
 */
public class ExchangePage {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        /**
         * createTime is kept as the server's string and is not parsed here.
         */
        private String createTime;
        /**
         * BigDecimal keeps these values exact. Compare them with compareTo, because equals also
         * checks scale and so treats 1.0 and 1.00 as different.
         */
        private BigDecimal price;
        private BigDecimal contributeAmount;
        private BigDecimal money;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getContributeAmount() {
            return contributeAmount;
        }

        public void setContributeAmount(BigDecimal contributeAmount) {
            this.contributeAmount = contributeAmount;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }
    }
}
