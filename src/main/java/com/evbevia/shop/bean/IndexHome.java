/*
 * Models the home page as a list of sections, each with its own type, title and entries. An entry
 * can carry its own type, picture, content and otherId, plus a list of related products. Sections
 * and entries each have their own type field, so the two levels can be drawn differently.
 */
package com.evbevia.shop.bean;

import java.util.List;

/**
 * One section of home/indexHome; type picks how the section is drawn.
 */
public class IndexHome {

    private int type;
    private String homeName;
    private List<HomeDetailDtoListBean> homeDetailDtoList;

    public int getType() {
        return type;
    }

    public String getHomeName() {
        return homeName;
    }

    public List<HomeDetailDtoListBean> getHomeDetailDtoList() {
        return homeDetailDtoList;
    }

    public static class HomeDetailDtoListBean {

        /**
         * id and otherId are both Strings. Only otherId, type, name and select have setters, so
         * these are the entry values that can change after loading.
         */
        private String id;
        private int type;
        private String name;
        private String pic;
        private String content;
        private String otherId;
        /**
         * Starts false and setSelect marks an entry. Nothing here clears the other entries, so
         * keeping one selected per section is up to the caller.
         */
        private boolean select;
        private List<HomeDetailRelatedDtoListBean> homeDetailRelatedDtoList;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getOtherId() {
            return otherId;
        }

        public void setOtherId(String otherId) {
            this.otherId = otherId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<HomeDetailRelatedDtoListBean> getHomeDetailRelatedDtoList() {
            return homeDetailRelatedDtoList;
        }

        public static class HomeDetailRelatedDtoListBean {

            private int prodId;
            private String prodName;
            private String price;
            private String pic;

            public int getProdId() {
                return prodId;
            }

            public String getProdName() {
                return prodName;
            }

            public String getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
