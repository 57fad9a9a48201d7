/*
 * Represents one SkuList entry of eight string fields, converting it to and from an org.json
 * object and merging another entry into it. The price fields and both stock fields are stored as
 * text, and nothing here compares stock with safe_stock. As in the other records, a null field is
 * left out by toJson and never copied by update.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuListTable {

    public String skuImg;
    public String name;
    public String price;
    public String price_sc;
    public String price_jh;

    public String safe_stock;
    public String stock;
    public String sku_name;

    /**
     * Shared object returned by getInstance. It is public, so it can also be replaced from
     * outside.
     */
    public static SkuListTable instance;

    /**
     * Makes the shared object when it is first requested and returns that same object on each
     * later call.
     */
    public static SkuListTable getInstance() {
        if (instance == null){
            instance = new SkuListTable();
        }
        return instance;
    }

    public SkuListTable() {
    }

    /**
     * A null argument leaves all eight fields null, because fromJson then returns before reading
     * anything.
     */
    public SkuListTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Each key fills only its own field, so reading price_sc first has no effect on the result. A
     * missing key gives "" from optString, and a stock sent as 40 becomes "40".
     */
    public SkuListTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.optString("price_sc") != null) {
            this.price_sc = jsonObject.optString("price_sc");
        }
        if (jsonObject.optString("skuImg") != null) {
            this.skuImg = jsonObject.optString("skuImg");
        }
        if (jsonObject.optString("name") != null) {
            this.name = jsonObject.optString("name");
        }
        if (jsonObject.optString("price") != null) {
            this.price = jsonObject.optString("price");
        }
        if (jsonObject.optString("price_jh") != null) {
            this.price_jh = jsonObject.optString("price_jh");
        }
        if (jsonObject.optString("sku_name") != null) {
            this.sku_name = jsonObject.optString("sku_name");
        }
        if (jsonObject.optString("safe_stock") != null) {
            this.safe_stock = jsonObject.optString("safe_stock");
        }
        if (jsonObject.optString("stock") != null) {
            this.stock = jsonObject.optString("stock");
        }
        return this;
    }

    /**
     * Emits only non-null fields. An entry with price = "9.9" and stock = "3" yields exactly those
     * two keys.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.skuImg != null) {
                json.put("skuImg", this.skuImg);
            }
            if (this.name != null) {
                json.put("name", this.name);
            }
            if (this.price != null) {
                json.put("price", this.price);
            }
            if (this.price_sc != null) {
                json.put("price_sc", this.price_sc);
            }
            if (this.price_jh != null) {
                json.put("price_jh", this.price_jh);
            }
            if (this.safe_stock != null) {
                json.put("safe_stock", this.safe_stock);
            }
            if (this.stock != null) {
                json.put("stock", this.stock);
            }
            if (this.sku_name != null) {
                json.put("sku_name", this.sku_name);
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, and the partly built object is still
            // returned.
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Overwrites each field whose value in the argument is not null. With this.stock = "3" and an
     * argument stock of "0", stock becomes "0", while a null price there keeps the current price.
     * The argument must not be null.
     */
    public SkuListTable update(SkuListTable jiecaoTable) {
        if (jiecaoTable.skuImg != null) {
            this.skuImg = jiecaoTable.skuImg;
        }
        if (jiecaoTable.name != null) {
            this.name = jiecaoTable.name;
        }
        if (jiecaoTable.price != null) {
            this.price = jiecaoTable.price;
        }
        if (jiecaoTable.price_sc != null) {
            this.price_sc = jiecaoTable.price_sc;
        }
        if (jiecaoTable.price_jh != null) {
            this.price_jh = jiecaoTable.price_jh;
        }
        if (jiecaoTable.safe_stock != null) {
            this.safe_stock = jiecaoTable.safe_stock;
        }
        if (jiecaoTable.stock != null) {
            this.stock = jiecaoTable.stock;
        }
        if (jiecaoTable.sku_name != null) {
            this.sku_name = jiecaoTable.sku_name;
        }
        return this;
    }

}
