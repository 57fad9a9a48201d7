/*
 * Gson model of the category page. title is the tab list, and parentList holds a banner plus
 * groups of entries, each with id, title and image. Gson fills the private fields by reflection
 * from JSON keys with the same names, so renaming a field stops it from being filled. Every value
 * is a String or a list and stays null when the reply leaves it out.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 分类页 /category/index (Gson, read at the reply root).
 */
public class CateListBean {
    /**
     * Tab entries: id and display title.
     */
    private List<TitleBean> title;
    /**
     * Page content: banner images and titled groups of entries.
     */
    private ParentListBean parentList;

    public List<TitleBean> getTitle() {
        return title;
    }

    public ParentListBean getParentList() {
        return parentList;
    }

    public static class TitleBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ParentListBean {
        private List<BannerBean> banner;
        private List<ListBeanX> list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class BannerBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * A titled group whose list holds the group's entries.
         */
        public static class ListBeanX {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One entry: id and title as strings, plus its image URL string.
             */
            public static class ListBean {
                private String id;
                private String title;
                private String img;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
