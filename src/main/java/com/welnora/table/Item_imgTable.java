/*
 * Converts an image record between org.json objects and six public string fields. fromJson reads
 * the fields, toJson writes the non-null ones, and update merges non-null values from another
 * instance. getInstance hands out one lazily created static instance, and getShortName returns a
 * fixed key.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_imgTable {
    public String add_time;
    public String id;
    public String img;
    public String item_id;
    public String status;
    public String type;

    public Item_imgTable() {
    }

    public Item_imgTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the instance lazily without locking; each later call returns the same shared object.
     */
    public static Item_imgTable getInstance() {
        if (instance == null) {
            instance = new Item_imgTable();
        }
        return instance;
    }

    /**
     * Returns null for null input; otherwise it returns this. Absent keys become empty strings
     * through optString, so every field is overwritten on each call.
     */
    public Item_imgTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) {
            add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            id = json.optString("id");
        }
        if (json.optString("img") != null) {
            img = json.optString("img");
        }
        if (json.optString("item_id") != null) {
            item_id = json.optString("item_id");
        }
        if (json.optString("status") != null) {
            status = json.optString("status");
        }
        if (json.optString("type") != null) {
            type = json.optString("type");
        }
        return this;
    }

    /**
     * Null fields are left out, so an unfilled instance serializes to {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null)
                json.put("add_time", add_time);
            if (id != null)
                json.put("id", id);
            if (img != null)
                json.put("img", img);
            if (item_id != null)
                json.put("item_id", item_id);
            if (status != null)
                json.put("status", status);
            if (type != null)
                json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Overlays the non-null fields of other onto this, by reference, and returns this for
     * chaining.
     */
    public Item_imgTable update(Item_imgTable other) {
        if (other.add_time != null) {
            this.add_time = other.add_time;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.img != null) {
            this.img = other.img;
        }
        if (other.item_id != null) {
            this.item_id = other.item_id;
        }
        if (other.status != null) {
            this.status = other.status;
        }
        if (other.type != null) {
            this.type = other.type;
        }
        return this;
    }

    /**
     * Fixed key naming this record type.
     */
    public String getShortName() {
        return "item_img";
    }

    public static Item_imgTable instance;
}
