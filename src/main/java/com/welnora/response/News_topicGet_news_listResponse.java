/*
 * Wraps a reply whose "data" key holds a nested object read by News_topicGet_news_listData, beside
 * "result" and "status" strings. fromJson fills the fields from a parsed org.json object, toJson
 * rebuilds one without the null fields, and toString prints it. update merges another instance
 * into this one, and getInstance keeps one lazily created shared object.
 */
package com.welnora.response;

import com.welnora.data.News_topicGet_news_listData;

import org.json.JSONException;
import org.json.JSONObject;

public class News_topicGet_news_listResponse {
    public static News_topicGet_news_listResponse instance;
    public News_topicGet_news_listData data;
    public String result;
    public String status;

    public News_topicGet_news_listResponse() {}

    /**
     * Delegates to fromJson; with a null json every field stays null, since the null that fromJson
     * returns is dropped.
     */
    public News_topicGet_news_listResponse(JSONObject json) {
        fromJson(json);
    }

    public static News_topicGet_news_listResponse getInstance() {
        if (instance == null) {
            instance = new News_topicGet_news_listResponse();
        }
        return instance;
    }

    public News_topicGet_news_listResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A new wrapper is built on every call; optJSONObject yields null when "data" is absent or
        // not an object, and that null goes to the wrapper's constructor.
        this.data = new News_topicGet_news_listData(json.optJSONObject("data"));
        // optString gives an empty string for a missing key, so result becomes "" instead of
        // keeping its old value; status behaves the same way.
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
            News_topicGet_news_listData news_topicGet_news_listData = this.data;
            if (news_topicGet_news_listData != null) {
                json.put("data", news_topicGet_news_listData.toJson());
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
     * Only the argument's non-null fields overwrite this one, so data is replaced by reference,
     * not copied; a null argument throws NullPointerException.
     */
    public News_topicGet_news_listResponse update(News_topicGet_news_listResponse news_topicGet_news_listResponse) {
        News_topicGet_news_listData news_topicGet_news_listData = news_topicGet_news_listResponse.data;
        if (news_topicGet_news_listData != null) {
            this.data = news_topicGet_news_listData;
        }
        String result = news_topicGet_news_listResponse.result;
        if (result != null) {
            this.result = result;
        }
        String status = news_topicGet_news_listResponse.status;
        if (status != null) {
            this.status = status;
        }
        return this;
    }
}
