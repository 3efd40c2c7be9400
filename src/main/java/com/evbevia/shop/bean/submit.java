/*
 * Holds one string, orderNumbers, with a plain getter and setter.
 */
package com.evbevia.shop.bean;

public class submit {

    private String orderNumbers;

    public String getOrderNumbers() {
        return orderNumbers;
    }

    public void setOrderNumbers(String orderNumbers) {
        this.orderNumbers = orderNumbers;
    }
}
