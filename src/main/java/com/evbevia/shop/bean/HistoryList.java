/*
 * Groups new products by day. Each record gives the day as createTime, monthTime and dayTime
 * strings, plus that day's product list. The class has only getters, so a day and its products
 * cannot be changed through it once built.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One day of newProdHistory/getHistoryList with the products listed that day.
 */
public class HistoryList {

    private String createTime;
    private String monthTime;
    private String dayTime;
    private List<ZkyxNewProdHistoryEntityListBean> zkyxNewProdHistoryEntityList;

    public String getCreateTime() {
        return createTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public String getDayTime() {
        return dayTime;
    }

    public List<ZkyxNewProdHistoryEntityListBean> getZkyxNewProdHistoryEntityList() {
        return zkyxNewProdHistoryEntityList;
    }

    public static class ZkyxNewProdHistoryEntityListBean {

        private int prodId;
        private String prodName;
        /**
         * price is a String, so sorting or summing products needs it parsed first.
         */
        private String price;
        private String pic;

        public int getProdId() {
            return prodId;
        }

        public String getProdName() {
            return prodName;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
