/*
 * Holds SKU data as two lists: SkuListBean entries, each with a name, string-valued prices, stock
 * fields and an image value, and SkuNameBean groups, each a title with its dataid/datatext pairs.
 * The classes only store values through getters and setters; nothing here links the two lists or
 * checks their contents, so unset lists and strings read back as null.
 */
package io.github.solbevel.skulibray.specSelect.bean;

import java.util.List;

public class SpecBean {
    /**
     * Public as well as wrapped by getSkuList and setSkuList, so direct access and the accessors
     * reach the same list; the getter hands back that list itself, not a copy.
     */
    public List<SkuListBean> SkuList;
    public List<SkuNameBean> SkuName;

    public List<SkuListBean> getSkuList() {
        return SkuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        SkuList = skuList;
    }

    public List<SkuNameBean> getSkuName() {
        return SkuName;
    }

    public void setSkuName(List<SkuNameBean> skuName) {
        SkuName = skuName;
    }


    /**
     * Each group's list stays null until setList is called, so callers must check it before
     * iterating.
     */
    public static final class SkuNameBean {
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Both values are plain strings with no validation or defaults.
             */
            private String dataid;
            private String datatext;

            public String getDataid() {
                return dataid;
            }

            public void setDataid(String dataid) {
                this.dataid = dataid;
            }

            public String getDatatext() {
                return datatext;
            }

            public void setDatatext(String datatext) {
                this.datatext = datatext;
            }
        }
    }

    public static final class SkuListBean {
        private String name;
        /**
         * Prices are strings, so any arithmetic needs parsing by the caller; no format is enforced
         * here.
         */
        private String price;
        private String price_jh;
        private String price_sc;
        private String safe_stock;
        private String skuImg;
        private String sku_name;
        /**
         * The only primitive field, so an unset stock reads as 0 rather than null.
         */
        private int stock;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_jh() {
            return price_jh;
        }

        public void setPrice_jh(String price_jh) {
            this.price_jh = price_jh;
        }

        public String getPrice_sc() {
            return price_sc;
        }

        public void setPrice_sc(String price_sc) {
            this.price_sc = price_sc;
        }

        public String getSafe_stock() {
            return safe_stock;
        }

        public void setSafe_stock(String safe_stock) {
            this.safe_stock = safe_stock;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public void setSkuImg(String skuImg) {
            this.skuImg = skuImg;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
