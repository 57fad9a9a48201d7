/*
 * Maps a JSON reply with a nested User_addressListsData under "data" and "result" and "status"
 * strings to public fields and back. fromJson, or the JSON constructor, builds the fields. toJson
 * nests data.toJson and adds the non-null strings, and toString prints that. update merges another
 * instance, and getInstance shares one lazily made instance.
 */
package com.welnora.response;

import com.welnora.data.User_addressListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressListsResponse {
    public static User_addressListsResponse instance;
    public static User_addressListsResponse getInstance(){
        if (instance == null){
            instance = new User_addressListsResponse();
        }
        return instance;
    }

    public User_addressListsData data;
    public String result;
    public String status;


    public User_addressListsResponse() {
        super();
    }

    public User_addressListsResponse(JSONObject json) {
        super();
        // For a null argument fromJson returns at once, leaving data, result and status null.
        this.fromJson(json);
    }

    public User_addressListsResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A new User_addressListsData replaces data on every parse; it receives null when "data"
        // is missing or not an object.
        data = new User_addressListsData(json.optJSONObject("data"));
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
            // The nested part is serialized by its own toJson; null fields are left out.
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
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * data is taken by reference, so both instances then share the same User_addressListsData
     * object.
     */
    public User_addressListsResponse update(User_addressListsResponse other){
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
