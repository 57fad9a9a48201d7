/*
 * Maps a JSON reply with a nested User_favsListsData under "data" plus "result" and "status"
 * strings to public fields and back. fromJson parses, also through the JSON constructor. toJson
 * writes data via its own toJson along with the non-null strings, and toString prints it. update
 * merges another instance in, and getInstance holds one lazily made shared instance.
 */
package com.welnora.response;

import com.welnora.data.User_favsListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class User_favsListsResponse {
    public static User_favsListsResponse instance;
    public static User_favsListsResponse getInstance(){
        if (instance == null){
            instance = new User_favsListsResponse();
        }
        return instance;
    }

    public User_favsListsData data;
    public String result;
    public String status;


    public User_favsListsResponse() {
        super();
    }

    public User_favsListsResponse(JSONObject json) {
        super();
        // A null argument makes fromJson return early, so all fields stay null.
        this.fromJson(json);
    }

    public User_favsListsResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // data is rebuilt on every parse, and it is given null when "data" is absent or not a JSON
        // object.
        data = new User_favsListsData(json.optJSONObject("data"));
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
            // Null fields are skipped, and the nested list data is serialized by its own toJson.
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
     * data is copied by reference, so both instances share one User_favsListsData afterwards.
     */
    public User_favsListsResponse update(User_favsListsResponse other){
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
