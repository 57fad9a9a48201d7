/*
 * Carries one zone record (id, name, ordid, remark, status) as strings and converts it to and from
 * org.json objects. fromJson reads all five keys, toJson writes the non-null ones back, and update
 * merges the non-null fields of another record. getInstance returns one lazily created shared
 * object.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTable{
    public static ZoneTable instance;

    public String id;
    public String name;
    /**
     * Kept as text, so sorting by this field as given compares strings, not numbers.
     */
    public String ordid;
    public String remark;
    public String status;

    public static ZoneTable getInstance() {
        if (instance == null) {
            instance = new ZoneTable();
        }
        return instance;
    }

    public ZoneTable() {

    }

    public ZoneTable(JSONObject jo) {
        fromJson(jo);
    }

    public ZoneTable fromJson(JSONObject jo) {
        // Returns null without changes; a ZoneTable built from null keeps all five fields null.
        if (jo == null) {
            return null;
        }

        // Each optString call returns "" for an absent key, so every field is set on every call.
        if (jo.optString("id") != null) {
            this.id = jo.optString("id");
        }
        if (jo.optString("name") != null) {
            this.name = jo.optString("name");
        }
        if (jo.optString("ordid") != null) {
            this.ordid = jo.optString("ordid");
        }
        if (jo.optString("remark") != null) {
            this.remark = jo.optString("remark");
        }
        if (jo.optString("status") != null) {
            this.status = jo.optString("status");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            if (this.id != null) {
                jo.put("id", this.id);
            }
            if (this.name != null) {
                jo.put("name", this.name);
            }
            if (this.ordid != null) {
                jo.put("ordid", this.ordid);
            }
            if (this.remark != null) {
                jo.put("remark", this.remark);
            }
            if (this.status != null) {
                jo.put("status", this.status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Only non-null values of data replace current ones, so data with just status set changes the
     * status alone.
     */
    public ZoneTable update(ZoneTable data) {
        if (data.id != null) {
            this.id = data.id;
        }
        if (data.name != null) {
            this.name = data.name;
        }
        if (data.ordid != null) {
            this.ordid = data.ordid;
        }
        if (data.remark != null) {
            this.remark = data.remark;
        }
        if (data.status != null) {
            this.status = data.status;
        }
        return this;
    }

    public String getShortName() {
        return "zone";
    }
}
