/*
 * Serializable data holder for a user's session and account settings: a token and identity values,
 * integer counters for the csj, ks, bd and ylh prefixes, string and numeric amounts, integer
 * switches and a default payment choice. Each field has a plain getter and setter with no checks.
 * UserHelper_Bean.UserInfo.updateFrom reads only userId, userMobile, nickName, pic and inviteCode
 * from it and copies them into the stored profile; every other value lives only in this object.
 */
package com.evbevia.shop.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding or
 * removing members changes that value, and older serialized forms no longer deserialize.
 */
public class UserInfoBean implements Serializable{

    private String token;
    /**
     * Kept as a String; updateFrom copies it into the profile's userid through String.valueOf.
     */
    private String userId;
    private String openId;
    private String nickName;
    private int status;
    private int userType;
    /**
     * The four counters here and the today counters below are plain ints that read 0 when unset;
     * todayCount has no prefix, unlike ksTodayCount, bdTodayCount and ylhTodayCount.
     */
    private int csjNumber;
    private int ksNumber;
    private int bdNumber;
    private int ylhNumber;
    private int todayCount;
    private int ksTodayCount;
    private int bdTodayCount;
    private int ylhTodayCount;
    /**
     * adSum and viodAmount are strings, so the caller must parse them before any sum or
     * comparison.
     */
    private String adSum;
    private String viodAmount;
    private int poolOpen;
    private int burialTime;
    private String pic;
    private String userMobile;
    private int retailSwitch;
    private String agentName;
    private String inviteCode;
    private String behalfType;
    /**
     * Starts as BigDecimal.ZERO, so a newly built bean reads zero here; calling setRewardAmount
     * with null still leaves it null.
     */
    private BigDecimal rewardAmount = BigDecimal.ZERO;
    private int jhdisplay;

    private int switchReward;

    /**
     * A double, unlike rewardAmount, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double exchangeAmount;

    /**
     * inletOpen through openYl are integer switches that read 0 by default; this class does not
     * say which nonzero values mean enabled.
     */
    private int inletOpen;
    private int openYue;
    private int openWx;
    private int openZfb;
    private int openYl;

    /**
     * No constants here tie the values of defaultPay to the open switches above.
     */
    private int defaultPay;

    private String shanContext;

    public String getShanContext() {
        return shanContext;
    }

    public void setShanContext(String shanContext) {
        this.shanContext = shanContext;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public int getOpenYue() {
        return openYue;
    }

    public void setOpenYue(int openYue) {
        this.openYue = openYue;
    }

    public int getOpenWx() {
        return openWx;
    }

    public void setOpenWx(int openWx) {
        this.openWx = openWx;
    }

    public int getOpenZfb() {
        return openZfb;
    }

    public void setOpenZfb(int openZfb) {
        this.openZfb = openZfb;
    }

    public int getOpenYl() {
        return openYl;
    }

    public void setOpenYl(int openYl) {
        this.openYl = openYl;
    }

    public int getInletOpen() {
        return inletOpen;
    }

    public void setInletOpen(int inletOpen) {
        this.inletOpen = inletOpen;
    }

    public int getPoolOpen() {
        return poolOpen;
    }

    public void setPoolOpen(int poolOpen) {
        this.poolOpen = poolOpen;
    }

    public int getBurialTime() {
        return burialTime;
    }

    public void setBurialTime(int burialTime) {
        this.burialTime = burialTime;
    }

    public int getKsTodayCount() {
        return ksTodayCount;
    }

    public void setKsTodayCount(int ksTodayCount) {
        this.ksTodayCount = ksTodayCount;
    }

    public int getYlhTodayCount() {
        return ylhTodayCount;
    }

    public void setYlhTodayCount(int ylhTodayCount) {
        this.ylhTodayCount = ylhTodayCount;
    }

    public int getBdTodayCount() {
        return bdTodayCount;
    }

    public void setBdTodayCount(int bdTodayCount) {
        this.bdTodayCount = bdTodayCount;
    }

    public int getKsNumber() {
        return ksNumber;
    }

    public void setKsNumber(int ksNumber) {
        this.ksNumber = ksNumber;
    }

    public int getYlhNumber() {
        return ylhNumber;
    }

    public void setYlhNumber(int ylhNumber) {
        this.ylhNumber = ylhNumber;
    }

    public int getBdNumber() {
        return bdNumber;
    }

    public void setBdNumber(int bdNumber) {
        this.bdNumber = bdNumber;
    }

    public int getSwitchReward() {
        return switchReward;
    }

    public void setSwitchReward(int switchReward) {
        this.switchReward = switchReward;
    }

    public double getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(double exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getAdSum() {
        return adSum;
    }

    public void setAdSum(String adSum) {
        this.adSum = adSum;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public int getCsjNumber() {
        return csjNumber;
    }

    public void setCsjNumber(int csjNumber) {
        this.csjNumber = csjNumber;
    }

    public int getJhdisplay() {
        return jhdisplay;
    }

    public void setJhdisplay(int jhdisplay) {
        this.jhdisplay = jhdisplay;
    }

    public String getViodAmount() {
        return viodAmount;
    }

    public void setViodAmount(String viodAmount) {
        this.viodAmount = viodAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Plain accessor pair; a null or empty id passes unchanged to updateFrom.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * behalfType is kept as a free-form String; nothing here limits its values.
     */
    public String getBehalfType() {
        return behalfType;
    }

    public void setBehalfType(String behalfType) {
        this.behalfType = behalfType;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so sharing it needs no copy.
     */
    public BigDecimal getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(BigDecimal rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getRetailSwitch() {
        return retailSwitch;
    }

    public void setRetailSwitch(int retailSwitch) {
        this.retailSwitch = retailSwitch;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
