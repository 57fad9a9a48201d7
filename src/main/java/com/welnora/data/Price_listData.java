/*
 * Holds a "max" and "min" pair as strings, read from and written to JSON under the same keys, with
 * no numeric parsing or check that min is below max.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： Price_listData
 */
public class Price_listData {

    /**
     * 单例：Price_listData
     */
    public static Price_listData instance;
    public String max;
    public String min;

    public static Price_listData getInstance(){
        if(instance == null){
            instance = new Price_listData();
        }

        return instance;
    }

    public Price_listData() {

    }

    public Price_listData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input; otherwise an absent key yields "", so both fields are non-null
     * afterwards.
     */
    public Price_listData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("max") != null){
            max = jsonObject.optString("max");
        }
        if(jsonObject.optString("min") != null){
            min = jsonObject.optString("min");
        }

        return this;
    }

    //Price_listData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (max != null) {
            json.put("max", max);
            }
            if (min != null) {
            json.put("min", min);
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
    /**
     * Replaces max and min only where other's value is non-null; an empty string still replaces.
     */
    public Price_listData update(Price_listData other){
        if(other.max != null){
            this.max = other.max;
        }
        if(other.min != null){
            this.min = other.min;
        }

        return this;
    }
}
