package com.welnora.app.bean;

import java.util.List;

/**
 * 专题 /topic_cate/get (Gson).
 */
public class TopicBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String endTitle;
        private List<BannerBean> banner;
        private List<HotItemBean> hot_item;
        private List<ItemBeanX> item;

        public String getEndTitle() {
            return endTitle;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<HotItemBean> getHot_item() {
            return hot_item;
        }

        public List<ItemBeanX> getItem() {
            return item;
        }

        public static class BannerBean {
            private String imgs;

            public String getImgs() {
                return imgs;
            }
        }

        public static class HotItemBean {
            private String id;
            private String img;
            private String title;
            private String label;
            private String price;
            private String mprice;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getLabel() {
                return label;
            }

            public String getPrice() {
                return price;
            }

            public String getMprice() {
                return mprice;
            }
        }

        public static class ItemBeanX {
            private String endtitle;
            private List<ItemBean> item;

            public String getEndtitle() {
                return endtitle;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean {
                private String id;
                private String img;
                private String title;
                private String price;
                private String mprice;

                public String getId() {
                    return id;
                }

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getMprice() {
                    return mprice;
                }
            }
        }
    }
}
