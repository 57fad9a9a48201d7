/*
 * Wraps a JSON reply whose "data", "result" and "status" are plain strings. fromJson, or the JSON
 * constructor, copies them into public fields. toJson and toString emit the non-null fields.
 * update folds another instance's non-null fields into this one, and getInstance returns one
 * lazily built shared instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressGetResponse {
    public static User_addressGetResponse instance;
    public static User_addressGetResponse getInstance(){
        if (instance == null){
            instance = new User_addressGetResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_addressGetResponse() {
        super();
    }

    public User_addressGetResponse(JSONObject json) {
        super();
        this.fromJson(json);
    }

    /**
     * This returns null for null input and otherwise returns this instance after filling it.
     */
    public User_addressGetResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // A missing key gives "" from optString, so after a parse none of the three fields are
        // null; for example, {} sets all three to "".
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
            // A JSONException is printed, and the keys already put are still returned.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * other must be non-null; each field is replaced only where other's field is non-null.
     */
    public User_addressGetResponse update(User_addressGetResponse other){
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
