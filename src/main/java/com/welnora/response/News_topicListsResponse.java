/*
 * Holds a reply envelope of three parts: a nested object parsed by News_topicListsData under
 * "data", plus "result" and "status" text. Data comes in through the JSONObject constructor or
 * fromJson and goes out through toJson and toString. update folds a second envelope into this one,
 * and getInstance returns a single lazily built object kept in a public static field.
 */
package com.welnora.response;

import com.welnora.data.News_topicListsData;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicListsResponse {
    public static News_topicListsResponse instance;
    public News_topicListsData data;
    public String result;
    public String status;

    public News_topicListsResponse() {}

    public News_topicListsResponse(JSONObject json) {
        fromJson(json);
    }

    /**
     * Builds the shared object on the first call only; later calls return the same one, with
     * whatever earlier callers stored in it.
     */
    public static News_topicListsResponse getInstance() {
        if (instance == null) {
            instance = new News_topicListsResponse();
        }
        return instance;
    }

    /**
     * Returns null for a null json and leaves the fields untouched; otherwise it returns this, so
     * calls can be chained.
     */
    public News_topicListsResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        this.data = new News_topicListsData(json.optJSONObject("data"));
        if (json.optString("result") != null) {
            this.result = json.optString("result");
        }
        if (json.optString("status") != null) {
            this.status = json.optString("status");
        }
        return this;
    }

    /**
     * A JSONException from put is printed and the partly filled object is returned; null fields
     * are simply omitted, so an empty instance gives {}.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            News_topicListsData news_topicListsData = this.data;
            if (news_topicListsData != null) {
                json.put("data", news_topicListsData.toJson());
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

    public News_topicListsResponse update(News_topicListsResponse news_topicListsResponse) {
        News_topicListsData news_topicListsData = news_topicListsResponse.data;
        if (news_topicListsData != null) {
            this.data = news_topicListsData;
        }
        String result = news_topicListsResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = news_topicListsResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
