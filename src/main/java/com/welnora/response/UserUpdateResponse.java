/*
 * Maps a JSON reply with a nested UserTable under "data" plus "result" and "status" strings to
 * public fields and back. Parsing goes through fromJson, directly or via the JSON constructor.
 * Serialization goes through toJson, which toString reuses. update overlays another instance's
 * non-null fields, and getInstance keeps one lazily created shared object.
 */
package com.welnora.response;

import com.welnora.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateResponse {
    public static UserUpdateResponse instance;
    /**
     * Creates the shared instance on first use and returns that same object afterwards.
     */
    public static UserUpdateResponse getInstance(){
        if (instance == null){
            instance = new UserUpdateResponse();
        }
        return instance;
    }

    public UserTable data;
    public String result;
    public String status;


    public UserUpdateResponse() {
        super();
    }

    public UserUpdateResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public UserUpdateResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // This always assigns a new UserTable, even when "data" is absent, so a parsed instance
        // has non-null data and update copies it over every time.
        data = new UserTable(json.optJSONObject("data"));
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
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    public UserUpdateResponse update(UserUpdateResponse other){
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
