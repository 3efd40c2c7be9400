/*
 * Bundles three independent image lists for the home page. Banner groups have background,
 * introduction and display images plus a name. Plate items have a name, an image and a sortNum,
 * and the top images each have a relation string. The lists are separate fields, so any of them
 * can be empty or null without affecting the others.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * The older home page's images of indexImgs: IP banners, plate entries and the top banner.
 */
public class IndexImgs {

    private List<BannerGroupDtoListBean> bannerGroupDtoList;
    private List<PlateDtoBean> plateDto;
    private List<IndexImgListBean> indexImgList;

    public List<BannerGroupDtoListBean> getBannerGroupDtoList() {
        return bannerGroupDtoList;
    }

    public void setBannerGroupDtoList(List<BannerGroupDtoListBean> bannerGroupDtoList) {
        this.bannerGroupDtoList = bannerGroupDtoList;
    }

    public List<PlateDtoBean> getPlateDto() {
        return plateDto;
    }

    public void setPlateDto(List<PlateDtoBean> plateDto) {
        this.plateDto = plateDto;
    }

    public List<IndexImgListBean> getIndexImgList() {
        return indexImgList;
    }

    public void setIndexImgList(List<IndexImgListBean> indexImgList) {
        this.indexImgList = indexImgList;
    }

    public static class BannerGroupDtoListBean {

        /**
         * Each banner group holds three image strings and a name. None is required, so unset ones
         * stay null.
         */
        private String mainBackground;
        private String ipIntroduce;
        private String ipDisplay;
        private String name;

        public String getMainBackground() {
            return mainBackground;
        }

        public void setMainBackground(String mainBackground) {
            this.mainBackground = mainBackground;
        }

        public String getIpIntroduce() {
            return ipIntroduce;
        }

        public void setIpIntroduce(String ipIntroduce) {
            this.ipIntroduce = ipIntroduce;
        }

        public String getIpDisplay() {
            return ipDisplay;
        }

        public void setIpDisplay(String ipDisplay) {
            this.ipDisplay = ipDisplay;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PlateDtoBean {

        private String itemName;
        private String itemImg;
        /**
         * sortNum is stored but not applied here, and the list keeps the received order. If values
         * 3, 1, 2 arrive in that order they stay so until a reader sorts by sortNum.
         */
        private int sortNum;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }
    }

    public static class IndexImgListBean {

        private String imgUrl;
        /**
         * relation is kept as a String, and this class does not tie it to any product or page.
         */
        private String relation;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }
    }
}
