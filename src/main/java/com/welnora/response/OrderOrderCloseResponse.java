/*
 * Holds a reply of three strings under "data", "result" and "status" and maps them to and from
 * org.json objects. fromJson fills them, toJson emits the non-null ones, and toString prints that
 * JSON. update merges another instance's non-null strings, and getInstance lazily creates one
 * shared object in the public static instance field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderOrderCloseResponse {
    public static OrderOrderCloseResponse instance;
    public String data;
    public String result;
    public String status;

    public OrderOrderCloseResponse() {}

    /**
     * Delegates to fromJson; its null return for a null json is discarded, so all fields stay
     * null.
     */
    public OrderOrderCloseResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderOrderCloseResponse getInstance() {
        if (instance == null) {
            instance = new OrderOrderCloseResponse();
        }
        return instance;
    }

    public OrderOrderCloseResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Because optString yields an empty string for a missing key, these fields are overwritten
        // even when their keys are absent.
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
     * Only the argument's non-null fields replace these; a null argument throws
     * NullPointerException.
     */
    public OrderOrderCloseResponse update(OrderOrderCloseResponse orderOrderCloseResponse) {
        String data = orderOrderCloseResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = orderOrderCloseResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderOrderCloseResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
