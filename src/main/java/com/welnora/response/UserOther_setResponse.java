/*
 * Holds data, result and status as strings read from an org.json object. It writes them back with
 * toJson, leaving out nulls, and merges another instance's non-null fields through update.
 * getInstance keeps one shared instance, built on first request, to merge into.
 */
package com.welnora.response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOther_setResponse {
    // attribute
    public String data;
    public String result;
    public String status;

    // 单例
    public static UserOther_setResponse instance;

    public static UserOther_setResponse getInstance() {
        if (instance == null) {
            instance = new UserOther_setResponse();
        }
        return instance;
    }

    // constructor

    public UserOther_setResponse() {
    }

    public UserOther_setResponse(JSONObject json) {
        // The null that fromJson returns for a null argument is discarded, so the new object
        // simply keeps all fields null.
        fromJson(json);
    }

    // 解析方法

    public UserOther_setResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing key gives "" from optString. For example, parsing {"result":"A"} sets data and
        // status to "" and result to "A".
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
            if (this.data != null) {
                json.put("data", data);
            }
            if (this.result != null) {
                json.put("result", result);
            }
            if (this.status != null) {
                json.put("status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // others
    @Override
    public String toString() {
        // Text comes from toJson, so null fields are absent from it, and a default-constructed
        // instance prints {}.
        return this.toJson().toString();
    }

    // update
    public UserOther_setResponse update(UserOther_setResponse rawResponse) {
        if (rawResponse.data != null) {
            this.data = rawResponse.data;
        }
        if (rawResponse.result != null) {
            this.result = rawResponse.result;
        }
        if (rawResponse.status != null) {
            this.status = rawResponse.status;
        }

        return this;
    }
}
