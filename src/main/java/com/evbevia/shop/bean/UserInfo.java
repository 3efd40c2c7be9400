/*
 * Holds one user's account, profile and reward data as a plain mutable bean. Each private field
 * pairs with a getter that returns it and a setter that overwrites it, with no validation, copying
 * or derived values. Nothing links the fields, so callers fill each one themselves and keep any
 * consistency between them.
 */
package com.evbevia.shop.bean;

public class UserInfo {
    private int status;
    private String token;
    private String userId;
    private String openId;
    private String nickName;
    private String userType;
    private String pic;
    private String behalfType;
    /**
     * The reward amount is a whole-number int, while exchangeAmount below is a double and
     * viodAmount a String, so each amount needs its own conversion when they are combined.
     */
    private int rewardAmount;
    private String userMobile;
    private String retailSwitch;
    private String agentName;
    private String inviteCode;
    private double exchangeAmount;
    /**
     * Stored as text, so a caller must parse it before counting with it; an unset value reads as
     * null.
     */
    private String adSum;// 广告总数
    private int todayCount;
    /**
     * The explicit 0 equals the default for an int field, so a new object reports 0 either way.
     */
    private int csjNumber=0;
    private String viodAmount;

    /**
     * Reads a field declared further down; Java resolves fields by class, not by position, so this
     * order is legal.
     */
    public int getJhdisplay() {
        return jhdisplay;
    }

    public void setJhdisplay(int jhdisplay) {
        this.jhdisplay = jhdisplay;
    }

    // 激活显示
    private int jhdisplay;

    public String getViodAmount() {
        return viodAmount;
    }

    public void setViodAmount(String viodAmount) {
        this.viodAmount = viodAmount;
    }

    /**
     * Status is an int defaulting to 0, so an unset status cannot be told apart from a stored 0.
     */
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBehalfType() {
        return behalfType;
    }

    public void setBehalfType(String behalfType) {
        this.behalfType = behalfType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getRetailSwitch() {
        return retailSwitch;
    }

    public void setRetailSwitch(String retailSwitch) {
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



    /**
     * Returns 0 on a fresh instance until setCsjNumber stores another value.
     */
    public int getCsjNumber() {
        return csjNumber;
    }

    public void setCsjNumber(int csjNumber) {
        this.csjNumber = csjNumber;
    }

}
