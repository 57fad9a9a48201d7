/*
 * Holds one id string and maps it to and from JSON under the key id, following the shared
 * fromJson, toJson and update pattern.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserGetRequest tmpData = new UserGetRequest();
 */
public class UserGetRequest {
  public static UserGetRequest instance;

  /**
   * Returns one lazily created shared instance.
   */
  public static UserGetRequest getInstance() {
    if (instance == null) instance = new UserGetRequest();
    return instance;
  }

  /** id */
  public String id;

  public UserGetRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // A missing id key sets id to an empty string, not null.
    if (JsonData.optString("id") != null) this.id = JsonData.optString("id");

    return this;
  }

  public UserGetRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserGetRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Writes id as a string even when it holds digits.
      if (this.id != null) dataJson.put("id", this.id);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserGetRequest update(UserGetRequest data) {
    // Leaves id unchanged when data.id is null.
    if (data.id != null) this.id = data.id;

    return this;
  }
}
