/*
 * Wraps the "zone" object of a JSON reply in a ZoneTable and writes it back under the same key.
 * toString returns that JSON text.
 */
package com.welnora.data;

import com.welnora.table.ZoneTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： ZoneValidateData
 */
public class ZoneValidateData {

    public ZoneTable zone;

    public ZoneValidateData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public ZoneValidateData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        // ZoneTable's constructor receives whatever optJSONObject returns, which is null when the
        // key is missing or not an object. zone itself is still assigned.
        zone = new ZoneTable(jsonObject.optJSONObject("zone"));

        return this;
    }

    //ZoneValidateData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (zone != null) {
            json.put("zone", zone.toJson());
            }
        } catch (JSONException e) {

            e.printStackTrace();

        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
