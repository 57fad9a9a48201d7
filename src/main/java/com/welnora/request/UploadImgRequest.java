/*
 * Carries one file string, described as an image path, and maps it to and from JSON under the key
 * file. The path is only stored and serialized; nothing here opens or reads it.
 */
package com.welnora.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用法
 * UploadImgRequest tmpData = new UploadImgRequest();
 */
public class UploadImgRequest {
  public static UploadImgRequest instance;

  /**
   * Returns the same lazily created object on every call unless the public instance field is
   * reassigned.
   */
  public static UploadImgRequest getInstance() {
    if (instance == null) instance = new UploadImgRequest();
    return instance;
  }

  /** 图片路径 */
  public String file;

  public UploadImgRequest fromJson(JSONObject JsonData) {
    if (JsonData == null) return null;
    // file becomes an empty string, not null, when the key is absent.
    if (JsonData.optString("file") != null) this.file = JsonData.optString("file");

    return this;
  }

  public UploadImgRequest(JSONObject JsonData) {
    fromJson(JsonData);
  }

  public UploadImgRequest() {}

  public JSONObject toJson() {
    JSONObject dataJson = new JSONObject();
    try {
      // Only the path text goes into the JSON, never file contents.
      if (this.file != null) dataJson.put("file", this.file);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return dataJson;
  }

  public String toString() {
    return this.toJson().toString();
  }

  public UploadImgRequest update(UploadImgRequest data) {
    // A null data.file leaves the current path unchanged.
    if (data.file != null) this.file = data.file;

    return this;
  }
}
