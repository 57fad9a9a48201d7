/*
 * Holds a single tele string and serializes it as the one JSON key tele, with the usual fromJson,
 * toJson and update methods.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserExistRequest tmpData = new UserExistRequest();
 */
public class UserExistRequest {
  public static UserExistRequest instance;

  /**
   * Lazily creates the shared object on first use, then always returns that object.
   */
  public static UserExistRequest getInstance() {
    if (instance == null) instance = new UserExistRequest();
    return instance;
  }

  public String tele;

  public UserExistRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // Because optString falls back to an empty string, tele is non-null after this call.
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");

    return this;
  }

  public UserExistRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserExistRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Leaves tele out entirely when it is null, giving {}.
      if (this.tele != null) dataJson.put("tele", this.tele);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserExistRequest update(UserExistRequest data) {
    // Keeps the current tele when data.tele is null.
    if (data.tele != null) this.tele = data.tele;

    return this;
  }
}
