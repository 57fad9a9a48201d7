package com.welnora.app.bean;

import java.util.List;

/**
 * 排行榜分类 /activity/getNavRanking (Gson, read at the reply root).
 */
public class RankingTopBean {
    private int status;
    private BannerBean banner;
    private List<ItemBean> item;

    public int getStatus() {
        return status;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class BannerBean {
        private String imgs;

        public String getImgs() {
            return imgs;
        }
    }

    public static class ItemBean {
        private String item_id;
        private String img;
        private String title;
        private String label;
        private String price;
        private String mprice;

        public String getItem_id() {
            return item_id;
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
}
