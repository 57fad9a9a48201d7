/*
 * Turns a JSON reply with "data", "result" and "status" strings into public fields and back.
 * fromJson or the JSON constructor fills them, toJson and toString write out the non-null ones,
 * and update merges another instance into this one. getInstance lazily creates a single shared
 * instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResetPasswordResponse {
    public static UserResetPasswordResponse instance;
    public static UserResetPasswordResponse getInstance(){
        if (instance == null){
            instance = new UserResetPasswordResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public UserResetPasswordResponse() {
        super();
    }

    public UserResetPasswordResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public UserResetPasswordResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString yields an empty string for a missing key, so every field is overwritten; for
        // example, {"status":"ok"} leaves data and result as "".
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
            // On a JSONException the trace is printed, and the keys added so far are still
            // returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * other must be non-null. Only its non-null fields are copied, and an empty string from a
     * missing key counts as set and overwrites.
     */
    public UserResetPasswordResponse update(UserResetPasswordResponse other){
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
