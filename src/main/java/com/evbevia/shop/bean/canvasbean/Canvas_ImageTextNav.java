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
