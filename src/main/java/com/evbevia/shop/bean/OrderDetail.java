/*
 * Holds one order's full view: a delivery address object, money fields, payment fields, a status
 * code and the bought items. Every field has a plain getter and setter with no checks. The nested
 * bean and the list are returned as stored references, so editing them changes this order. Money
 * values are strings, so any arithmetic across total, transfee, discountMoney and actualTotal
 * needs parsing first.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * An order of p/myOrder/orderDetail.
 */
public class OrderDetail {

    /**
     * Null until set, so code that builds an address line must check it before reading receiver,
     * city and the other parts.
     */
    private UserAddrDtoBean userAddrDto;
    private String createTime;
    /**
     * A primitive code, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int payType;
    private String payNo;
    /**
     * total, transfee, discountMoney and actualTotal are separate strings. Nothing here derives
     * actualTotal from the others, so each keeps whatever was stored.
     */
    private String total;
    private String transfee;
    private String discountMoney;
    private String remarks;
    private String actualTotal;
    /**
     * Follows the same rule as payType: a primitive int that reads 0 when absent.
     */
    private int status;
    private List<OrderItemDtosBean> orderItemDtos;

    public UserAddrDtoBean getUserAddrDto() {
        return userAddrDto;
    }

    public void setUserAddrDto(UserAddrDtoBean userAddrDto) {
        this.userAddrDto = userAddrDto;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTransfee() {
        return transfee;
    }

    public void setTransfee(String transfee) {
        this.transfee = transfee;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getActualTotal() {
        return actualTotal;
    }

    public void setActualTotal(String actualTotal) {
        this.actualTotal = actualTotal;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrderItemDtosBean> getOrderItemDtos() {
        return orderItemDtos;
    }

    public void setOrderItemDtos(List<OrderItemDtosBean> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
    }

    /**
     * Holds the delivery address parts as separate strings. Joining them, e.g. province + city +
     * area + addr, gives one line, but with plain concatenation any null part prints as "null".
     */
    public static class UserAddrDtoBean {

        private String receiver;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String addr;

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }

    /**
     * One bought item. It matches MyOrder's OrderItemDtosBean field for field but is a distinct
     * class, so a list of one cannot be assigned to a list of the other.
     */
    public static class OrderItemDtosBean {

        private int tagId;
        private String prodName;
        private String skuName;
        /**
         * Unit price as text, paired with the int prodCount. Multiplying them needs parsing first,
         * e.g. new BigDecimal("4.50").multiply(BigDecimal.valueOf(2)) gives 9.00.
         */
        private String price;
        private int prodCount;
        private String pic;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getProdCount() {
            return prodCount;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
