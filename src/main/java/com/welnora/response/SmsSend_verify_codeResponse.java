/*
 * Wraps a JSON object holding a SmsSend_verify_codeData under "data" plus result and status
 * strings. fromJson reads the fields in place, and toJson writes back those that are non-null.
 * update merges the non-null fields of a second instance into this one. The shared object from
 * getInstance is built lazily on first request.
 */
package com.welnora.response;

import com.welnora.data.SmsSend_verify_codeData;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsSend_verify_codeResponse {
    // attribute
    public SmsSend_verify_codeData data;
    public String result;
    public String status;

    // 单例
    public static SmsSend_verify_codeResponse instance;

    public static SmsSend_verify_codeResponse getInstance() {
        if (instance == null) {
            instance = new SmsSend_verify_codeResponse();
        }
        return instance;
    }

    // constructor

    public SmsSend_verify_codeResponse() {
    }

    public SmsSend_verify_codeResponse(JSONObject json) {
        fromJson(json);
    }

    // 解析方法

    public SmsSend_verify_codeResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // The data object is always created, even from a null optJSONObject result, so data is
        // non-null after every parse with a non-null argument.
        this.data = new SmsSend_verify_codeData(json.optJSONObject("data"));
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
        // Renders through toJson, so null fields do not appear in the text at all. A
        // default-constructed instance prints {}.
        return this.toJson().toString();
    }

    // update
    public SmsSend_verify_codeResponse update(SmsSend_verify_codeResponse rawResponse) {
        if (rawResponse.data != null) {
            this.data = rawResponse.data;
        }
        if (rawResponse.result != null) {
            this.result = rawResponse.result;
        }
        if (rawResponse.status != null) {
            // The status is assigned by reference along with the other fields, and a null
            // rawResponse throws NullPointerException.
            this.status = rawResponse.status;
        }

        return this;
    }
}
