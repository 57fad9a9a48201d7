/*
 * Converts a JSON reply with "data", "result" and "status" strings into public fields and back.
 * fromJson fills them, and the JSON constructor calls it. toJson, used by toString, emits the
 * non-null fields. update merges another instance's non-null fields, and getInstance shares one
 * lazily created instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_likeDeleteResponse {
    public static User_likeDeleteResponse instance;
    /**
     * The instance is made on first use; later calls return the same object.
     */
    public static User_likeDeleteResponse getInstance(){
        if (instance == null){
            instance = new User_likeDeleteResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_likeDeleteResponse() {
        super();
    }

    public User_likeDeleteResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public User_likeDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Each field is set on every parse, because optString returns "" for a missing key.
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
            // Only non-null fields are written, so a fresh instance serializes to {}.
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
     * Only other's non-null fields overwrite, and other must not be null.
     */
    public User_likeDeleteResponse update(User_likeDeleteResponse other){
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
