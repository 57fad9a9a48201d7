/*
 * Wraps a single "id" string for JSON use. fromJson reads it, toJson writes it when set, update
 * copies it when non-null, and getInstance keeps one shared object.
 */
package com.welnora.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件： QuanExchange_quanData
 */
public class QuanExchange_quanData {

    /**
     * 单例：QuanExchange_quanData
     */
    public static QuanExchange_quanData instance;
    public String id;

    public static QuanExchange_quanData getInstance(){
        if(instance == null){
            instance = new QuanExchange_quanData();
        }

        return instance;
    }

    public QuanExchange_quanData() {

    }

    public QuanExchange_quanData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    /**
     * Returns null for null input. Otherwise id is always assigned, and becomes "" when the key is
     * absent, because optString does not return null.
     */
    public QuanExchange_quanData fromJson(JSONObject jsonObject) {

        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("id") != null){
            id = jsonObject.optString("id");
        }

        return this;
    }

    //QuanExchange_quanData to JSONObject
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (id != null) {
            json.put("id", id);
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
     * An id of null in other leaves this id as it is; any other value, "" included, replaces it.
     */
    public QuanExchange_quanData update(QuanExchange_quanData other){
        if(other.id != null){
            this.id = other.id;
        }

        return this;
    }
}
