/*
 * Maps a JSON reply with a nested ZoneListsData under "data" plus "result" and "status" strings to
 * public fields and back. fromJson parses, including through the JSON constructor. toJson
 * serializes data through its own toJson and adds the non-null strings, and toString prints the
 * result. update merges another instance in, and getInstance keeps one lazily made shared
 * instance.
 */
package com.welnora.response;

import com.welnora.data.ZoneListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneListsResponse {
    public static ZoneListsResponse instance;
    public static ZoneListsResponse getInstance(){
        if (instance == null){
            instance = new ZoneListsResponse();
        }
        return instance;
    }

    public ZoneListsData data;
    public String result;
    public String status;


    public ZoneListsResponse() {
        super();
    }

    public ZoneListsResponse(JSONObject json) {
        super();
        // If json is null fromJson returns early, so every field stays null.
        this.fromJson(json);
    }

    public ZoneListsResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A new ZoneListsData replaces data each parse, built from null when "data" is missing or
        // not an object.
        data = new ZoneListsData(json.optJSONObject("data"));
        if(json.optString("result")!=null){
            result = json.optString("result");
        }
        if(json.optString("status")!=null){
            status = json.optString("status");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            if(data != null){
                json.put("data", data.toJson());
            }
            if(result != null){
                json.put("result", result);
            }
            if(status != null){
                json.put("status", status);
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the partially filled object is returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * data is shared by reference with other afterwards; other must be non-null.
     */
    public ZoneListsResponse update(ZoneListsResponse other){
        if(other.data != null){
            data = other.data;
        }
        if(other.result != null){
            result = other.result;
        }
        if(other.status != null){
            status = other.status;
        }

        return this;
    }
}
