package com.evbevia.shop.bean;

/**
 * EventBus event that makes the cart badge re-count; quantity 999 hides it.
 */
public class NumMarkEventBus {

    private int quantity;

    public NumMarkEventBus(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
