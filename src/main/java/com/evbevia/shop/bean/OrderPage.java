/*
 * Read-only page of order records. Each record's total is a BigDecimal, unlike the string amounts
 * in MyOrder and OrderDetail. The records and all their fields have getters only, so they can be
 * set only by reflection.
 */
package com.evbevia.shop.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of p/user/bonus/getOrderPage.
 */
public class OrderPage {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String createTime;
        private String orderNumber;
        private BigDecimal total;

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public BigDecimal getTotal() {
            return total;
        }
    }
}
