package com.evbevia.shop.bean;

/**
 * Withdraw settings; formFee is the fee as a fraction.
 */
public class Loadtxinfo {

    private double formFee;

    public double getFormFee() {
        return formFee;
    }

    public void setFormFee(double formFee) {
        this.formFee = formFee;
    }
}
