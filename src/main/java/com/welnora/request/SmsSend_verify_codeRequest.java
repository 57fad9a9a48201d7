/*
 * Carries a single tele string for an SMS verification code request and converts it to and from a
 * JSON object with the one key tele.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * SmsSend_verify_codeRequest tmpData = new SmsSend_verify_codeRequest();
 */
public class SmsSend_verify_codeRequest {
  public static SmsSend_verify_codeRequest instance;

  /**
   * Lazily creates one shared object, so a tele value set through it stays there for the next
   * caller.
   */
  public static SmsSend_verify_codeRequest getInstance() {
    if (instance == null) instance = new SmsSend_verify_codeRequest();
    return instance;
  }

  public String tele;

  public SmsSend_verify_codeRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // optString gives an empty string for a missing tele, so after parsing the field is never
    // null.
    if (JsonData.optString("tele") != null) this.tele = JsonData.optString("tele");

    return this;
  }

  public SmsSend_verify_codeRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public SmsSend_verify_codeRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // A null tele produces an empty JSON object, {}.
      if (this.tele != null) dataJson.put("tele", this.tele);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public SmsSend_verify_codeRequest update(SmsSend_verify_codeRequest data) {
    // Only a non-null tele replaces the current value.
    if (data.tele != null) this.tele = data.tele;

    return this;
  }
}
