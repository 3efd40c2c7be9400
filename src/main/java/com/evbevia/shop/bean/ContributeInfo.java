/*
 * Plain holder for contribution figures: a balance, overall, today's and yesterday's contribution
 * amounts, two pond amounts, a price and two integer switches. Every amount is kept as a String,
 * so callers must parse it before any arithmetic. Unset strings read as null and unset ints read
 * as 0.
 */
package com.evbevia.shop.bean;

public class ContributeInfo {

    private String balanceMoney;
    private String contributeAmount;
    private String todyContributeAmount;
    private String yesterdayContributeAmount;
    private String pondMoney;
    /**
     * kxOpen and exchangeOpen are ints, so an object built without them reads 0 rather than null.
     */
    private int kxOpen;
    private String contributePond;
    private String price;
    private int exchangeOpen;

    public int getExchangeOpen() {
        return exchangeOpen;
    }

    public void setExchangeOpen(int exchangeOpen) {
        this.exchangeOpen = exchangeOpen;
    }

    public String getPondMoney() {
        return pondMoney;
    }

    public void setPondMoney(String pondMoney) {
        this.pondMoney = pondMoney;
    }

    public String getContributePond() {
        return contributePond;
    }

    public void setContributePond(String contributePond) {
        this.contributePond = contributePond;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getContributeAmount() {
        return contributeAmount;
    }

    public void setContributeAmount(String contributeAmount) {
        this.contributeAmount = contributeAmount;
    }

    /**
     * These accessors keep the field's spelling tody, so callers must use getTodyContributeAmount.
     */
    public String getTodyContributeAmount() {
        return todyContributeAmount;
    }

    public void setTodyContributeAmount(String todyContributeAmount) {
        this.todyContributeAmount = todyContributeAmount;
    }

    public String getYesterdayContributeAmount() {
        return yesterdayContributeAmount;
    }

    public void setYesterdayContributeAmount(String yesterdayContributeAmount) {
        this.yesterdayContributeAmount = yesterdayContributeAmount;
    }

    public int getKxOpen() {
        return kxOpen;
    }

    public void setKxOpen(int kxOpen) {
        this.kxOpen = kxOpen;
    }
}
