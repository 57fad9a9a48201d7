/*
 * Holds cate_id and title filters and converts them to and from JSON keys of the same names.
 * Fields parsed by fromJson are never null, toJson drops null ones, and update merges only
 * non-null values from another instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * TopicListsRequest tmpData = new TopicListsRequest();
 */
public class TopicListsRequest {
  public static TopicListsRequest instance;

  public static TopicListsRequest getInstance() {
    if (instance == null) instance = new TopicListsRequest();
    return instance;
  }

  public String cate_id;
  public String title;

  public TopicListsRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // Each absent key becomes an empty string, so both cate_id and title are non-null after this
    // call.
    if (JsonData.optString("cate_id") != null) this.cate_id = JsonData.optString("cate_id");
    if (JsonData.optString("title") != null) this.title = JsonData.optString("title");

    return this;
  }

  public TopicListsRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public TopicListsRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // A request made with the no-argument constructor and left unset serializes to {}.
      if (this.cate_id != null) dataJson.put("cate_id", this.cate_id);
      if (this.title != null) dataJson.put("title", this.title);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public TopicListsRequest update(TopicListsRequest data) {
    // The two fields merge independently: data with only title set changes title and keeps the
    // current cate_id.
    if (data.cate_id != null) this.cate_id = data.cate_id;
    if (data.title != null) this.title = data.title;

    return this;
  }
}
