/*
 * Reads and writes a JSON reply made of "data", "result" and "status" strings. Parsing happens in
 * fromJson, which the JSON constructor calls. toJson, and toString through it, emits the non-null
 * fields. update merges non-null fields from another instance. getInstance provides one lazily
 * created shared instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressDeleteResponse {
    public static User_addressDeleteResponse instance;
    /**
     * The shared object is made on the first call; later calls return it until the public field is
     * reassigned.
     */
    public static User_addressDeleteResponse getInstance(){
        if (instance == null){
            instance = new User_addressDeleteResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_addressDeleteResponse() {
        super();
    }

    public User_addressDeleteResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    public User_addressDeleteResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // Each key is read with optString, which returns an empty string when the key is missing,
        // so an earlier value is overwritten.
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
            // Only non-null fields are written, so an instance that was never parsed serializes to
            // {}.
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
     * An empty string is non-null, so a field parsed from a reply that lacked that key still
     * replaces this instance's value.
     */
    public User_addressDeleteResponse update(User_addressDeleteResponse other){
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
