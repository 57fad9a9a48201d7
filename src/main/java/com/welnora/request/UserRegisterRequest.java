/*
 * Holds keyid, password, tele, type and username strings and converts them to and from JSON keys
 * of the same names. fromJson fills all five with non-null strings, toJson emits only the non-null
 * ones, and update overlays non-null values from another instance.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserRegisterRequest tmpData = new UserRegisterRequest();
 */
public class UserRegisterRequest {
  public static UserRegisterRequest instance;

  /**
   * Lazily builds one shared object whose fields carry over between callers.
   */
  public static UserRegisterRequest getInstance() {
    if (instance == null) instance = new UserRegisterRequest();
    return instance;
  }

  public String keyid;
  public String password;
  public String tele;
  public String type;
  public String username;

  /**
   * For non-null input, each of the five keys is read with optString, which gives an empty string
   * for an absent key, so every field becomes non-null.
   */
  public UserRegisterRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    if (JsonData.optString("keyid") != null) this.keyid = JsonData.optString("keyid");
    if (JsonData.optString("password") != null) this.password = JsonData.optString("password");
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");
    if (JsonData.optString("type") != null) this.type = JsonData.optString("type");
    if (JsonData.optString("username") != null) this.username = JsonData.optString("username");

    return this;
  }

  public UserRegisterRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserRegisterRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Null fields are skipped, so the JSON holds at most five keys and only the ones that were
      // set.
      if (this.keyid != null) dataJson.put("keyid", this.keyid);
      if (this.password != null) dataJson.put("password", this.password);
      if (this.tele != null) dataJson.put("tele", this.tele);
      if (this.type != null) dataJson.put("type", this.type);
      if (this.username != null) dataJson.put("username", this.username);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  /**
   * Overlay merge: data with only username set replaces username and leaves the other four fields
   * as they were.
   */
  public UserRegisterRequest update(UserRegisterRequest data) {
    if (data.keyid != null) this.keyid = data.keyid;
    if (data.password != null) this.password = data.password;
    if (data.tele != null) this.tele = data.tele;
    if (data.type != null) this.type = data.type;
    if (data.username != null) this.username = data.username;

    return this;
  }
}
