/*
 * Carries password, tele and code strings and moves them to and from JSON keys of the same names.
 * Parsing makes every field non-null, serializing skips null fields, and update merges non-null
 * values from another instance. Its fields and methods are identical to UserForgentNewRequest.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserRegisterNewRequest tmpData = new UserRegisterNewRequest();
 */
public class UserRegisterNewRequest {
  public static UserRegisterNewRequest instance;

  /**
   * Lazily creates a single shared instance and returns it on every later call.
   */
  public static UserRegisterNewRequest getInstance() {
    if (instance == null) instance = new UserRegisterNewRequest();
    return instance;
  }

  public String password;
  public String tele;
  public String code;

  public UserRegisterNewRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // optString returns an empty string for any absent key, so all three fields are set.
    if (JsonData.optString("password") != null) this.password = JsonData.optString("password");
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");
    if (JsonData.optString("code") != null) this.code = JsonData.optString("code");

    return this;
  }

  public UserRegisterNewRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserRegisterNewRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // toString delegates to this method, so the password value appears in that text whenever it
      // is set.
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

  public UserRegisterNewRequest update(UserRegisterNewRequest data) {
    // Fields merge independently: data with only password set changes password and keeps tele and
    // code.
    if (data.password != null) this.password = data.password;
    if (data.tele != null) this.tele = data.tele;
    if (data.code != null) this.code = data.code;

    return this;
  }
}
