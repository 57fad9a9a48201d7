/*
 * Models a reply whose "data", "result" and "status" are all plain strings. A reply is parsed with
 * fromJson, written back with toJson, and merged with update. getInstance returns one static
 * instance, created lazily and shared by all callers.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAddResponse {

    public static CartAddResponse instance;

    public static CartAddResponse getInstance(){
        if(instance == null){
            instance = new CartAddResponse();
        }
        return instance;
    }

    public String data;
    public String result;
    public String status;

    public CartAddResponse(){
    }

    public CartAddResponse(JSONObject object){
        fromJson(object);
    }

    /**
     * Each optString call yields an empty string for a missing key, so after parsing a non-null
     * object all three fields are non-null. Parsing {"result":"ok"} gives data and status as empty
     * strings.
     */
    public CartAddResponse fromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        if(jsonObject.optString("data") != null) data = jsonObject.optString("data");
        if(jsonObject.optString("result") != null) result = jsonObject.optString("result");
        if(jsonObject.optString("status") != null) status = jsonObject.optString("status");
        return this;
    }

    /**
     * Only non-null fields are written. If put throws, the stack trace is printed and the keys
     * added so far are returned.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(data != null) jsonObject.put("data", data);
            if(result != null) jsonObject.put("result", result);
            if(status != null) jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * Because a parsed reply has no null fields, merging it overwrites all three target fields,
     * empty strings included.
     */
    public CartAddResponse update(CartAddResponse response){
        if(response.data != null)data = response.data;
        if(response.result != null)result = response.result;
        if(response.status != null)status = response.status;
        return this;
    }
}
