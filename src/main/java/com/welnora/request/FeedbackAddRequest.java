/*
 * Request with no parameters: toJson returns a new empty JSONObject, so toString is {}.
 */
package com.welnora.request;

import org.json.JSONObject;

/**
 * 接口参数
 *
 */
public class FeedbackAddRequest {
    public FeedbackAddRequest() {
    }

    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public String toString() {
        return this.toJson().toString();
    }
}
