/*
 * Gson model of the flash-sale page reply: item counts, start and running time windows, banner
 * images and an item list. Times, prices, stock and counts all arrive as strings and must be
 * parsed before use. Field names match JSON keys, and any absent key leaves its field null.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 限时抢购 /Seckill/index (Gson, read at the reply root).
 */
public class LimitedTimeBean {
    private int status;
    private ActivesBean actives;
    private OptionsBean options;
    private BannerBean banner;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public ActivesBean getActives() {
        return actives;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Two item counts, as strings.
     */
    public static class ActivesBean {
        private String itemNum1;
        private String itemNum2;

        public String getItemNum1() {
            return itemNum1;
        }

        public String getItemNum2() {
            return itemNum2;
        }
    }

    /**
     * start holds only a start time; conduct holds a start and an end time. Both are strings in
     * whatever format the server sends.
     */
    public static class OptionsBean {
        private StartBean start;
        private ConductBean conduct;

        public StartBean getStart() {
            return start;
        }

        public ConductBean getConduct() {
            return conduct;
        }

        public static class StartBean {
            private String starttime;

            public String getStarttime() {
                return starttime;
            }
        }

        public static class ConductBean {
            private String starttime;
            private String endtime;

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }

    /**
     * Banner image URLs; null when the reply has no imgs key.
     */
    public static class BannerBean {
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }

    public static class DataBean {
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * One sale item. price and one_prom_price are both strings, as are sales, stock_act and
         * surplus. is_type is kept exactly as the server sends it.
         */
        public static class ItemBean {
            private String item_id;
            private String img;
            private String title;
            private String price;
            private String one_prom_price;
            private String sales;
            private String stock_act;
            private String surplus;
            /**
             * Compare it as a string; it is never converted to a number here.
             */
            private String is_type;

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

            public String getOne_prom_price() {
                return one_prom_price;
            }

            public String getSales() {
                return sales;
            }

            public String getStock_act() {
                return stock_act;
            }

            public String getSurplus() {
                return surplus;
            }

            public String getIs_type() {
                return is_type;
            }
        }
    }
}
