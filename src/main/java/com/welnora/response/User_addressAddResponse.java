/*
 * Holds a JSON reply's "data", "result" and "status" strings in public fields. fromJson or the
 * JSON constructor reads them, and toJson and toString write back only the non-null ones. update
 * overlays another instance, and getInstance shares one lazily made instance.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class User_addressAddResponse {
    public static User_addressAddResponse instance;
    public static User_addressAddResponse getInstance(){
        if (instance == null){
            instance = new User_addressAddResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;


    public User_addressAddResponse() {
        super();
    }

    public User_addressAddResponse(JSONObject json) {
        super();
        // The return value of fromJson is discarded, so a null argument simply leaves every field
        // null.
        this.fromJson(json);
    }

    public User_addressAddResponse fromJson(JSONObject json) {
        if (null == json) {
            return null;
        }

        // optString returns "" for an absent key, so a reply such as {"result":"1"} sets data and
        // status to "".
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
            // The exception is only printed; the caller still gets the partly filled object.
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }

    /**
     * Reads other's fields without a null check, so other must not be null; the instance assigned
     * to is returned for chaining.
     */
    public User_addressAddResponse update(User_addressAddResponse other){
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
