package com.welnora.request;

import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class FeedbackAddRequest {
    public FeedbackAddRequest() {
    }

    public FeedbackAddRequest fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return this;
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
