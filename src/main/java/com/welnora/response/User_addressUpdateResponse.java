/*
 * Carries a JSON reply's "data", "result" and "status" strings in public fields. fromJson, called
 * directly or by the JSON constructor, reads them. toJson and toString write back the non-null
 * fields. update merges another instance's non-null fields in, and getInstance lazily creates one
 * shared instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressUpdateResponse {
    public static User_addressUpdateResponse instance;
    /**
     * The instance is created only when the field is null; any later call returns the same object.
     */
    public static User_addressUpdateResponse getInstance(){
        if (instance == null){
            instance = new User_addressUpdateResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_addressUpdateResponse() {
        super();
    }

    public User_addressUpdateResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public User_addressUpdateResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString yields "" for a missing key, so a reply like {"data":"x"} leaves result and
        // status as "".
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
            // The error is printed instead of rethrown, so callers get whatever keys were added.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Non-null fields of other win, including empty strings from missing keys, and other must not
     * be null.
     */
    public User_addressUpdateResponse update(User_addressUpdateResponse other){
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
