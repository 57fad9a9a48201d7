/*
 * Turns a JSON reply holding a nested UserTable under "data" and "result" and "status" strings
 * into public fields, and turns them back into JSON. fromJson, or the JSON constructor, fills the
 * fields. toJson and toString rebuild JSON from whichever fields are non-null. update merges
 * another instance into this one, and getInstance hands out one lazily created shared instance.
 */
package com.welnora.response;

import com.welnora.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRegisterResponse {
    public static UserRegisterResponse instance;
    public static UserRegisterResponse getInstance(){
        if (instance == null){
            instance = new UserRegisterResponse();
        }
        return instance;
    }

    public UserTable data;
    public String result;
    public String status;


    public UserRegisterResponse() {
        super();
    }

    public UserRegisterResponse(JSONObject json) {
        super();
        // With null input all fields stay null, because fromJson returns early and its result is
        // ignored here.
        this.fromJson(json);
    }

    public UserRegisterResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // data is replaced on every parse; optJSONObject passes null when the key is missing or is
        // not an object.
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
            // Null fields are skipped, so a default-constructed instance gives {}.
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

    public UserRegisterResponse update(UserRegisterResponse other){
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
