/*
 * Carries one record as eight public strings and converts it to and from org.json objects. price,
 * prices, stock and safe_stock stay as text, with no numeric parsing here, so callers must parse
 * them. fromJson reads every key, toJson writes the non-null fields, and update overlays non-null
 * values from another instance. getInstance returns a single lazily created static instance.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_skuTable {
    public String id;
    public String item_id;
    public String name;
    public String price;
    public String prices;
    public String safe_stock;
    public String stock;
    public String val;

    public Item_skuTable() {
    }

    public Item_skuTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Lazy creation without locking; every call after the first returns the same object.
     */
    public static Item_skuTable getInstance() {
        if (instance == null) {
            instance = new Item_skuTable();
        }
        return instance;
    }

    /**
     * Null in, null out. optString turns JSON numbers into text, so a price of 12.5 is stored as
     * "12.5", and an absent key becomes an empty string rather than keeping a prior value.
     */
    public Item_skuTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("id") != null) {
            id = json.optString("id");
        }
        if (json.optString("item_id") != null) {
            item_id = json.optString("item_id");
        }
        if (json.optString("name") != null) {
            name = json.optString("name");
        }
        if (json.optString("price") != null) {
            price = json.optString("price");
        }
        if (json.optString("prices") != null) {
            prices = json.optString("prices");
        }
        if (json.optString("safe_stock") != null) {
            safe_stock = json.optString("safe_stock");
        }
        if (json.optString("stock") != null) {
            stock = json.optString("stock");
        }
        if (json.optString("val") != null) {
            val = json.optString("val");
        }
        return this;
    }

    /**
     * Only non-null fields are emitted, so values are written back as JSON strings even if they
     * were read from numbers.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (id != null)
                json.put("id", id);
            if (item_id != null)
                json.put("item_id", item_id);
            if (name != null)
                json.put("name", name);
            if (price != null)
                json.put("price", price);
            if (prices != null)
                json.put("prices", prices);
            if (safe_stock != null)
                json.put("safe_stock", safe_stock);
            if (stock != null)
                json.put("stock", stock);
            if (val != null)
                json.put("val", val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies each non-null field of other by reference and leaves the rest; returns this.
     */
    public Item_skuTable update(Item_skuTable other) {
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.item_id != null) {
            this.item_id = other.item_id;
        }
        if (other.name != null) {
            this.name = other.name;
        }
        if (other.price != null) {
            this.price = other.price;
        }
        if (other.prices != null) {
            this.prices = other.prices;
        }
        if (other.safe_stock != null) {
            this.safe_stock = other.safe_stock;
        }
        if (other.stock != null) {
            this.stock = other.stock;
        }
        if (other.val != null) {
            this.val = other.val;
        }
        return this;
    }

    /**
     * Fixed key naming this record type.
     */
    public String getShortName() {
        return "item_sku";
    }

    /**
     * Backing field for getInstance. It is public and static, so any code can replace it.
     */
    public static Item_skuTable instance;
}
