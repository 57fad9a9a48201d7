/*
 * Models a reply whose "data" key holds a nested object read by Order_refundListsData, alongside
 * "result" and "status" strings. fromJson fills the fields from a parsed org.json object, toJson
 * builds the reverse object without null fields, and toString prints it. update merges another
 * instance, while getInstance keeps one lazily created object in the public static instance field.
 */
package com.welnora.response;

import com.welnora.data.Order_refundListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_refundListsResponse {
    public static Order_refundListsResponse instance;
    /**
     * 列表
     */
    public Order_refundListsData data;
    public String result;
    public String status;

    public Order_refundListsResponse() {}

    public Order_refundListsResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the object only while instance is null; afterwards the same object is returned.
     */
    public static Order_refundListsResponse getInstance() {
        if (instance == null) {
            instance = new Order_refundListsResponse();
        }
        return instance;
    }

    public Order_refundListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Rebuilt on every parse; when "data" is missing or not an object, optJSONObject hands
        // null to the Order_refundListsData constructor.
        this.data = new Order_refundListsData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    /**
     * A JSONException from put is printed and the JSON built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            Order_refundListsData order_refundListsData = this.data;
            if (order_refundListsData != null) {
                json.put("data", order_refundListsData.toJson());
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
     * data is copied by reference, so both instances then share one Order_refundListsData.
     */
    public Order_refundListsResponse update(Order_refundListsResponse order_refundListsResponse) {
        Order_refundListsData order_refundListsData = order_refundListsResponse.data;
        if (order_refundListsData != null) {
            this.data = order_refundListsData;
        }
        String result = order_refundListsResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = order_refundListsResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
