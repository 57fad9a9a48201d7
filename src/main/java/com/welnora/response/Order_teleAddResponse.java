/*
 * Holds a reply of three strings, "data", "result" and "status", mapped between fields and
 * org.json objects. fromJson fills them, toJson emits the non-null ones, and toString prints that
 * JSON. update merges another instance's non-null strings, and getInstance lazily creates a single
 * object kept in the public static instance field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_teleAddResponse {
    public static Order_teleAddResponse instance;
    public String data;
    public String result;
    public String status;

    public Order_teleAddResponse() {}

    public Order_teleAddResponse(JSONObject json) {
        fromJson(json);
    }

    public static Order_teleAddResponse getInstance() {
        if (instance == null) {
            instance = new Order_teleAddResponse();
        }
        return instance;
    }

    /**
     * Returns null with no change for a null json; otherwise it returns this so calls can be
     * chained.
     */
    public Order_teleAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // For a missing key optString gives an empty string, so data becomes "" rather than
        // keeping its old value.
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
     * For example, an argument with only status set changes status alone; a null argument throws
     * NullPointerException.
     */
    public Order_teleAddResponse update(Order_teleAddResponse order_teleAddResponse) {
        String data = order_teleAddResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = order_teleAddResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = order_teleAddResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
