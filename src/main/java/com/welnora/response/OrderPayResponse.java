/*
 * Wraps a reply whose "data" object is read into OrderPayData, with "result" and "status" strings
 * beside it. fromJson parses it from org.json, toJson and toString serialize it back, and update
 * merges in the non-null fields of another instance. getInstance shares one lazily created object
 * through the public static instance field.
 */
package com.welnora.response;

import com.welnora.data.OrderPayData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayResponse {
    public static OrderPayResponse instance;
    /**
     * 单列
     */
    public OrderPayData data;
    public String result;
    public String status;

    public OrderPayResponse() {}

    /**
     * Delegates to fromJson; a null json leaves all fields null.
     */
    public OrderPayResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderPayResponse getInstance() {
        if (instance == null) {
            instance = new OrderPayResponse();
        }
        return instance;
    }

    public OrderPayResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Replaced on each parse, even when "data" is absent and optJSONObject passes null to
        // OrderPayData.
        this.data = new OrderPayData(json.optJSONObject("data"));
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
            OrderPayData orderPayData = this.data;
            if (orderPayData != null) {
                // Nested as the JSONObject produced by OrderPayData.toJson.
                json.put("data", orderPayData.toJson());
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
     * For example, merging an instance with only result set changes result and keeps data and
     * status; data is taken by reference.
     */
    public OrderPayResponse update(OrderPayResponse orderPayResponse) {
        OrderPayData orderPayData = orderPayResponse.data;
        if (orderPayData != null) {
            this.data = orderPayData;
        }
        String result = orderPayResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderPayResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
