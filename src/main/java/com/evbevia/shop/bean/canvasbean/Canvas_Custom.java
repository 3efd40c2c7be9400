/*
 * Describes a free-form image layout as a layout type string, three integer spacing settings and a
 * list of images, each placed by width, height, left and top and carrying its own link. layoutType
 * is kept as text, so callers compare it as a string. Positions are stored as given, and nothing
 * here checks them for overlap or bounds.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

/**
 * A canvas custom image layout; layoutType names the layout (L1, L2, ..., average).
 */
public class Canvas_Custom {

    /**
     * Public static ints that are not final; nothing in this class reads them or relates them to
     * the layoutType string.
     */
    public static int Custom_L1 = 1;
    public static int Custom_L2 = 2;

    private String layoutType;
    private int density;
    private int imgClearance;
    private int pageSpacing;
    private List<ImgDataBean> imgData;

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public int getImgClearance() {
        return imgClearance;
    }

    public void setImgClearance(int imgClearance) {
        this.imgClearance = imgClearance;
    }

    public int getPageSpacing() {
        return pageSpacing;
    }

    public void setPageSpacing(int pageSpacing) {
        this.pageSpacing = pageSpacing;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    public static class ImgDataBean {

        private String src;
        private int width;
        private int height;
        /**
         * left and top give an image's offset, and width and height its size, so cells can overlap
         * or leave gaps without any check here.
         */
        private int left;
        private int top;
        private LinkObjBean linkObj;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public LinkObjBean getLinkObj() {
            return linkObj;
        }

        public void setLinkObj(LinkObjBean linkObj) {
            this.linkObj = linkObj;
        }

        /**
         * An empty LinkObj subclass, so each image's link has typeText and data.
         */
        public static class LinkObjBean extends LinkObj {
        }
    }
}
