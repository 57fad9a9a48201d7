/*
 * Holds six strings (code, invite_tele, keyid, tele, tele_token and type) and converts them to and
 * from JSON keys of the same names. fromJson sets all six to non-null strings, toJson writes only
 * the non-null ones, and update overlays the non-null fields of another instance. Callers fill in
 * whichever subset a given call needs.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserLoginRequest tmpData = new UserLoginRequest();
 */
public class UserLoginRequest {
  public static UserLoginRequest instance;

  /**
   * Lazily creates one shared object whose six fields persist between callers.
   */
  public static UserLoginRequest getInstance() {
    if (instance == null) instance = new UserLoginRequest();
    return instance;
  }

  public String code;
  public String invite_tele;
  public String keyid;
  public String tele;
  public String tele_token;
  public String type;

  /**
   * Returns null for null input. Otherwise each of the six keys is read with optString, which
   * turns an absent key into an empty string, so no field is null afterward.
   */
  public UserLoginRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    if (JsonData.optString("code") != null) this.code = JsonData.optString("code");
    if (JsonData.optString("invite_tele") != null)
      this.invite_tele = JsonData.optString("invite_tele");
    if (JsonData.optString("keyid") != null) this.keyid = JsonData.optString("keyid");
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");
    if (JsonData.optString("tele_token") != null)
      this.tele_token = JsonData.optString("tele_token");
    if (JsonData.optString("type") != null) this.type = JsonData.optString("type");

    return this;
  }

  public UserLoginRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserLoginRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Each key appears only when its field is non-null, so setting just tele and code gives a
      // two-key object.
      if (this.code != null) dataJson.put("code", this.code);
      if (this.invite_tele != null) dataJson.put("invite_tele", this.invite_tele);
      if (this.keyid != null) dataJson.put("keyid", this.keyid);
      if (this.tele != null) dataJson.put("tele", this.tele);
      if (this.tele_token != null) dataJson.put("tele_token", this.tele_token);
      if (this.type != null) dataJson.put("type", this.type);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  /**
   * Overlay merge: for example, data holding only type and tele replaces those two fields and
   * keeps code, invite_tele, keyid and tele_token.
   */
  public UserLoginRequest update(UserLoginRequest data) {
    if (data.code != null) this.code = data.code;
    if (data.invite_tele != null) this.invite_tele = data.invite_tele;
    if (data.keyid != null) this.keyid = data.keyid;
    if (data.tele != null) this.tele = data.tele;
    if (data.tele_token != null) this.tele_token = data.tele_token;
    if (data.type != null) this.type = data.type;

    return this;
  }
}
