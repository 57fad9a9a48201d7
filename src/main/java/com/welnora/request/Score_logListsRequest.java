/*
 * Wraps a single nested PageParamsData so that the request can be built from JSON and turned back
 * into JSON under the key pageParams. It follows the same fromJson, toJson, update and
 * shared-instance pattern as the neighbouring request classes.
 */
package com.welnora.request;

import com.welnora.data.PageParamsData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * Score_logListsRequest tmpData = new Score_logListsRequest();
 */
public class Score_logListsRequest {
  public static Score_logListsRequest instance;

  public static Score_logListsRequest getInstance() {
    if (instance == null) instance = new Score_logListsRequest();
    return instance;
  }

  public PageParamsData pageParams;

  public Score_logListsRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // A PageParamsData is constructed for every non-null input, even when the key is missing and
    // optJSONObject passes null to its constructor.
    this.pageParams = new PageParamsData(JsonData.optJSONObject("pageParams"));

    return this;
  }

  public Score_logListsRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public Score_logListsRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Nested as the JSONObject that PageParamsData.toJson returns, not as a string.
      if (this.pageParams != null) dataJson.put("pageParams", this.pageParams.toJson());

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public Score_logListsRequest update(Score_logListsRequest data) {
    // Assigns the same PageParamsData reference, so a later change made through either request
    // shows in both.
    if (data.pageParams != null) this.pageParams = data.pageParams;

    return this;
  }
}
