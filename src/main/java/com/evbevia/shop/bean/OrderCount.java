/*
 * Holds integer order counts: one overall count and one count for each order state. Each count has
 * a plain getter and setter and reads 0 until it is set.
 */
package com.evbevia.shop.bean;

public class OrderCount {
    /**
     * allCount is stored on its own, not computed; nothing here checks that it equals the sum of
     * the other counts.
     */
    private int allCount;
    private int unPay;
    private int payed;
    private int consignment;
    private int confirm;
    private int success;
    private int close;
    /**
     * refunding and refundSuccess are separate counts; nothing here moves an order between them,
     * so the caller sets each one.
     */
    private int refunding;
    private int refundSuccess;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getUnPay() {
        return unPay;
    }

    public void setUnPay(int unPay) {
        this.unPay = unPay;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getConsignment() {
        return consignment;
    }

    public void setConsignment(int consignment) {
        this.consignment = consignment;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public int getRefunding() {
        return refunding;
    }

    public void setRefunding(int refunding) {
        this.refunding = refunding;
    }

    public int getRefundSuccess() {
        return refundSuccess;
    }

    public void setRefundSuccess(int refundSuccess) {
        this.refundSuccess = refundSuccess;
    }
}
