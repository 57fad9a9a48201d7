/*
 * Gson model of the new-user page reply: status, banner image URLs and an item list. Each item has
 * a regular price and a prom_price, both as strings. Fields match JSON keys by name, and absent
 * keys leave nulls, or 0 for status.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 新人专享 /activity/get (Gson, read at the reply root).
 */
public class NewPersonBean {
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

    /**
     * Only a list of image URL strings; it may be null.
     */
    public static class BannerBean {
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }

    /**
     * One item. Price, prom_price, sales and stock_act are strings and must be parsed before any
     * arithmetic.
     */
    public static class ItemBean {
        private String item_id;
        private String img;
        private String title;
        private String price;
        private String prom_price;
        private String sales;
        private String stock_act;

        public String getItem_id() {
            return item_id;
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

        public String getProm_price() {
            return prom_price;
        }

        public String getSales() {
            return sales;
        }

        public String getStock_act() {
            return stock_act;
        }
    }
}
