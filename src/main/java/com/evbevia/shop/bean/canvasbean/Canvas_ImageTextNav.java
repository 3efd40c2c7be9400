/*
 * Describes an icon navigation row as a list of entries, each with a title, an image reference and
 * a link. Unlike Canvas_ImageTextList, it has no heading or alignment.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

/**
 * A canvas icon navigation component.
 */
public class Canvas_ImageTextNav {

    private List<ImgTextDataBean> imgTextData;

    public List<ImgTextDataBean> getImgTextData() {
        return imgTextData;
    }

    public void setImgTextData(List<ImgTextDataBean> imgTextData) {
        this.imgTextData = imgTextData;
    }

    public static class ImgTextDataBean {

        private String title;
        /**
         * The image field is named img here, where the sibling beans use imgData, so mapping code
         * must use the right name for each class.
         */
        private String img;
        private LinkObjBean linkObj;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public LinkObjBean getLinkObj() {
            return linkObj;
        }

        public void setLinkObj(LinkObjBean linkObj) {
            this.linkObj = linkObj;
        }

        public static class LinkObjBean extends LinkObj {
        }
    }
}
