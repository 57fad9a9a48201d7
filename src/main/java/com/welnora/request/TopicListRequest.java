/*
 * Holds one content string and maps it to and from JSON under the key content, with the same
 * parse, serialize and merge methods as the sibling request classes.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * TopicListRequest tmpData = new TopicListRequest();
 */
public class TopicListRequest {
  public static TopicListRequest instance;

  public static TopicListRequest getInstance() {
    if (instance == null) instance = new TopicListRequest();
    return instance;
  }

  public String content;

  public TopicListRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // When the key is absent, content becomes an empty string rather than staying null.
    if (JsonData.optString("content") != null) this.content = JsonData.optString("content");

    return this;
  }

  public TopicListRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public TopicListRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // No null check is made here. org.json's put removes the key when it is given a null value,
      // so a null content still yields {}.
      dataJson.put("content", this.content);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public TopicListRequest update(TopicListRequest data) {
    // Keeps the current content when data.content is null.
    if (data.content != null) this.content = data.content;

    return this;
  }
}
