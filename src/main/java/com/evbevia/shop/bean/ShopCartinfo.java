/*
 * Models a cart answer as shops holding discount groups, which hold cart lines, with mutable
 * selection state layered on the received data. Each shop keeps select, allSelect and selectedNum,
 * and each line keeps its own select flag and a settable prodCount, so ticks and quantity edits
 * are stored back on the same objects. Nothing here derives the shop-level values from its lines.
 * Whoever toggles a line must update selectedNum and the shop flags itself.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One shop of p/shopCart/info; select, allSelect and selectedNum keep the cart screen's ticks.
 */
public class ShopCartinfo {

    private String shopName;
    private List<ShopCartItemDiscountsBean> shopCartItemDiscounts;
    private boolean select;
    private boolean allSelect;
    /**
     * Plain stored count; no method here computes it from the lines' select flags.
     */
    private int selectedNum;

    public String getShopName() {
        return shopName;
    }

    public List<ShopCartItemDiscountsBean> getShopCartItemDiscounts() {
        return shopCartItemDiscounts;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public static class ShopCartItemDiscountsBean {

        private List<ShopCartItemsBean> shopCartItems;

        public List<ShopCartItemsBean> getShopCartItems() {
            return shopCartItems;
        }

        public static class ShopCartItemsBean {

            private int basketId;
            private int prodId;
            private int skuId;
            private int shopId;
            private int prodCount;
            private String prodName;
            private String skuName;
            /**
             * Price stays the String as received, so any arithmetic needs conversion by the
             * caller.
             */
            private String price;
            private String pic;
            private boolean select;

            public int getBasketId() {
                return basketId;
            }

            public int getProdId() {
                return prodId;
            }

            public int getSkuId() {
                return skuId;
            }

            public int getShopId() {
                return shopId;
            }

            public int getProdCount() {
                return prodCount;
            }

            /**
             * Only prodCount and select are writable on a line, so a quantity change replaces the
             * received value in place.
             */
            public void setProdCount(int prodCount) {
                this.prodCount = prodCount;
            }

            public String getProdName() {
                return prodName;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
