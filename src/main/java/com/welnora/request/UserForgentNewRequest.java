/*
 * Carries password, tele and code strings and converts them to and from JSON keys of the same
 * names. fromJson leaves every field non-null, toJson omits null ones, and update merges only the
 * non-null values from another instance. The fields and methods match UserRegisterNewRequest
 * exactly.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserForgentNewRequest tmpData = new UserForgentNewRequest();
 */
public class UserForgentNewRequest {
  public static UserForgentNewRequest instance;

  public static UserForgentNewRequest getInstance() {
    if (instance == null) instance = new UserForgentNewRequest();
    return instance;
  }

  /**
   * All three fields are plain Strings. toString returns the toJson text, so password appears in
   * it unchanged.
   */
  public String password;
  public String tele;
  public String code;

  public UserForgentNewRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // Each absent key becomes an empty string, so password, tele and code are all non-null
    // afterward.
    if (JsonData.optString("password") != null) this.password = JsonData.optString("password");
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");
    if (JsonData.optString("code") != null) this.code = JsonData.optString("code");

    return this;
  }

  public UserForgentNewRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserForgentNewRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Keys are written in field order. A null field is skipped, so setting only tele gives
      // {"tele": ...}.
      if (this.password != null) dataJson.put("password", this.password);
      if (this.tele != null) dataJson.put("tele", this.tele);
      if (this.code != null) dataJson.put("code", this.code);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserForgentNewRequest update(UserForgentNewRequest data) {
    // Each field merges on its own: data with only code set replaces code and keeps password and
    // tele.
    if (data.password != null) this.password = data.password;
    if (data.tele != null) this.tele = data.tele;
    if (data.code != null) this.code = data.code;

    return this;
  }
}
