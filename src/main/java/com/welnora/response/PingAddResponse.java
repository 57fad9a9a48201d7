/*
 * Represents a reply of three strings under "data", "result" and "status", read from and written
 * to org.json objects. fromJson parses them, toJson serializes the non-null fields, and toString
 * prints that text. update merges another instance field by field, and getInstance returns one
 * lazily built object stored in the public static instance field.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class PingAddResponse {
    public static PingAddResponse instance;
    public String data;
    public String result;
    public String status;

    public PingAddResponse() {}

    /**
     * Delegates to fromJson; a null json leaves all fields null.
     */
    public PingAddResponse(JSONObject json) {
        fromJson(json);
    }

    public static PingAddResponse getInstance() {
        if (instance == null) {
            instance = new PingAddResponse();
        }
        return instance;
    }

    public PingAddResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing key still sets data, since optString then returns an empty string.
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
     * A JSONException from put is printed and the partial object is returned.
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
     * Only the argument's non-null fields overwrite these.
     */
    public PingAddResponse update(PingAddResponse pingAddResponse) {
        String data = pingAddResponse.data;
        if (data != null) {
            this.data = data;
        }
        String result = pingAddResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = pingAddResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
