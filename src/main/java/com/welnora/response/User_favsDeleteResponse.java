/*
 * Converts between a JSON reply of "data", "result" and "status" strings and three public fields.
 * fromJson, called by the JSON constructor too, reads the reply. toJson emits the non-null fields,
 * and toString prints that. update merges another instance's non-null fields, and getInstance
 * shares one lazily created object.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsDeleteResponse {
    public static User_favsDeleteResponse instance;
    /**
     * Builds the shared instance on the first call and then keeps returning it.
     */
    public static User_favsDeleteResponse getInstance(){
        if (instance == null){
            instance = new User_favsDeleteResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_favsDeleteResponse() {
        super();
    }

    public User_favsDeleteResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public User_favsDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Missing keys read as "" through optString, so earlier values are always replaced on a
        // parse.
        if(json.optString("data")!=null){
            data = json.optString("data");
        }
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
                json.put("data", data);
            }
            if(result != null){
                json.put("result", result);
            }
            if(status != null){
                json.put("status", status);
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the keys put before it are kept in the returned
            // object.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Fields of other that are null are skipped, and other itself must not be null.
     */
    public User_favsDeleteResponse update(User_favsDeleteResponse other){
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
