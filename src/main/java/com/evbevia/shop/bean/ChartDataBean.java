package com.evbevia.shop.bean;

/**
 * One point of the contribution charts: time as the server formats it, closeAmount the value.
 */
public class ChartDataBean {

    private String time;
    private float closeAmount;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getCloseAmount() {
        return closeAmount;
    }

    public void setCloseAmount(float closeAmount) {
        this.closeAmount = closeAmount;
    }
}
