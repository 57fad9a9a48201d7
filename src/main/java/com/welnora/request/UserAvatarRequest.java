/*
 * Carries one file string, described as an image path, and converts it to and from JSON under the
 * key file. Its members and behaviour match UploadImgRequest line for line.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UserAvatarRequest tmpData = new UserAvatarRequest();
 */
public class UserAvatarRequest {
  public static UserAvatarRequest instance;

  /**
   * The shared object keeps whatever file value the last caller set on it.
   */
  public static UserAvatarRequest getInstance() {
    if (instance == null) instance = new UserAvatarRequest();
    return instance;
  }

  /** 图片路径 */
  public String file;

  public UserAvatarRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // An absent key leaves file as an empty string instead of null.
    if (JsonData.optString("file") != null) this.file = JsonData.optString("file");

    return this;
  }

  public UserAvatarRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UserAvatarRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // The JSON is {} while file is null, and {"file": path} otherwise.
      if (this.file != null) dataJson.put("file", this.file);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UserAvatarRequest update(UserAvatarRequest data) {
    // Replaces file only when data.file is non-null.
    if (data.file != null) this.file = data.file;

    return this;
  }
}
