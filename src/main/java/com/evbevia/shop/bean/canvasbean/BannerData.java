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

        public static class LinkObjBean {

            private String typeText;
            private DataBean data;

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {

                private int prodId;
                private int categoryId;
                private int parentId;
                private String content;
                private String title;

                public int getProdId() {
                    return prodId;
                }

                public void setProdId(int prodId) {
                    this.prodId = prodId;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
