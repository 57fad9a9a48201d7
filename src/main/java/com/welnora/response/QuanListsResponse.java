/*
 * Represents a JSON object with a QuanListsData under "data" and strings under "result" and
 * "status". fromJson fills the fields from JSON, and toJson rebuilds JSON from the non-null
 * fields. update overlays non-null fields of another instance, and getInstance supplies one lazily
 * created shared instance to merge into.
 */
package com.welnora.response;

import com.welnora.data.QuanListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class QuanListsResponse {
    // attribute
    public QuanListsData data;
    public String result;
    public String status;

    // 单例
    public static QuanListsResponse instance;

    public static QuanListsResponse getInstance() {
        if (instance == null) {
            instance = new QuanListsResponse();
        }
        return instance;
    }

    // constructor

    public QuanListsResponse() {
    }

    public QuanListsResponse(JSONObject json) {
        fromJson(json);
    }

    // 解析方法

    public QuanListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        this.data = new QuanListsData(json.optJSONObject("data"));
        // optString never yields null, so a missing key stores "". For example, parsing
        // {"result":"A"} gives result "A" and status "".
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
                json.put("data", data.toJson());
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
        return this.toJson().toString();
    }

    // update
    public QuanListsResponse update(QuanListsResponse rawResponse) {
        // Only non-null fields of rawResponse are copied, by reference. A parsed object has no
        // null fields, so all three are replaced. The method returns this, so calls can be
        // chained.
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
