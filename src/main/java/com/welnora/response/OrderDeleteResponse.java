/*
 * Carries a reply made of three strings, "data", "result" and "status", mapped to and from
 * org.json objects. fromJson reads them, toJson writes back only the non-null ones, and toString
 * prints that JSON. update merges another instance's non-null strings, and getInstance lazily
 * creates a single object kept in a public static field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDeleteResponse {
    public static OrderDeleteResponse instance;
    public String data;
    public String result;
    public String status;

    public OrderDeleteResponse() {}

    public OrderDeleteResponse(JSONObject json) {
        fromJson(json);
    }

    public static OrderDeleteResponse getInstance() {
        if (instance == null) {
            instance = new OrderDeleteResponse();
        }
        return instance;
    }

    /**
     * With a null json it returns null and changes nothing; otherwise it returns this.
     */
    public OrderDeleteResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing key makes optString return an empty string, so the check passes and data is
        // set to "" rather than left as it was.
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
     * A JSONException from put is printed, and the partial object is still returned.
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

    public OrderDeleteResponse update(OrderDeleteResponse orderDeleteResponse) {
        String data = orderDeleteResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = orderDeleteResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = orderDeleteResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
