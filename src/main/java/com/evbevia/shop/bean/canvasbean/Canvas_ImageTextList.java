/*
 * Describes a list of image-text entries under one heading. The component has a title and an
 * alignment string, and each entry carries its own title, description, image reference and link.
 * Entries keep list order, so display order follows the list as received.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

/**
 * A canvas image-text list component.
 */
public class Canvas_ImageTextList {

    private String title;
    private String textAlign;
    private List<ImgTextDataBean> imgTextData;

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

    public List<ImgTextDataBean> getImgTextData() {
        return imgTextData;
    }

    public void setImgTextData(List<ImgTextDataBean> imgTextData) {
        this.imgTextData = imgTextData;
    }

    public static class ImgTextDataBean {

        private String title;
        private String describe;
        /**
         * imgData is a String holding the image reference, not this package's ImgData class.
         */
        private String imgData;
        private LinkObjBean linkObj;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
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
         * An empty LinkObj subclass, so each entry's link has typeText and data.
         */
        public static class LinkObjBean extends LinkObj {
        }
    }
}
