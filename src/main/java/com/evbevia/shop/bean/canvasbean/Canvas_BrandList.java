/*
 * Describes a brand grid as a heading title, an alignment string and a list of entries. Each entry
 * has its own title, an image reference and a link. The component-level title and alignment belong
 * to the heading, and each entry's title belongs to that entry only.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

/**
 * A canvas brand grid component.
 */
public class Canvas_BrandList {

    private String title;
    private String textAlign;
    private List<ImgListBean> imgList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean {

        private String title;
        /**
         * imgData is a String here, not this package's ImgData class.
         */
        private String imgData;
        private LinkObjBean linkObj;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgData() {
            return imgData;
        }

        public void setImgData(String imgData) {
            this.imgData = imgData;
        }

        public LinkObjBean getLinkObj() {
            return linkObj;
        }

        public void setLinkObj(LinkObjBean linkObj) {
            this.linkObj = linkObj;
        }

        /**
         * An empty LinkObj subclass that gives each entry typeText and data.
         */
        public static class LinkObjBean extends LinkObj {
        }
    }
}
