/*
 * Wraps a reply holding three strings, "data", "result" and "status", converting between them and
 * org.json objects. fromJson reads the keys, toJson writes the non-null fields back, and toString
 * prints the result. update merges another instance, and getInstance hands out one lazily built
 * object kept in the public static instance field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGet_order_feeResponse {
    public static OrderGet_order_feeResponse instance;
    public String data;
    public String result;
    public String status;

    public OrderGet_order_feeResponse() {}

    public OrderGet_order_feeResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Creates the object only while instance is null, so every later call returns the same one.
     */
    public static OrderGet_order_feeResponse getInstance() {
        if (instance == null) {
            instance = new OrderGet_order_feeResponse();
        }
        return instance;
    }

    public OrderGet_order_feeResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString turns a numeric value into its text, so a number under "data" is kept as a
        // string; a missing key gives an empty string.
        if (json.optString("data") != null) {
            this.data = json.optString("data");
        }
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
            String data = this.data;
            if (data != null) {
                json.put("data", data);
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
     * For example, an argument with data "5" and null result and status changes only data here.
     */
    public OrderGet_order_feeResponse update(OrderGet_order_feeResponse orderGet_order_feeResponse) {
        String data = orderGet_order_feeResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = orderGet_order_feeResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderGet_order_feeResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
