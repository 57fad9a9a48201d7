/*
 * Converts a JSON reply with a nested UserTable under "data" and "result" and "status" strings
 * into public fields and back. fromJson parses, and the JSON constructor calls it. toJson
 * serializes data through its own toJson and adds the non-null strings, and toString returns that
 * text. update merges another instance, and getInstance keeps one lazily created shared object.
 */
package com.welnora.response;

import com.welnora.table.UserTable;

import org.json.JSONException;
import org.json.JSONObject;

public class User_bindCallbackResponse {
    public static User_bindCallbackResponse instance;
    public static User_bindCallbackResponse getInstance(){
        if (instance == null){
            instance = new User_bindCallbackResponse();
        }
        return instance;
    }

    public UserTable data;
    public String result;
    public String status;


    public User_bindCallbackResponse() {
        super();
    }

    public User_bindCallbackResponse(JSONObject json) {
        super();
        // With null input fromJson returns early, so data, result and status remain null.
        this.fromJson(json);
    }

    public User_bindCallbackResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // data is always rebuilt here, even without a "data" key, in which case optJSONObject
        // supplies null to the UserTable constructor.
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
            // On a JSONException the trace is printed and the partial object is returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * data is assigned by reference, so both instances then share one UserTable.
     */
    public User_bindCallbackResponse update(User_bindCallbackResponse other){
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
