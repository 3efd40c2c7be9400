/*
 * Describes a banner as a height plus an ordered list of slides, each pairing an image URL with a
 * link whose type and target come from LinkObj.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

/**
 * A canvas banner component: height and the slides.
 */
public class BannerData {

    private int height;
    private List<BannerDataBean> bannerData;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<BannerDataBean> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerDataBean> bannerData) {
        this.bannerData = bannerData;
    }

    public static class BannerDataBean {

        private String bannerUrl;
        private LinkObjBean linkObj;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public LinkObjBean getLinkObj() {
            return linkObj;
        }

        public void setLinkObj(LinkObjBean linkObj) {
            this.linkObj = linkObj;
        }

        /**
         * An empty subclass, so each slide's link has exactly LinkObj's typeText and data.
         */
        public static class LinkObjBean extends LinkObj {
        }
    }
}
