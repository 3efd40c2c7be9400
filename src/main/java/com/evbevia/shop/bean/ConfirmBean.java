/*
 * Describes an order confirmation as a three-level tree: each shop order holds discount groups,
 * and each group holds cart lines. Each shop order adds its own transfee and couponReduce, while
 * total and actualTotal cover the whole order. All money values are Strings as received. Nothing
 * here adds them up or checks that the parts match the totals.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * Result of p/order/confirm: the shop orders with their lines, the chosen address (null when none) and the totals.
 */
public class ConfirmBean {

    /**
     * One entry per shop. An order across two shops gives two entries, each with its own fee and
     * coupon values.
     */
    private List<ShopCartOrdersBean> shopCartOrders;
    private UserAddrBean userAddr;
    /**
     * total and actualTotal are separate strings, and this class never derives one from the other.
     */
    private String total;
    private String actualTotal;

    public List<ShopCartOrdersBean> getShopCartOrders() {
        return shopCartOrders;
    }

    public void setShopCartOrders(List<ShopCartOrdersBean> shopCartOrders) {
        this.shopCartOrders = shopCartOrders;
    }

    public UserAddrBean getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(UserAddrBean userAddr) {
        this.userAddr = userAddr;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getActualTotal() {
        return actualTotal;
    }

    public void setActualTotal(String actualTotal) {
        this.actualTotal = actualTotal;
    }

    public static class ShopCartOrdersBean {

        private int shopId;
        private String shopName;
        /**
         * The per-shop fee and reduction are strings, and unset ones stay null by default.
         */
        private String transfee;
        private String couponReduce;
        private List<ShopCartItemDiscountsBean> shopCartItemDiscounts;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTransfee() {
            return transfee;
        }

        public void setTransfee(String transfee) {
            this.transfee = transfee;
        }

        public String getCouponReduce() {
            return couponReduce;
        }

        public void setCouponReduce(String couponReduce) {
            this.couponReduce = couponReduce;
        }

        public List<ShopCartItemDiscountsBean> getShopCartItemDiscounts() {
            return shopCartItemDiscounts;
        }

        public void setShopCartItemDiscounts(List<ShopCartItemDiscountsBean> shopCartItemDiscounts) {
            this.shopCartItemDiscounts = shopCartItemDiscounts;
        }

        public static class ShopCartItemDiscountsBean {

            /**
             * The group level sits below the shop. A shop with one group of three lines has one
             * ShopCartItemDiscountsBean whose list has three items.
             */
            private List<ShopCartItemsBean> shopCartItems;

            public List<ShopCartItemsBean> getShopCartItems() {
                return shopCartItems;
            }

            public void setShopCartItems(List<ShopCartItemsBean> shopCartItems) {
                this.shopCartItems = shopCartItems;
            }

            public static class ShopCartItemsBean {

                private int tagId;
                private String prodName;
                private String skuName;
                private String price;
                /**
                 * prodCount is an int count while price is a String, so a line total needs price
                 * parsed first. For example, price "12.50" with prodCount 2 gives 25.00.
                 */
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
    }

    /**
     * Holds address text only. Unlike AddressList it has no ids, so it cannot be matched back to
     * an area by number.
     */
    public static class UserAddrBean {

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
}
