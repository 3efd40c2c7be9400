/*
 * Describes a custom grid component with typed values: layout numbers as ints, a grid of cells
 * held as a list of lists, and a list of images each with a source, a link and left, top, width
 * and height ints. ComponentContent carries the same layout names as Strings and keeps
 * averageBoxData as one String, so moving data between the two means parsing each value. The beans
 * only store values, and nothing here checks sizes or ties the grid to the image list.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

public class Canvas_CustomAverage {

    private String layoutType;
    /**
     * Unset int fields read as 0 and hasDatas as false, so a zero cannot be told apart from a
     * missing value.
     */
    private int density;
    private int maxH;
    private int imgClearance;
    private int pageSpacing;
    private int imgBoxActive;
    private int elementNum;
    /**
     * A boolean here but a String under the same name in ComponentContent.
     */
    private boolean hasDatas;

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

    public int getMaxH() {
        return maxH;
    }

    public void setMaxH(int maxH) {
        this.maxH = maxH;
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

    public int getImgBoxActive() {
        return imgBoxActive;
    }

    public void setImgBoxActive(int imgBoxActive) {
        this.imgBoxActive = imgBoxActive;
    }

    public int getElementNum() {
        return elementNum;
    }

    public void setElementNum(int elementNum) {
        this.elementNum = elementNum;
    }

    public boolean isHasDatas() {
        return hasDatas;
    }

    public void setHasDatas(boolean hasDatas) {
        this.hasDatas = hasDatas;
    }

    /**
     * Returns the stored outer list itself, not a copy, so changes the caller makes to it or its
     * inner lists of cells show up in this bean.
     */
    public List<List<AverageBoxDataBean>> getAverageBoxData() {
        return averageBoxData;
    }

    public void setAverageBoxData(List<List<AverageBoxDataBean>> averageBoxData) {
        this.averageBoxData = averageBoxData;
    }

    public List<ImgDataBean> getImgData() {
        return imgData;
    }

    public void setImgData(List<ImgDataBean> imgData) {
        this.imgData = imgData;
    }

    /**
     * These two fields sit after their accessors, and Java allows that inside a class, so the
     * order has no effect.
     */
    private List<List<AverageBoxDataBean>> averageBoxData;
    private List<ImgDataBean> imgData;

    /**
     * One grid cell with two flags, both false until set.
     */
    public static class AverageBoxDataBean {

        private boolean hover;
        private boolean takeUp;

        public boolean isHover() {
            return hover;
        }

        public void setHover(boolean hover) {
            this.hover = hover;
        }

        public boolean isTakeUp() {
            return takeUp;
        }

        public void setTakeUp(boolean takeUp) {
            this.takeUp = takeUp;
        }
    }

    /**
     * One placed image; src and linkObj stay null and the four position ints stay 0 until set.
     */
    public static class ImgDataBean {

        private String src;
        private LinkObjBean linkObj;
        private int width;
        private int left;
        private int height;
        private int top;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public LinkObjBean getLinkObj() {
            return linkObj;
        }

        public void setLinkObj(LinkObjBean linkObj) {
            this.linkObj = linkObj;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        /**
         * Link target as four strings; the selsectValue spelling is shared by field, getter and
         * setter, so renaming the accessors changes the bean property name they expose. Unlike
         * Canvas_ImageText.LinkObjBean, it has a url but no nested data.
         */
        public static class LinkObjBean {

            private String selsectValue;
            private String selectName;
            private String typeText;
            private String url;

            public String getSelsectValue() {
                return selsectValue;
            }

            public void setSelsectValue(String selsectValue) {
                this.selsectValue = selsectValue;
            }

            public String getSelectName() {
                return selectName;
            }

            public void setSelectName(String selectName) {
                this.selectName = selectName;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
