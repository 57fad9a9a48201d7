/*
 * Represents a reply carrying the strings "data", "result" and "status", read from and written to
 * org.json objects. fromJson parses them, toJson serializes the non-null fields, and toString
 * prints that text. update merges another instance field by field, and getInstance returns one
 * lazily built object stored in the public static instance field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderConfirmResponse {
    public static OrderOrderConfirmResponse instance;
    public String data;
    public String result;
    public String status;

    public OrderOrderConfirmResponse() {
    }

    public OrderOrderConfirmResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Builds the object on the first call; later calls return the same one, together with whatever
     * fields earlier callers set.
     */
    public static OrderOrderConfirmResponse getInstance() {
        if (instance == null) {
            instance = new OrderOrderConfirmResponse();
        }
        return instance;
    }

    /**
     * For a null json nothing changes and null is returned; otherwise this is returned so calls
     * can be chained.
     */
    public OrderOrderConfirmResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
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
     * A JSONException from put is printed and the partial object is returned rather than thrown.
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
     * Fields that are null in the argument leave this object's values unchanged.
     */
    public OrderOrderConfirmResponse update(OrderOrderConfirmResponse orderOrderConfirmResponse) {
        String data = orderOrderConfirmResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = orderOrderConfirmResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderOrderConfirmResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
