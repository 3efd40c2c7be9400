/*
 * Holds the area table as one flat list. A city with parent_id 11 belongs to the record whose
 * area_id is 11. The list is not nested, so children are found by scanning for a matching
 * parent_id.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * The area table (RECORDS), each record linked to its parent by parent_id.
 */
public class ListByPid {

    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public static class RECORDSBean {

        private long area_id;
        private long parent_id;
        private String area_name;
        /**
         * level is an int kept per record. Nothing here checks that it matches the record's depth
         * in the parent_id chain.
         */
        private int level;

        public long getArea_id() {
            return area_id;
        }

        public void setArea_id(long area_id) {
            this.area_id = area_id;
        }

        public long getParent_id() {
            return parent_id;
        }

        public void setParent_id(long parent_id) {
            this.parent_id = parent_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
