/*
 * Accepts a reply object but reads no fields from it, so every instance serializes to an empty
 * object and toString gives "{}".
 */
package com.welnora.data;

import org.json.JSONObject;

/**
 * 文件： PublicGet_activity_listData
 */
public class PublicGet_activity_listData {

    public PublicGet_activity_listData(JSONObject jsonObject){
        fromJson(jsonObject);
    }

    public PublicGet_activity_listData fromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            // Null input returns null; any other input returns this unchanged.
            return null;
        }
        return this;
    }

    //PublicGet_activity_listData to JSONObject
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
