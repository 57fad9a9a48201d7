/*
 * Holds a reply envelope with a nested object parsed by Order_itemListsData under "data" and two
 * strings, "result" and "status". Input flows through the JSONObject constructor or fromJson, and
 * output through toJson and toString. update folds another envelope's non-null fields into this
 * one, and getInstance returns a single lazily built object from the public static instance field.
 */
package com.welnora.response;

import com.welnora.data.Order_itemListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_itemListsResponse {
    public static Order_itemListsResponse instance;
    public Order_itemListsData data;
    public String result;
    public String status;

    public Order_itemListsResponse() {}

    public Order_itemListsResponse(JSONObject json) {
        fromJson(json);
    }

    public static Order_itemListsResponse getInstance() {
        if (instance == null) {
            instance = new Order_itemListsResponse();
        }
        return instance;
    }

    /**
     * Returns null and changes nothing for a null json; otherwise it returns this.
     */
    public Order_itemListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optJSONObject gives null for a missing or non-object "data", and that null reaches the
        // Order_itemListsData constructor.
        this.data = new Order_itemListsData(json.optJSONObject("data"));
        // A missing key makes optString return an empty string, so result is set to "" instead of
        // being kept.
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            Order_itemListsData order_itemListsData = this.data;
            if (order_itemListsData != null) {
                json.put("data", order_itemListsData.toJson());
            }
            String result = this.result;
            if (result != null) {
                json.put("result", result);
            }
            String status = this.status;
            if (status != null) {
                json.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * A null argument throws NullPointerException.
     */
    public Order_itemListsResponse update(Order_itemListsResponse order_itemListsResponse) {
        Order_itemListsData order_itemListsData = order_itemListsResponse.data;
        if (order_itemListsData != null) {
            this.data = order_itemListsData;
        }
        String result = order_itemListsResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = order_itemListsResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
