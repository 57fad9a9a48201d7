/*
 * Holds the "data", "result" and "status" strings of a JSON reply. fromJson, or the JSON
 * constructor, fills them. toJson and toString write the non-null ones back. update merges in
 * non-null fields from another instance, and getInstance returns one lazily created shared
 * instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsAddResponse {
    public static User_favsAddResponse instance;
    public static User_favsAddResponse getInstance(){
        if (instance == null){
            instance = new User_favsAddResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_favsAddResponse() {
        super();
    }

    public User_favsAddResponse(JSONObject json) {
        super();
        // The result of fromJson is not used, so null input leaves every field null.
        this.fromJson(json);
    }

    public User_favsAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString returns an empty string for a missing key, so each parse sets all three
        // fields; for example, {} gives "", "" and "".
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
            // Null fields are omitted, so a default-constructed instance yields {}.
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
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * other must be non-null; an empty string from a missing key still overwrites.
     */
    public User_favsAddResponse update(User_favsAddResponse other){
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
