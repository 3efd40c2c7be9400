/*
 * Plain holder for three string settings and an integer status, with getters and setters that do
 * no checks; strings stay null and status stays 0 until set.
 */
package com.evbevia.shop.bean;

public class ConfigData {

    private String csjcp;
    private String csjjl;

    private String jhcp;

    private int status;

    public String getJhcp() {
        return jhcp;
    }

    public void setJhcp(String jhcp) {
        this.jhcp = jhcp;
    }

    public String getCsjcp() {
        return csjcp;
    }

    public void setCsjcp(String csjcp) {
        this.csjcp = csjcp;
    }

    public String getCsjjl() {
        return csjjl;
    }

    public void setCsjjl(String csjjl) {
        this.csjjl = csjjl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
