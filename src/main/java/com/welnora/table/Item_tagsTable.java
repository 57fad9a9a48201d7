/*
 * Converts a tag-link record between org.json objects and five public string fields. fromJson
 * reads them, toJson writes the non-null ones, and update merges non-null values from another
 * instance into this one. getInstance keeps one lazily created static instance, and getShortName
 * returns a fixed key.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_tagsTable {
    public String id;
    public String is_hots;
    public String item_id;
    public String ordid;
    public String tags_id;

    public Item_tagsTable() {
    }

    public Item_tagsTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the instance on the first call without locking; afterwards it always returns the
     * same object.
     */
    public static Item_tagsTable getInstance() {
        if (instance == null) {
            instance = new Item_tagsTable();
        }
        return instance;
    }

    /**
     * Returns null only for null input. A missing key gives an empty string from optString, so
     * every field is assigned on each call.
     */
    public Item_tagsTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("id") != null) {
            id = json.optString("id");
        }
        if (json.optString("is_hots") != null) {
            is_hots = json.optString("is_hots");
        }
        if (json.optString("item_id") != null) {
            item_id = json.optString("item_id");
        }
        if (json.optString("ordid") != null) {
            ordid = json.optString("ordid");
        }
        if (json.optString("tags_id") != null) {
            tags_id = json.optString("tags_id");
        }
        return this;
    }

    /**
     * Null fields are omitted, so a default-constructed instance produces {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (id != null)
                json.put("id", id);
            if (is_hots != null)
                json.put("is_hots", is_hots);
            if (item_id != null)
                json.put("item_id", item_id);
            if (ordid != null)
                json.put("ordid", ordid);
            if (tags_id != null)
                json.put("tags_id", tags_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies the non-null fields of other by reference and keeps the rest, then returns this.
     */
    public Item_tagsTable update(Item_tagsTable other) {
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.is_hots != null) {
            this.is_hots = other.is_hots;
        }
        if (other.item_id != null) {
            this.item_id = other.item_id;
        }
        if (other.ordid != null) {
            this.ordid = other.ordid;
        }
        if (other.tags_id != null) {
            this.tags_id = other.tags_id;
        }
        return this;
    }

    public String getShortName() {
        return "item_tags";
    }

    public static Item_tagsTable instance;
}
