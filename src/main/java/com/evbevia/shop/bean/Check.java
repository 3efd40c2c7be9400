/*
 * Holds a parcel's tracking result: the company name, dvyFlowId and a list of events. Each event
 * is a time string and a text line, kept in the order received.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * Logistics of delivery/check; data lists the tracking events.
 */
public class Check {

    private String companyName;
    private String dvyFlowId;
    private List<DataBean> data;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDvyFlowId() {
        return dvyFlowId;
    }

    public void setDvyFlowId(String dvyFlowId) {
        this.dvyFlowId = dvyFlowId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * time stays a String as sent, so events are neither parsed nor re-sorted here.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
