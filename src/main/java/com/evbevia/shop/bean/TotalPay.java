/*
 * Carries payment totals: total, final and subtracted amounts as strings, plus an integer count.
 */
package com.evbevia.shop.bean;

public class TotalPay {
    private String totalMoney;
    /**
     * finalMoney is stored, not derived from totalMoney and subtractMoney; nothing here keeps the
     * three values consistent.
     */
    private String finalMoney;
    private String subtractMoney;
    private int count;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getFinalMoney() {
        return finalMoney;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public String getSubtractMoney() {
        return subtractMoney;
    }

    public void setSubtractMoney(String subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
