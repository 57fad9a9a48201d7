/*
 * Gson model of the product list reply: a status number and, under data, a list of items. Prices
 * and sales arrive as strings, so they must be parsed before any arithmetic. Fields match JSON
 * keys by name, and a missing key leaves the field null, or 0 for status.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 商品列表 /Seckill/lists (Gson).
 */
public class CateListNewBean {
    /**
     * Read as an int. A reply without status leaves it 0.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * One product card: id, image, title, label, price and sales count, all as strings.
         */
        public static class ItemBean {
            private String item_id;
            private String img;
            private String title;
            private String label;
            private String price;
            private String sales;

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

            public String getSales() {
                return sales;
            }
        }
    }
}
