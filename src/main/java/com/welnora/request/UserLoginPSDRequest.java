/*
 * Holds password and tele strings and converts them to and from JSON under the same keys. fromJson
 * always leaves both fields non-null, toJson skips null fields, and update copies over only
 * non-null values.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserLoginPSDRequest tmpData = new UserLoginPSDRequest();
 */
public class UserLoginPSDRequest {
  public static UserLoginPSDRequest instance;

  /**
   * The shared object keeps password and tele between callers until they are overwritten.
   */
  public static UserLoginPSDRequest getInstance() {
    if (instance == null) instance = new UserLoginPSDRequest();
    return instance;
  }

  public String password;
  public String tele;

  public UserLoginPSDRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // optString supplies an empty string for an absent key, so neither field stays null.
    if (JsonData.optString("password") != null) this.password = JsonData.optString("password");
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");

    return this;
  }

  public UserLoginPSDRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserLoginPSDRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // A request with only tele set serializes to {"tele": ...} with no password key.
      if (this.password != null) dataJson.put("password", this.password);
      if (this.tele != null) dataJson.put("tele", this.tele);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserLoginPSDRequest update(UserLoginPSDRequest data) {
    // Both fields merge independently, and null values in data are ignored.
    if (data.password != null) this.password = data.password;
    if (data.tele != null) this.tele = data.tele;

    return this;
  }
}
