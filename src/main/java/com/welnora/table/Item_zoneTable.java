/*
 * Carries three strings, id, item_id and zone_id, and moves them between org.json objects and
 * fields. fromJson reads them, update overlays non-null values from another record, and toJson
 * writes them back out; toString prints that JSON as text.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class Item_zoneTable {
    public static Item_zoneTable instance = null;

    public String item_id;

    public Item_zoneTable() {

    }

    public Item_zoneTable(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards;
     * setting instance to null makes the next call create a new one.
     */
    public static Item_zoneTable getInstance() {
        if (instance == null) {
            instance = new Item_zoneTable();
        }
        return instance;
    }

    /**
     * A null argument returns null. Otherwise all three fields are set, and a missing key gives
     * "".
     */
    public Item_zoneTable fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.optString("id") != null) {
            this.id = json.optString("id");
        }
        if (json.optString("item_id") != null) {
            this.item_id = json.optString("item_id");
        }
        if (json.optString("zone_id") != null) {
            this.zone_id = json.optString("zone_id");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.item_id != null) {
                json.put("item_id", this.item_id);
            }
            if (this.zone_id != null) {
                json.put("zone_id", this.zone_id);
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
     * Fields that are null in item keep their current value here.
     */
    public Item_zoneTable update(Item_zoneTable item) {
        if (item.id != null) {
            this.id = item.id;
        }
        if (item.item_id != null) {
            this.item_id = item.item_id;
        }
        if (item.zone_id != null) {
            this.zone_id = item.zone_id;
        }
        return this;
    }

    public String id;
    public String zone_id;

    public String getShortName() {
        return "item_zone";
    }
}
