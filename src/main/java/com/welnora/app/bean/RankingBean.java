/*
 * Gson model of the ranking page reply: status, a navigation list and an item list. Each
 * navigation entry has an id, title and image. Each item has an id, image, title, label and price,
 * all as strings. Field names must match JSON keys, and absent keys leave nulls.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 排行榜 /activity/getRanking (Gson, read at the reply root).
 */
public class RankingBean {
    private int status;
    private List<NavListBean> navList;
    private List<ItemBean> item;

    public int getStatus() {
        return status;
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * Navigation entry; its id is a string and is never converted to a number here.
     */
    public static class NavListBean {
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

    /**
     * Ranked item; price is a string and must be parsed before any arithmetic.
     */
    public static class ItemBean {
        private String item_id;
        private String img;
        private String title;
        private String label;
        private String price;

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
    }
}
