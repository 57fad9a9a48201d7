/*
 * Models a reply whose "data" key holds a nested object read by OrderListsData, next to "result"
 * and "status" strings. Data comes in through the JSONObject constructor or fromJson and goes out
 * through toJson and toString. update merges another instance, and getInstance keeps one lazily
 * created object in a public static field.
 */
package com.welnora.response;

import com.welnora.data.OrderListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListsResponse {
    public static OrderListsResponse instance;
    /**
     * 列表
     */
    public OrderListsData data;
    public String result;
    public String status;

    public OrderListsResponse() {}

    public OrderListsResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderListsResponse getInstance() {
        if (instance == null) {
            instance = new OrderListsResponse();
        }
        return instance;
    }

    /**
     * Returns null when json is null and leaves the fields as they were; otherwise it returns
     * this.
     */
    public OrderListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A new OrderListsData replaces data on each call; it is built from null when "data" is
        // absent or not an object.
        this.data = new OrderListsData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    /**
     * Null fields are omitted; a JSONException is printed and the JSON built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            OrderListsData orderListsData = this.data;
            if (orderListsData != null) {
                json.put("data", orderListsData.toJson());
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
     * A null argument throws NullPointerException; the argument's data is shared by reference.
     */
    public OrderListsResponse update(OrderListsResponse orderListsResponse) {
        OrderListsData orderListsData = orderListsResponse.data;
        if (orderListsData != null) {
            this.data = orderListsData;
        }
        String result = orderListsResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderListsResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
