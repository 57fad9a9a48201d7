package com.welnora.table;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores one pair of dataid and datatext strings and converts them to and from an org.json object.
 * fromJson fills the pair, toJson writes out whichever is not null, and update merges another pair
 * into this one.
 */
public class SkuNameListTable {

    public String dataid;
    public String datatext;
    public static SkuNameListTable instance;

    /**
     * Creates the shared object lazily and returns that same object on every later call.
     */
    public static SkuNameListTable getInstance() {
        if (instance == null){
            instance = new SkuNameListTable();
        }
        return instance;
    }

    public SkuNameListTable() {
    }

    public SkuNameListTable(JSONObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Returns null for a null argument. Otherwise both fields are set, to "" when a key is absent,
     * since optString never yields null here.
     */
    public SkuNameListTable fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        if (jsonObject.optString("dataid") != null) {
            this.dataid = jsonObject.optString("dataid");
        }
        if (jsonObject.optString("datatext") != null) {
            this.datatext = jsonObject.optString("datatext");
        }
        return this;
    }

    /**
     * Writes only the non-null fields, so a fresh object gives {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.dataid != null) {
                json.put("dataid", this.dataid);
            }
            if (this.datatext != null) {
                json.put("datatext", this.datatext);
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
     * A field is taken from the argument only if it is not null. An argument with dataid = "2" and
     * datatext = null changes dataid alone.
     */
    public SkuNameListTable update(SkuNameListTable jiecaoTable) {
        if (jiecaoTable.dataid != null) {
            this.dataid = jiecaoTable.dataid;
        }
        if (jiecaoTable.datatext != null) {
            this.datatext = jiecaoTable.datatext;
        }
        return this;
    }

}
