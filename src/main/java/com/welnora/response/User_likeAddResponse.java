/*
 * Keeps a JSON reply's "data", "result" and "status" strings in public fields. fromJson, or the
 * JSON constructor, reads them. toJson writes back the non-null ones, and toString returns that
 * text. update merges another instance, and getInstance lazily creates one shared instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_likeAddResponse {
    public static User_likeAddResponse instance;
    public static User_likeAddResponse getInstance(){
        if (instance == null){
            instance = new User_likeAddResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_likeAddResponse() {
        super();
    }

    public User_likeAddResponse(JSONObject json) {
        super();
        // With null input the fields stay null, since fromJson's return value is ignored.
        this.fromJson(json);
    }

    public User_likeAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString gives "" when a key is missing, so {"result":"0"} leaves data and status as
        // "".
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
            // The exception is only printed, and the caller receives the keys put so far.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * other must be non-null; its non-null fields, including empty strings, replace this
     * instance's.
     */
    public User_likeAddResponse update(User_likeAddResponse other){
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
