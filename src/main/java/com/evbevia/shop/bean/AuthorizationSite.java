/*
 * Carries the brand authorization page: images, an introduction text, and the company's name,
 * public account and bank. All are raw strings with getters and setters.
 */
package com.evbevia.shop.bean;

/**
 * The authorization page of authoriz/getAuthorizationSite; authorizationImg holds comma-separated image URLs.
 */
public class AuthorizationSite {

    /**
     * An unset field stays null by Java default, so code that splits this list should check for
     * null first.
     */
    private String authorizationImg;
    private String introduce;
    private String companyName;
    private String publicAccounts;
    private String bank;

    public String getAuthorizationImg() {
        return authorizationImg;
    }

    public void setAuthorizationImg(String authorizationImg) {
        this.authorizationImg = authorizationImg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPublicAccounts() {
        return publicAccounts;
    }

    public void setPublicAccounts(String publicAccounts) {
        this.publicAccounts = publicAccounts;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
