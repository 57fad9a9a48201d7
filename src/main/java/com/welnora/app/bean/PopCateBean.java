/*
 * Gson model of the filter panel reply: three groups, brand, title and country. Each group has a
 * heading and a list of options. All three option classes reuse ListBeanX, so each option has id,
 * title and a mutable ischeck flag. The panel can mark choices on the parsed objects and read them
 * back when applying the filter.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 筛选 /item_brand/get (Gson).
 */
public class PopCateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BrandBean brand;
        private TitleBean title;
        private CountryBean country;

        public BrandBean getBrand() {
            return brand;
        }

        public TitleBean getTitle() {
            return title;
        }

        public CountryBean getCountry() {
            return country;
        }

        public static class BrandBean {
            private String title;
            private List<ListBeanX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                private String id;
                private String title;
                /**
                 * False after parsing unless the reply carries an ischeck key. setIscheck changes
                 * only this object in memory.
                 */
                private boolean ischeck;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isIscheck() {
                    return ischeck;
                }

                public void setIscheck(boolean ischeck) {
                    this.ischeck = ischeck;
                }
            }
        }

        public static class TitleBean {
            private String title;
            private List<ListBeanXX> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanXX> getList() {
                return list;
            }

            /**
             * Adds nothing, so code written for ListBeanX handles these options unchanged.
             */
            public static class ListBeanXX extends BrandBean.ListBeanX {
            }
        }

        public static class CountryBean {
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Same reuse as ListBeanXX: country options share id, title and ischeck.
             */
            public static class ListBean extends BrandBean.ListBeanX {
            }
        }
    }
}
