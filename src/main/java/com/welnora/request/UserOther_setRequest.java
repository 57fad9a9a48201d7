/*
 * Holds info and type strings and converts them to and from JSON under those keys. Parsing leaves
 * both fields non-null, serializing drops null ones, and update merges non-null values.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserOther_setRequest tmpData = new UserOther_setRequest();
 */
public class UserOther_setRequest {
  public static UserOther_setRequest instance;

  /**
   * Returns the same lazily created object on every call unless instance is reassigned.
   */
  public static UserOther_setRequest getInstance() {
    if (instance == null) instance = new UserOther_setRequest();
    return instance;
  }

  public String info;
  public String type;

  public UserOther_setRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // An absent key becomes an empty string, so both info and type are non-null after this call.
    if (JsonData.optString("info") != null) this.info = JsonData.optString("info");
    if (JsonData.optString("type") != null) this.type = JsonData.optString("type");

    return this;
  }

  public UserOther_setRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserOther_setRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // With both fields null the result is {}. With only info set, it is {"info": ...}.
      if (this.info != null) dataJson.put("info", this.info);
      if (this.type != null) dataJson.put("type", this.type);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserOther_setRequest update(UserOther_setRequest data) {
    // Only non-null values in data overwrite the current info and type.
    if (data.info != null) this.info = data.info;
    if (data.type != null) this.type = data.type;

    return this;
  }
}
