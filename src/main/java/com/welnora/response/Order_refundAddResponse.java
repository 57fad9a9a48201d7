/*
 * Carries a reply of three strings, "data", "result" and "status", converted to and from org.json
 * objects. fromJson reads them, toJson writes back the non-null ones, and toString prints that
 * JSON. update merges in the non-null fields of another instance, and getInstance lazily creates
 * one object held in a public static field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_refundAddResponse {
    public static Order_refundAddResponse instance;
    public String data;
    public String result;
    public String status;

    public Order_refundAddResponse() {}

    /**
     * Delegates to fromJson; a null json leaves every field null.
     */
    public Order_refundAddResponse(JSONObject json) {
        fromJson(json);
    }

    public static Order_refundAddResponse getInstance() {
        if (instance == null) {
            instance = new Order_refundAddResponse();
        }
        return instance;
    }

    public Order_refundAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // optString returns text for a present value of any type and an empty string for a missing
        // key, so data is set either way.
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

    /**
     * Null fields are omitted, so a fresh instance serializes to {}.
     */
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
     * Fields that are null in the argument keep their current values here.
     */
    public Order_refundAddResponse update(Order_refundAddResponse order_refundAddResponse) {
        String data = order_refundAddResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = order_refundAddResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = order_refundAddResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
