/*
 * Holds one "setting" record of three strings with JSON conversion and a merge. data stays an
 * opaque string and is not parsed here.
 */
package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingTable {

    public String data;
    public String name;
    public String remark;
    public static SettingTable instance;

    /**
     * Creates the shared object on first use and returns that same object on every call after.
     */
    public static SettingTable getInstance() {
        if (instance == null){
            instance = new SettingTable();
        }
        return instance;
    }

    public SettingTable() {
    }

    public SettingTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Returns null for a null argument. Otherwise each of the three fields gets its key's text, or
     * "" when the key is absent.
     */
    public SettingTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.optString("data") != null) {
            this.data = jsonObject.optString("data");
        }
        if (jsonObject.optString("name") != null) {
            this.name = jsonObject.optString("name");
        }
        if (jsonObject.optString("remark") != null) {
            this.remark = jsonObject.optString("remark");
        }
        return this;
    }

    /**
     * Writes the non-null fields only, so a fresh object yields {} and one with only name set
     * yields a single key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.data != null) {
                json.put("data", this.data);
            }
            if (this.name != null) {
                json.put("name", this.name);
            }
            if (this.remark != null) {
                json.put("remark", this.remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toString() {
        return toJson().toString();
    }

    /**
     * A field is replaced only when the argument's value is not null, so merging an argument with
     * just remark set changes remark alone.
     */
    public SettingTable update(SettingTable jiecaoTable) {
        if (jiecaoTable.data != null) {
            this.data = jiecaoTable.data;
        }
        if (jiecaoTable.name != null) {
            this.name = jiecaoTable.name;
        }
        if (jiecaoTable.remark != null) {
            this.remark = jiecaoTable.remark;
        }
        return this;
    }

    /**
     * Fixed short name for this record type.
     */
    public String getShortName() {
        return "setting";
    }

}
