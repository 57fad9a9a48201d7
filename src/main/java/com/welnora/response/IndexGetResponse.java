/*
 * Holds a reply whose "data" object is parsed into IndexGetData, together with "result" and
 * "status" strings. toJson reverses the parse, and update merges in the non-null fields of another
 * reply. getInstance gives out one lazily created static instance.
 */
package com.welnora.response;

import com.welnora.data.IndexGetData;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexGetResponse {

    public static IndexGetResponse instance;

    public static IndexGetResponse getInstance(){
        if(instance == null){
            instance = new IndexGetResponse();
        }
        return instance;
    }

    public IndexGetData data;
    public String result;
    public String status;

    public IndexGetResponse(){
    }

    public IndexGetResponse(JSONObject object){
        fromJson(object);
    }

    /**
     * data is reassigned on every parse. When "data" is absent or not an object, IndexGetData is
     * built from null. Missing "result" or "status" keys become empty strings.
     */
    public IndexGetResponse fromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        data = new IndexGetData(jsonObject.optJSONObject("data"));
        if(jsonObject.optString("result") != null) result = jsonObject.optString("result");
        if(jsonObject.optString("status") != null) status = jsonObject.optString("status");
        return this;
    }

    /**
     * The nested object is written by IndexGetData's own toJson. A JSONException is printed, and
     * the keys already added are kept.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(data != null) jsonObject.put("data", data.toJson());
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
     * Merging assigns references, so after update both replies share the same IndexGetData. A null
     * argument throws NullPointerException.
     */
    public IndexGetResponse update(IndexGetResponse response){
        if(response.data != null)data = response.data;
        if(response.result != null)result = response.result;
        if(response.status != null)status = response.status;
        return this;
    }
}
