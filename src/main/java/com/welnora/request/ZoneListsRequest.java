/*
 * Carries one nested page-parameter object to and from JSON under the key "pageParams". fromJson
 * fills it from a JSONObject, toJson writes it back, and update merges in another request.
 * getInstance hands out one shared instance, created on its first call.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneListsRequest {

    public static ZoneListsRequest instance;

    public static ZoneListsRequest getInstance(){
        if(instance == null){
            instance = new ZoneListsRequest();
        }
        return instance;
    }

    public PageParamsData pageParams;

    public ZoneListsRequest(){
    }

    public ZoneListsRequest(JSONObject object){
        fromJson(object);
    }

    /**
     * Always replaces pageParams, even when the key is absent: optJSONObject then yields null, and
     * that null goes to the PageParamsData constructor. Returns null only for a null argument. The
     * constructor ignores that return value, so new ZoneListsRequest(null) leaves pageParams null.
     */
    public ZoneListsRequest fromJson(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        pageParams = new PageParamsData(jsonObject.optJSONObject("pageParams"));
        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if(pageParams != null) jsonObject.put("pageParams", pageParams.toJson());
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
     * Copies the other request's pageParams reference only when it is non-null, so both requests
     * then share that object. A null argument throws NullPointerException.
     */
    public ZoneListsRequest update(ZoneListsRequest request){
        if(request.pageParams != null)pageParams = request.pageParams;
        return this;
    }
}
