/*
 * Holds one record of string fields and converts it to and from org.json objects. Data comes in
 * through the JSON constructor or fromJson, can be merged from another record with update, and
 * goes out through toJson, which toString also uses. A lazily created shared instance is kept in a
 * public static field. Values are stored as text exactly as read, with no parsing or checks.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_typeTable {
    /**
     * Shared object handed out by getInstance; it stays null until the first call.
     */
    public static Item_typeTable instance = null;

    public String add_time;

    public Item_typeTable() {

    }

    public Item_typeTable(JSONObject json) {
        fromJson(json);
    }

    public static Item_typeTable getInstance() {
        if (instance == null) {
            instance = new Item_typeTable();
        }
        return instance;
    }

    /**
     * A null argument returns null and leaves the fields unchanged. optString gives an empty
     * string for a missing key and the text form of any other value, so {"id": 5} sets id to "5"
     * and a missing name sets name to "".
     */
    public Item_typeTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("add_time") != null) {
            this.add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("img") != null) {
            this.img = json.optString("img");
        }
        if (json.optString("is_hots") != null) {
            this.is_hots = json.optString("is_hots");
        }
        if (json.optString("name") != null) {
            this.name = json.optString("name");
        }
        if (json.optString("ordid") != null) {
            this.ordid = json.optString("ordid");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    /**
     * Null fields are left out. If a JSONException occurs, it is printed and the object built so
     * far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.add_time != null) {
                json.put("add_time", this.add_time);
            }
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.img != null) {
                json.put("img", this.img);
            }
            if (this.is_hots != null) {
                json.put("is_hots", this.is_hots);
            }
            if (this.name != null) {
                json.put("name", this.name);
            }
            if (this.ordid != null) {
                json.put("ordid", this.ordid);
            }
            if (this.status != null) {
                json.put("status", this.status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Copies each non-null field of item onto this one and returns this; a null item throws
     * NullPointerException. A record parsed by fromJson holds "" for its missing keys, so merging
     * it overwrites those fields here with "".
     */
    public Item_typeTable update(Item_typeTable item) {
        if (item.add_time != null) {
            this.add_time = item.add_time;
        }
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.img != null) {
            this.img = item.img;
        }
        if (item.is_hots != null) {
            this.is_hots = item.is_hots;
        }
        if (item.name != null) {
            this.name = item.name;
        }
        if (item.ordid != null) {
            this.ordid = item.ordid;
        }
        if (item.status != null) {
            this.status = item.status;
        }
        return this;
    }

    public String id;
    public String img;
    public String is_hots;
    public String name;
    public String ordid;
    public String status;

    /**
     * Returns the same fixed label for every instance, whatever the field values.
     */
    public String getShortName() {
        return "item_type";
    }
}
