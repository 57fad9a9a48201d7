/*
 * Converts a favorite record between org.json objects and six public string fields. fromJson fills
 * the fields, toJson writes the non-null ones back, and update merges non-null fields from another
 * instance into this one. getInstance keeps one lazily created static instance, and getShortName
 * returns a fixed key.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_favsTable {
    public String add_time;
    public String id;
    public String item_id;
    public String item_title;
    public String uid;
    public String uname;

    public Item_favsTable() {
    }

    public Item_favsTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the shared instance on the first call, without locking, and returns that same
     * instance afterwards.
     */
    public static Item_favsTable getInstance() {
        if (instance == null) {
            instance = new Item_favsTable();
        }
        return instance;
    }

    /**
     * Null input returns null. A missing key yields an empty string from optString, so every field
     * is assigned on each call; for example, an object without uname sets uname to empty.
     */
    public Item_favsTable fromJson(JSONObject json) {
        if (json == null) return null;
        if (json.optString("add_time") != null) {
            add_time = json.optString("add_time");
        }
        if (json.optString("id") != null) {
            id = json.optString("id");
        }
        if (json.optString("item_id") != null) {
            item_id = json.optString("item_id");
        }
        if (json.optString("item_title") != null) {
            item_title = json.optString("item_title");
        }
        if (json.optString("uid") != null) {
            uid = json.optString("uid");
        }
        if (json.optString("uname") != null) {
            uname = json.optString("uname");
        }
        return this;
    }

    /**
     * Fields left null are omitted, so a default-constructed instance gives {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (add_time != null)
                json.put("add_time", add_time);
            if (id != null)
                json.put("id", id);
            if (item_id != null)
                json.put("item_id", item_id);
            if (item_title != null)
                json.put("item_title", item_title);
            if (uid != null)
                json.put("uid", uid);
            if (uname != null)
                json.put("uname", uname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * Copies only the non-null fields of other, by reference, and returns this.
     */
    public Item_favsTable update(Item_favsTable other) {
        if (other.add_time != null) {
            this.add_time = other.add_time;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.item_id != null) {
            this.item_id = other.item_id;
        }
        if (other.item_title != null) {
            this.item_title = other.item_title;
        }
        if (other.uid != null) {
            this.uid = other.uid;
        }
        if (other.uname != null) {
            this.uname = other.uname;
        }
        return this;
    }

    /**
     * Fixed key naming this record type.
     */
    public String getShortName() {
        return "item_favs";
    }

    public static Item_favsTable instance;
}
