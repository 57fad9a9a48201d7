/*
 * Holds only the paging setting of an order item list query and converts it to and from org.json.
 * fromJson wraps the nested pageParams object, toJson writes it back through
 * PageParamsData.toJson, update copies it from another request, and getInstance returns one shared
 * object.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class Order_itemListsRequest {
    public static Order_itemListsRequest instance;

    /**
     * Creates the shared instance on the first call and returns it on each later call.
     */
    public static Order_itemListsRequest getInstance() {
        if (instance == null) {
            instance = new Order_itemListsRequest();
        }
        return instance;
    }

    public PageParamsData pageParams;

    public Order_itemListsRequest() {
    }

    public Order_itemListsRequest(JSONObject jsonObj) {
        this.fromJson(jsonObj);
    }

    public Order_itemListsRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Always builds a new PageParamsData, passing null when pageParams is absent or not a JSON
        // object.
        this.pageParams = new PageParamsData(json.optJSONObject("pageParams"));
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.pageParams != null) {
                json.put("pageParams", this.pageParams.toJson());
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
     * The PageParamsData reference is shared with info rather than copied, so later changes to it
     * affect both requests.
     */
    public Order_itemListsRequest update(Order_itemListsRequest info) {
        if (info.pageParams != null) {
            this.pageParams = info.pageParams;
        }
        return this;
    }
}
