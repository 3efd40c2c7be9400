/*
 * Holds a list of order records, each with its own list of line items, as plain mutable beans.
 * Getters return the stored lists themselves, not copies, so a caller that adds or removes entries
 * also changes this object. Amounts are kept as strings, while status and counts are ints.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One page of p/myOrder/myOrder.
 */
public class MyOrder {

    /**
     * Null until set, so an empty page and a missing list are different states for code that loops
     * over it.
     */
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
         * Primitive, so an absent value reads as 0 rather than null, and a check for 0 cannot tell
         * the two apart.
         */
        private int status;
        private String dvyType;
        /**
         * Kept as text, so sums or comparisons need parsing first, e.g. new BigDecimal("12.50"). A
         * non-numeric string would throw NumberFormatException there.
         */
        private String actualTotal;
        /**
         * May be null or empty, and a record with no items still carries its orderNumber and
         * totals.
         */
        private List<OrderItemDtosBean> orderItemDtos;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDvyType() {
            return dvyType;
        }

        public void setDvyType(String dvyType) {
            this.dvyType = dvyType;
        }

        public String getActualTotal() {
            return actualTotal;
        }

        public void setActualTotal(String actualTotal) {
            this.actualTotal = actualTotal;
        }

        public List<OrderItemDtosBean> getOrderItemDtos() {
            return orderItemDtos;
        }

        public void setOrderItemDtos(List<OrderItemDtosBean> orderItemDtos) {
            this.orderItemDtos = orderItemDtos;
        }

        /**
         * One bought item of an order. It has the same fields as OrderDetail.OrderItemDtosBean but
         * is a separate type, so the two are not interchangeable.
         */
        public static class OrderItemDtosBean {

            private int tagId;
            private String prodName;
            private String skuName;
            private String price;
            private int prodCount;
            private String pic;

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getProdName() {
                return prodName;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getProdCount() {
                return prodCount;
            }

            public void setProdCount(int prodCount) {
                this.prodCount = prodCount;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
